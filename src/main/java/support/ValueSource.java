package support;

/**
 * Interface that provides a value.
 */
public interface ValueSource {
	
	/**
	 * Returns the held value, which may be null.
	 */
	Object getValue();
}
