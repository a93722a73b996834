/*
 * Captures an event time, one int and two longs so that a listener event can be delivered later.
 * invoke() casts each listener to AnalyticsListener and passes it, with the captured values, to
 * one of two static DefaultAnalyticsCollector helpers.
 */
package io.bidmachine.media3.exoplayer.analytics;

import io.bidmachine.media3.common.util.ListenerSet;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final int id;
    public final AnalyticsListener.EventTime eventTime;
    public final int intArg;
    public final long longArg;
    public final long secondLongArg;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, int i, long j, long j2, int i2) {
        // The selector comes last in the constructor but is stored first. The int that precedes
        // the two longs is the payload.
        this.id = i2;
        this.eventTime = eventTime;
        this.intArg = i;
        this.longArg = j;
        this.secondLongArg = j2;
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Id 0 takes the first helper and any other id takes the second. Both receive the same
        // arguments in the same order.
        switch (this.id) {
            case 0:
                DefaultAnalyticsCollector.I1Ill11L(this.eventTime, this.intArg, this.longArg, this.secondLongArg, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.IliiL1LliI1i(this.eventTime, this.intArg, this.longArg, this.secondLongArg, (AnalyticsListener) obj);
                return;
        }
    }
}
