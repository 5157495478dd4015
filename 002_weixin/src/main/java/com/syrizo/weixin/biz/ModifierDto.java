/*
 * Identifies a creator or modifier by numeric id and by name.
 */
package com.syrizo.weixin.biz;

import java.io.Serializable;

import lombok.Data;

/**
 * 创建人或修改人
 */
@Data
public class ModifierDto implements Serializable {
    private static final long serialVersionUID = -511224498578884889L;

    private Long id;
    private String name;
}
