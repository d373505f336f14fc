/*
 * Holds an input value, a handler class name and read-only parameters. On first use it loads the
 * named ValueSupplier through the thread's context class loader, then passes it the input and
 * parameters to produce the output.
 */
package com.zoho.yali.config.internal;

import com.zoho.yali.config.base.ValueSupplier;
import lombok.Builder;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@EqualsAndHashCode
public class SupplierDataType<Input, Output> implements Serializable {
	private final Input originalValue;
	private final String handlerClassName;
	private final Map<String, Object> params;
	
	/**
	 * Transient cache, so it is null again after deserialization and the handler is reloaded on
	 * the next call.
	 */
	private transient ValueSupplier<Input, Output> handler = null;
	
	@Builder
	public SupplierDataType(Input originalValue, String handlerClassName, Map<String, Object> params) {
		this.originalValue = originalValue;
		this.handlerClassName = handlerClassName;
		// Null params become an empty map; any other map is copied, so later changes by the caller
		// are not seen.
		this.params = params != null ? Collections.unmodifiableMap(new HashMap<>(params)) : Collections.emptyMap();
	}
	
	// The builder receives a mutable copy of the params
	public SupplierDataTypeBuilder<Input, Output> toBuilder() {
		return SupplierDataType.<Input, Output>builder().originalValue(originalValue).handlerClassName(handlerClassName)
				.params(new HashMap<>(params));
	}
	
	@SuppressWarnings("unchecked")
	public Output getSuppliedValue() {
		if(handler == null) {
			try {
				// Needs an accessible no-argument constructor; any reflection failure is rethrown
				// unchecked with the class name.
				handler = (ValueSupplier<Input, Output>) Thread.currentThread().getContextClassLoader().loadClass(handlerClassName).getDeclaredConstructor().newInstance();
			} catch (
					NoSuchMethodException
					| InvocationTargetException
					| InstantiationException
					| IllegalAccessException
					| ClassNotFoundException e
			) {
				throw new RuntimeException("Error instantiating the associated value supplier instance: " + handlerClassName, e);
			}
		}
		
		return handler.getValue(originalValue, params);
	}
}
