/*
 * NullPointerException subtype, open to subclasses, built with or without a message.
 */
package support;

public class NullValueException extends NullPointerException {
    public NullValueException() {
    }

    public NullValueException(String message) {
        super(message);
    }
}
