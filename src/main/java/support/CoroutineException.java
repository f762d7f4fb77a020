/*
 * Final unchecked exception with the usual four constructors: none, message, message with cause,
 * cause.
 */
package support;

public final class CoroutineException extends RuntimeException {
	public CoroutineException() {
	}
	
	public CoroutineException(String message) {
		super(message);
	}
	
	public CoroutineException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public CoroutineException(Throwable cause) {
		super(cause);
	}
	
}
