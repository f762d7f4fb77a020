/*
 * Final unchecked exception with four constructors: none, message, message plus cause, cause.
 */
package support;

public final class SuspendException extends RuntimeException {
	public SuspendException() {
	}
	
	public SuspendException(String message) {
		super(message);
	}
	
	public SuspendException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public SuspendException(Throwable cause) {
		super(cause);
	}
}
