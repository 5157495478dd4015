/*
 * Serializable request holding a message id and marketing plan ids, with Lombok-generated
 * accessors, equality, builder and constructors.
 */
package com.syrizo.weixin.api.req;

import java.io.Serializable;
import java.util.Collection;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MarketingMessageReqDto implements Serializable {

    private static final long serialVersionUID = 3554781466825994251L;

    /** 消息Id */
    private Long id;
    /** 营销计划Ids */
    private Collection<Long> marketingPlanIds;
}
