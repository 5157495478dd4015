/*
 * Serializable parameter base carrying an operator id, with Lombok accessors, equality and
 * toString.
 */
package com.syrizo.weixin.biz;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@EqualsAndHashCode
@ToString
public class BaseParam implements Serializable {

	private static final long serialVersionUID = 2541487596036975786L;

	/**
	 * Protected, so subclasses can use it directly.
	 */
	protected Long operatorId;
}
