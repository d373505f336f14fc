/*
 * Tests the internal data types by serializing them through in-memory object streams, or by
 * calling getSuppliedValue with Echo, which joins the original value to its params map.
 */
package com.zoho.yali.config.internal;

import com.zoho.yali.config.base.ValueSupplier;
import org.junit.jupiter.api.Test;

import java.io.*;
import java.util.*;

import static org.junit.jupiter.api.Assertions.*;

class DataTypesTest {
	public static class Echo implements ValueSupplier<String, String> {
		/**
		 * Counts Echo instances through the initializer block, so tests can compare it before and
		 * after calls to see how many handlers were built.
		 */
		static int created;

		{
			created++;
		}

		public String getValue(String originalValue, Map<String, Object> params) {
			return originalValue + params;
		}
	}

	@SuppressWarnings("unchecked")
	static <T> T roundTrip(T value) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(value);
		return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	}

	static SupplierDataType<String, String> echo(Map<String, Object> params) {
		return SupplierDataType.<String, String>builder().originalValue("a").handlerClassName(Echo.class.getName())
				.params(params).build();
	}

	@Test
	void oneOfDataTypeSerializesOnlyASerializableValue() throws Exception {
		assertEquals("x", roundTrip(new OneOfDataType("x")).value());
		assertThrows(NotSerializableException.class, () -> roundTrip(new OneOfDataType(new Object())));
	}

	@Test
	void oneOfMetaKeepsAnUnmodifiableCopyOfTheKeys() throws Exception {
		List<String> keys = new ArrayList<>(List.of("a", "b", "a"));
		OneOfMeta meta = new OneOfMeta(keys, "C");
		keys.add("c");
		// The duplicate "a" collapses, and the "c" added after construction is absent, so the keys
		// were copied into a set.
		assertEquals(Set.of("a", "b"), roundTrip(meta).keySet());
		assertThrows(UnsupportedOperationException.class, () -> meta.keySet().add("c"));
		assertThrows(NullPointerException.class, () -> new OneOfMeta(null, "C"));
	}

	@Test
	void suppliesTheHandlersValueFromOneHandler() {
		var type = echo(Map.of("k", 1));
		int created = Echo.created;
		assertEquals("a{k=1}", type.getSuppliedValue());
		assertEquals("a{k=1}", type.getSuppliedValue());
		// Two calls but only one new Echo: the handler is created on first use and then reused.
		assertEquals(created + 1, Echo.created);
		// Null params reach the handler as an empty map, which gives "a{}".
		assertEquals("a{}", echo(null).getSuppliedValue());
	}

	@Test
	void aHandlerThatCannotBeLoadedNamesItsClass() {
		var type = SupplierDataType.<String, String>builder().handlerClassName("No").build();
		// Loading fails for the unknown class name, and the message must end with that name.
		assertTrue(assertThrows(RuntimeException.class, type::getSuppliedValue).getMessage().endsWith(": No"));
	}

	@Test
	void toBuilderMakesAChangedCopy() {
		var type = echo(Map.of("k", 1));
		type.getSuppliedValue();
		assertEquals(type, type.toBuilder().build());
		assertEquals(type.hashCode(), type.toBuilder().build().hashCode());
		var changed = type.toBuilder().originalValue("b").build();
		assertNotEquals(type, changed);
		assertEquals("b{k=1}", changed.getSuppliedValue());
		assertEquals("a{k=1}", type.getSuppliedValue());
	}

	@Test
	void aDeserializedCopyCreatesItsHandlerAnew() throws Exception {
		var type = echo(Map.of("k", 1));
		type.getSuppliedValue();
		var copy = roundTrip(type);
		assertEquals(type, copy);
		// The copy supplies the same value after deserialization, with its handler created anew.
		assertEquals("a{k=1}", copy.getSuppliedValue());
	}
}
