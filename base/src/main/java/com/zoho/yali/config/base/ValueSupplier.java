/*
 * Declares the one-method contract that turns an original value and a params map into a
 * configuration value.
 */
package com.zoho.yali.config.base;

import java.util.Map;

/**
 * Supplies a configuration value from its original value and params; implementations are named by
 * class and need an accessible no-argument constructor.
 */
public interface ValueSupplier<Input, Output> {
	Output getValue(Input originalValue, Map<String, Object> params);
}
