/*
 * Holds an untyped object, an index and two long bounds, and implements the Event interface of
 * both the io.bidmachine and the androidx listener sets.
 */
package io.bidmachine.media3.exoplayer.analytics;

import io.bidmachine.media3.common.util.ListenerSet;

public final class ObjectRangeEvent implements ListenerSet.Event, androidx.media3.common.util.ListenerSet.Event {
    public final int eventType;
    public final int index;
    public final long startMs;
    public final Object object;
    public final long endMs;

    public ObjectRangeEvent(Object object, int index, long startMs, long endMs, int eventType) {
        this.eventType = eventType;
        this.object = object;
        this.index = index;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        long end = this.endMs;
        // Codes 0 and 1 cast the object to the io.bidmachine EventTime and call
        // DefaultAnalyticsCollector. Any other code treats the object and the listener as androidx
        // types and reports an audio underrun, so the stored object must match the listener set it
        // is sent through.
        switch (this.eventType) {
            case 0:
                DefaultAnalyticsCollector.II11I1iI((AnalyticsListener.EventTime) this.object, this.index, this.startMs, end, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.iIll1i11((AnalyticsListener.EventTime) this.object, this.index, this.startMs, end, (AnalyticsListener) obj);
                return;
            default:
                ((androidx.media3.exoplayer.analytics.AnalyticsListener) obj).onAudioUnderrun((androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.object, this.index, this.startMs, end);
                return;
        }
    }
}
