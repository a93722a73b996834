/*
 * Carries an event time, a string and two long values, and forwards all four together with the
 * listener to one of two DefaultAnalyticsCollector methods.
 */
package io.bidmachine.media3.exoplayer.analytics;

import io.bidmachine.media3.common.util.ListenerSet;

public final class StringRangeEvent implements ListenerSet.Event {
    public final int eventType;
    public final long endMs;
    public final String name;
    public final long startMs;
    public final AnalyticsListener.EventTime eventTime;

    public StringRangeEvent(AnalyticsListener.EventTime eventTime, String name, long startMs, long endMs, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.name = name;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Code 0 calls Ii1L1li1IILi1 and any other code calls i1i1ilL. Both receive startMs and
        // endMs in that order, so swapping the constructor arguments would silently swap them
        // downstream.
        switch (this.eventType) {
            case 0:
                DefaultAnalyticsCollector.Ii1L1li1IILi1(this.eventTime, this.name, this.startMs, this.endMs, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.i1i1ilL(this.eventTime, this.name, this.startMs, this.endMs, (AnalyticsListener) obj);
                return;
        }
    }
}
