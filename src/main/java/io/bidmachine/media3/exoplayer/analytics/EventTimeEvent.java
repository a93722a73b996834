/*
 * Carries only an event time for listener-set delivery. invoke casts each listener to
 * AnalyticsListener and routes the event time to one of six DefaultAnalyticsCollector methods,
 * chosen by eventType.
 */
package io.bidmachine.media3.exoplayer.analytics;

import io.bidmachine.media3.common.util.ListenerSet;

public final class EventTimeEvent implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;

    public EventTimeEvent(AnalyticsListener.EventTime eventTime, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Codes 0 through 4 map one-to-one to handlers, and every other value goes to
        // Il1LLLiiILiL1. The cast throws ClassCastException if the listener set holds anything
        // other than an AnalyticsListener.
        switch (this.eventType) {
            case 0:
                DefaultAnalyticsCollector.illliIIl(this.eventTime, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.iLiLlLLIl1(this.eventTime, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.iiiI1llli(this.eventTime, (AnalyticsListener) obj);
                return;
            case 3:
                DefaultAnalyticsCollector.iIlIi1LIli(this.eventTime, (AnalyticsListener) obj);
                return;
            case 4:
                DefaultAnalyticsCollector.I1ilLlllLLLL(this.eventTime, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.Il1LLLiiILiL1(this.eventTime, (AnalyticsListener) obj);
                return;
        }
    }
}
