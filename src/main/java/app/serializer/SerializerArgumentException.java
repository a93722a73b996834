/*
 * Unchecked IllegalArgumentException subtype that takes a message, optionally with a cause.
 * Callers need not declare it.
 */
package app.serializer;

public class SerializerArgumentException extends IllegalArgumentException {
    public SerializerArgumentException(String str) {
        super(str);
    }

    public SerializerArgumentException(String str, Throwable th) {
        super(str, th);
    }
}
