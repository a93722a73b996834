/*
 * Provides one helper that always throws a RuntimeException with the message "Stub!".
 */
package stubs;

public abstract class StubSupport {
    public static void throwStubError() {
        throw new RuntimeException("Stub!");
    }
}
