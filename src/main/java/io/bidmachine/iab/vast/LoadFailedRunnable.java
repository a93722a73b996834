/*
 * Delivers a VAST load failure, first to the callback held by the request (if any) and then to the
 * given listener. For a PartialLoad request whose d flag is true and e flag is false, the listener
 * receives an expired error wrapping the original; otherwise it receives the error unchanged.
 */
package io.bidmachine.iab.vast;

import io.bidmachine.iab.CacheControl;
import io.bidmachine.iab.IabError;

public final class LoadFailedRunnable implements Runnable {

    final VastRequest request;
    final IabError error;
    final VastRequestListener listener;

    public LoadFailedRunnable(VastRequest request,
                              IabError error,
                              VastRequestListener listener) {
        this.request = request;
        this.error = error;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The two targets are independent, and either one is skipped when null.
        if (VastRequest.b(this.request) != null) {
            VastRequest.b(this.request).onError(this.error);
        }
        if (this.listener != null) {
            if (VastRequest.c(this.request) == CacheControl.PartialLoad && (VastRequest.d(this.request).get() && !VastRequest.e(this.request).get())) {
                // The message is the cache mode, then "load failed after display - ", then the
                // original error's string form.
                this.listener.onVastLoadFailed(this.request, IabError.expired(String.format("%s load failed after display - %s", new Object[]{VastRequest.c(this.request), this.error})));
            } else {
                this.listener.onVastLoadFailed(this.request, this.error);
            }
        }
    }

}
