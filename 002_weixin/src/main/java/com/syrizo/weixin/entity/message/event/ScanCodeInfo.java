/*
 * Nested ScanCodeInfo element shared by the scan-code events. It holds the scan type and the
 * scanned result as raw text, and both stay null when absent.
 */
package com.syrizo.weixin.entity.message.event;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 扫码事件的扫描信息
 */
@Data
public class ScanCodeInfo implements Serializable {
    private static final long serialVersionUID = 8432611012684314385L;

    @JacksonXmlProperty(localName = "ScanType")
    private String scanType;

    @JacksonXmlProperty(localName = "ScanResult")
    private String scanResult;
}
