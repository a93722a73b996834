/*
 * Turns a Tracking entry into a Consumer. When called, it forwards the entry and the accepted list
 * to one of three VastEventTrackerCreator helpers, chosen by mode.
 */
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Tracking;

import java.util.LinkedList;

public final class TrackingEventConsumer implements Consumer {
    public final int mode;
    public final Tracking tracking;

    public TrackingEventConsumer(Tracking tracking, int i) {
        this.mode = i;
        this.tracking = tracking;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // Modes 0 and 1 each pick a specific helper, and any other value picks the third. The
        // accepted object must be a LinkedList, or the cast throws ClassCastException.
        switch (this.mode) {
            case 0:
                VastEventTrackerCreator.IIILLlIi1IilI(this.tracking, (LinkedList) obj);
                return;
            case 1:
                VastEventTrackerCreator.i1iL1ILlll1lL(this.tracking, (LinkedList) obj);
                return;
            default:
                VastEventTrackerCreator.i1lLLiILI(this.tracking, (LinkedList) obj);
                return;
        }
    }
}
