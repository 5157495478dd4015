/*
 * Gives the allowed values for each account option, named option plus suffix; value strings repeat
 * across options, so "0" alone does not identify a constant.
 */
package com.syrizo.weixin.enums.component;

/**
 * 公众号选项值定义，与OptionName对应
 */
public enum OptionValue {
    /**
     * location_report has three values, 0 to 2, while the other two options are on/off pairs.
     */
    location_report_0("0", "无上报"), location_report_1("1", "进入会话时上报"), location_report_2("2", "每5秒上报"),
    voice_recognize_0("0", "关闭语音识别"), voice_recognize_1("1", "开启语音识别"),
    customer_service_0("0", "关闭多客服"), customer_service_1("1", "开启多客服"); ;
    private String value;
    private String desc;

    OptionValue(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

}
