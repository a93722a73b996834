/*
 * A field-only holder for buffer state; the public constructor ignores its argument and delegates
 * to the private one.
 */
package io.bidmachine.iab.utils;

public final class StreamBuffer {
    long totalBytes;
    byte[] buffer;
    int limit;
    int readOffset;
    boolean finished;
    int flags;

    private StreamBuffer() {
    }

    public StreamBuffer(DefaultConstructorMarker2 defaultConstructorMarker) {
        this();
    }

}
