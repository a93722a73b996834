package io.bidmachine.media3.exoplayer.analytics;

import android.media.metrics.LogSessionId;

/**
 * Holds a platform LogSessionId. UNSET wraps LOG_SESSION_ID_NONE and is one shared instance.
 */
public final class LogSessionIdHolder {

    public final LogSessionId logSessionId;

    /** The log session id that represents no logging session. */
    public static final LogSessionIdHolder UNSET = new LogSessionIdHolder(LogSessionId.LOG_SESSION_ID_NONE);

    public LogSessionIdHolder(LogSessionId logSessionId) {
        this.logSessionId = logSessionId;
    }
}
