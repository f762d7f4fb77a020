/*
 * Immutable ValueSource returning the value given at construction; toString gives "null" for a
 * null value.
 */
package support;

import java.io.Serializable;

public final class ValueHolder implements ValueSource, Serializable {
	
	public final Object value;
	
	public ValueHolder(Object value) {
		this.value = value;
	}
	
	@Override
	public final Object getValue() {
		return value;
	}
	
	@Override
	public final String toString() {
		return String.valueOf(value);
	}
}
