/*
 * Builds a SupplierDataType that names the nested Repeat handler by class name, with a times param
 * parsed from the second argument, and prints the value it supplies.
 */
import com.zoho.yali.config.base.ValueSupplier;
import com.zoho.yali.config.internal.SupplierDataType;

import java.util.Map;

/**
 * Prints the first argument repeated as many times as the second says, through a SupplierDataType.
 */
public class Example {
	public static class Repeat implements ValueSupplier<String, String> {
		public String getValue(String originalValue, Map<String, Object> params) {
			// A missing times param throws NullPointerException on unboxing, and a negative count
			// makes repeat throw.
			return originalValue.repeat((Integer) params.get("times"));
		}
	}

	public static void main(String[] args) {
		// The source launcher's class loader is not the context one, and the handler is loaded through that.
		Thread.currentThread().setContextClassLoader(Example.class.getClassLoader());
		// Needs two arguments, and a non-numeric second one throws NumberFormatException.
		System.out.println(SupplierDataType.<String, String>builder().originalValue(args[0])
				.handlerClassName(Repeat.class.getName()).params(Map.of("times", Integer.parseInt(args[1]))).build()
				.getSuppliedValue());
	}
}
