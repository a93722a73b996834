/*
 * Packages an event time and a long value so that a listener set can deliver them to each
 * AnalyticsListener. invoke picks one of four static DefaultAnalyticsCollector methods by
 * eventType.
 */
package io.bidmachine.media3.exoplayer.analytics;

import io.bidmachine.media3.common.util.ListenerSet;

public final class AnalyticsLongEvent implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final long amount;

    public AnalyticsLongEvent(AnalyticsListener.EventTime eventTime, long amount, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.amount = amount;
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Codes 0, 1 and 2 each select their own handler. Any other code, including negative ones,
        // falls through to iILLIILii, so a wrong code still dispatches instead of failing.
        switch (this.eventType) {
            case 0:
                DefaultAnalyticsCollector.IIILLlIi1IilI(this.eventTime, this.amount, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.iLIIIIilI1ilI(this.eventTime, this.amount, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.iiIliILiIL(this.eventTime, this.amount, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.iILLIILii(this.eventTime, this.amount, (AnalyticsListener) obj);
                return;
        }
    }
}
