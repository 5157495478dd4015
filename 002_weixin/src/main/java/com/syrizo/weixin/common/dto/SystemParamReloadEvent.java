/*
 * Event naming the service that sends a system parameter reload, the service that should handle
 * it, and the business customer it concerns; Lombok supplies accessors, equality and toString.
 */
package com.syrizo.weixin.common.dto;

import com.syrizo.weixin.utils.JacksonUtils;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class SystemParamReloadEvent {

    String originService;

    String destinationService;

    Long businessCustomerId;

    public SystemParamReloadEvent(String originService, String destinationService, Long businessCustomerId) {
        this.originService = originService;
        this.destinationService = destinationService;
        this.businessCustomerId = businessCustomerId;
    }

    /**
     * Round-trips an empty event through JacksonUtils to JSON and back. Deserialising the JSON
     * into a new event relies on the no-argument constructor below.
     */
    public static void main(String[] args) {
        SystemParamReloadEvent event = new SystemParamReloadEvent();
        String json = JacksonUtils.getInstance().obj2Str(event);
        System.out.println(json);
        SystemParamReloadEvent event1 = JacksonUtils.getInstance().str2Object(json,SystemParamReloadEvent.class);
        System.out.println(event1);
    }
    public SystemParamReloadEvent(){

    }
}
