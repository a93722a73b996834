/*
 * Thread that runs the request's synchronous loadVideoWithDataSync with the stored context, url
 * and listener. The blocking load happens off the caller only when start() is used; calling run()
 * directly blocks the caller.
 */
package io.bidmachine.iab.vast;

import android.content.Context;

public final class VastLoadThread extends Thread {

    final VastRequest request;
    final Context context;
    final String url;
    final VastRequestListener listener;

    public VastLoadThread(VastRequest request,
                          Context context,
                          String url,
                          VastRequestListener listener) {
        this.request = request;
        this.context = context;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.request.loadVideoWithDataSync(this.context, this.url, this.listener);
    }

}
