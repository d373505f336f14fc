/*
 * Serializable pairing of a fixed set of string keys with a class name.
 */
package com.zoho.yali.config.internal;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class OneOfMeta implements Serializable {
	private final Set<String> keySet;
	private final String className;

	public OneOfMeta(Collection<String> keySet, String className) {
		// Copies into a HashSet, which drops duplicates and detaches the set from the caller's
		// collection; a null collection throws NullPointerException.
		this.keySet = Collections.unmodifiableSet(new HashSet<>(keySet));
		this.className = className;
	}

	public Set<String> keySet() {
		return keySet;
	}

	public String className() {
		return className;
	}
}
