package com.syrizo.weixin.common.functions;

/**
 * @description: 列表
 */
public interface ListObjExportable {

}
