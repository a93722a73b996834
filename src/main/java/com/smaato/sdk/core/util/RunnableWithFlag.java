/*
 * Defers a call into one of two Threads helpers, passing them the wrapped runnable together with
 * the shared AtomicBoolean.
 */
package com.smaato.sdk.core.util;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RunnableWithFlag implements Runnable {
    public final int mode;
    public final Runnable runnable;
    public final AtomicBoolean flag;

    public RunnableWithFlag(Runnable runnable, AtomicBoolean atomicBoolean, int mode) {
        this.mode = mode;
        this.runnable = runnable;
        this.flag = atomicBoolean;
    }

    @Override
    public final void run() {
        // Mode 0 picks the first helper, and every other mode value picks the second.
        switch (this.mode) {
            case 0:
                Threads.i1lLLiILI(this.runnable, this.flag);
                return;
            default:
                Threads.IIILLlIi1IilI(this.runnable, this.flag);
                return;
        }
    }
}
