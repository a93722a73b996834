/*
 * Runnable that forwards one ad lifecycle event to a bridge handler when run, so the call can be
 * posted to a queue or thread; the event code is fixed at construction.
 */
package ads.callback;

import net.pubnative.lite.sdk.vpaid.protocol.BridgeEventHandler;

public final class AdEventNotifier implements Runnable {
    public final int eventType;
    public final BridgeEventHandler handler;

    public AdEventNotifier(BridgeEventHandler bridgeEventHandler, int eventType) {
        this.eventType = eventType;
        this.handler = bridgeEventHandler;
    }

    public final void run() {
        // Only code 0 reports a skip; every other value, negatives included, reports a stop.
        switch (this.eventType) {
            case 0:
                this.handler.onAdSkipped();
                return;
            default:
                this.handler.onAdStopped();
                return;
        }
    }
}
