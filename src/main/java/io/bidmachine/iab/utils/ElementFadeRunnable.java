/*
 * Runnable that fades the wrapper's view to alpha 0 over 400 ms on a hardware layer, with the
 * listener returned by IabElementWrapper.a(wrapper) attached.
 */
package io.bidmachine.iab.utils;

import android.view.View;

public final class ElementFadeRunnable implements Runnable {
    final IabElementWrapper wrapper;

    public ElementFadeRunnable(IabElementWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        IabElementWrapper.a(wrapper, false);
        View view = wrapper.b;
        // The fade is skipped when either wrapper field is null, but the call above still runs in
        // that case.
        if (view != null && wrapper.c != null) {
            view.animate().alpha(0.0f)
                    .setDuration(400)
                    .setListener(IabElementWrapper.a(wrapper))
                    .withLayer();
        }
    }
}
