/*
 * Unchecked exception with the usual four RuntimeException constructors; unlike the final
 * exceptions here, it allows subclasses.
 */
package support;

public class InternalException extends RuntimeException {
    public InternalException() {
    }

    public InternalException(String message) {
        super(message);
    }

    public InternalException(String message, Throwable cause) {
        super(message, cause);
    }

    public InternalException(Throwable cause) {
        super(cause);
    }
}
