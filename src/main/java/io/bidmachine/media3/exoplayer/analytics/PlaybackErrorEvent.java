/*
 * Binds an event time to a PlaybackException and, when invoked for an AnalyticsListener, hands
 * both to DefaultAnalyticsCollector.
 */
package io.bidmachine.media3.exoplayer.analytics;

import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.util.ListenerSet;

public final class PlaybackErrorEvent implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackException error;

    public PlaybackErrorEvent(AnalyticsListener.EventTime eventTime, PlaybackException playbackException, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.error = playbackException;
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Only code 0 goes to I1i1lIiIiL, and every other code, not just 1, goes to II1LlI1i, so
        // the error reaches exactly one of the two handlers.
        switch (this.eventType) {
            case 0:
                DefaultAnalyticsCollector.I1i1lIiIiL(this.eventTime, this.error, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.II1LlI1i(this.eventTime, this.error, (AnalyticsListener) obj);
                return;
        }
    }
}
