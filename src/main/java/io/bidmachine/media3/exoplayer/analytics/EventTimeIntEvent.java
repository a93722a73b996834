/*
 * Pairs an event time with one int value and forwards both to a DefaultAnalyticsCollector method
 * when a listener set invokes it for each AnalyticsListener. eventType decides which of six
 * methods runs, and the int is passed through unchanged.
 */
package io.bidmachine.media3.exoplayer.analytics;

import io.bidmachine.media3.common.util.ListenerSet;

public final class EventTimeIntEvent implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final int intValue;

    public EventTimeIntEvent(AnalyticsListener.EventTime eventTime, int intValue, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.intValue = intValue;
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Codes 0 to 4 have their own targets, and any other code, for example 7, reaches
        // ii1lllllliiI. Nothing here is mutated, so the same object can be invoked once per
        // listener.
        switch (this.eventType) {
            case 0:
                DefaultAnalyticsCollector.Iililli1lI(this.eventTime, this.intValue, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.ilIiIiIl11llL(this.eventTime, this.intValue, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.il1I1IlL11(this.eventTime, this.intValue, (AnalyticsListener) obj);
                return;
            case 3:
                DefaultAnalyticsCollector.iIiIi1lLIl1(this.eventTime, this.intValue, (AnalyticsListener) obj);
                return;
            case 4:
                DefaultAnalyticsCollector.ILill1111LIIi(this.eventTime, this.intValue, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.ii1lllllliiI(this.eventTime, this.intValue, (AnalyticsListener) obj);
                return;
        }
    }
}
