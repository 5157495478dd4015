/*
 * Lists the account option names, each pairing its name string with a label; the allowed values
 * are in OptionValue, whose constants are prefixed with these names.
 */
package com.syrizo.weixin.enums.component;

/**
 * 公众号选项
 */
public enum OptionName {
    location_report("location_report", "地理位置上报选项"), voice_recognize("voice_recognize", "语音识别开关选项"),
    customer_service("customer_service", "多客服开关选项");
    private String name;
    private String desc;

    OptionName(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

}
