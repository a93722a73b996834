// Stand-in for the Android EventBus artifact's main-thread poster: delivers MAIN subscriptions on the main Looper.
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;

public final class HandlerPoster implements Poster {
    private final EventBus bus;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public HandlerPoster(EventBus bus) { this.bus = bus; }

    public void enqueue(Subscription subscription, Object event) { handler.post(() -> bus.invokeSubscriber(subscription, event)); }
}
