/*
 * Immutable pair of an error code and a sub-error code, both set once at construction.
 */
package io.bidmachine.media3.exoplayer.analytics;

public final class ErrorCodes {
    public final int errorCode;
    public final int subErrorCode;

    public ErrorCodes(int errorCode, int subErrorCode) {
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
    }
}
