/*
 * Serializable holder that wraps one arbitrary value, stored once and returned unchanged.
 */
package com.zoho.yali.config.internal;

import java.io.Serializable;

public class OneOfDataType implements Serializable {
	private final Object value;

	public OneOfDataType(Object value) {
		this.value = value;
	}

	public Object value() {
		return value;
	}
}
