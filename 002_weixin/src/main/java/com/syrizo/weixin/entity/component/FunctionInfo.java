/*
 * Pairs a function scope category, held as an IdEntity, with its ConfirmInfo. Jackson fills both
 * from nested JSON objects.
 */
package com.syrizo.weixin.entity.component;

import com.fasterxml.jackson.annotation.JsonAlias;

import java.io.Serializable;

import lombok.Data;

@Data
public class FunctionInfo implements Serializable {
    private static final long serialVersionUID = -7428581838479971566L;
    @JsonAlias("funcscope_category")
    private IdEntity funcscopeCategory;
    @JsonAlias("confirm_info")
    private ConfirmInfo confirmInfo;
}
