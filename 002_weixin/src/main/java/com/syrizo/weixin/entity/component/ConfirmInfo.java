/*
 * Confirmation state of a function scope, held as three int flags read from snake_case JSON keys.
 * FunctionInfo nests it.
 */
package com.syrizo.weixin.entity.component;

import com.fasterxml.jackson.annotation.JsonAlias;

import java.io.Serializable;

import lombok.Data;

@Data
public class ConfirmInfo implements Serializable {
    private static final long serialVersionUID = 5432039155478916736L;
    /**
     * 1-需确认 0-不需确认
     */
    @JsonAlias("need_confirm")
    private int needConfirm;
    /**
     * 是否已确认
     */
    @JsonAlias("already_confirm")
    private int alreadyConfirm;
    /**
     * 是否可重新确认
     */
    @JsonAlias("can_confirm")
    private int canConfirm;
}
