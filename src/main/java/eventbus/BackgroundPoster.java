/*
 * Runnable that drains a shared queue of PendingPost items on a worker thread and passes each one
 * to EventBus.invokeSubscriber. The finally block clears executorRunning on every exit, whether
 * the queue stays empty, the thread is interrupted or delivery throws.
 */
package eventbus;

import java.util.logging.Level;

import com.moloco.sdk.internal.publisher.IIiLLLI1IIi11;

/**
 * Posts events in background.
 */
public final class BackgroundPoster implements Runnable {

    public final IIiLLLI1IIi11 queue;
    public final EventBus eventBus;

    public volatile boolean executorRunning;

    public BackgroundPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new IIiLLLI1IIi11(18,false);
    }

    @Override
    public void run() {
        try {
            try {
                while (true) {
                    PendingPost pendingPost = null;
                    // wait may only be called while holding the queue's monitor. When the queue's
                    // field I1iIIilLII1ii is null, the loop waits up to 1000 ms before polling
                    // with IiLlLiL.
                    synchronized (queue) {
                        if (queue.I1iIIilLII1ii == null) {
                            queue.wait(1000);
                        }
                        pendingPost = queue.IiLlLiL();
                    }
                    if (pendingPost == null) {
                        // If the queue is still empty after the wait, it is polled once more, now
                        // under this object's lock, before the loop clears executorRunning and
                        // returns.
                        synchronized (this) {
                            // Check again, this time in synchronized
                            pendingPost = queue.IiLlLiL();
                            if (pendingPost == null) {
                                executorRunning = false;
                                return;
                            }
                        }
                    }
                    eventBus.invokeSubscriber(pendingPost);
                }
            } catch (InterruptedException e) {
                eventBus.logger.log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
            }
        } finally {
            executorRunning = false;
        }
    }

}
