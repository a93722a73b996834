/*
 * Runnable that defers one no-argument call on a held target: when run, mode 0 invokes b() and
 * every other mode value invokes a().
 */
package app.ads;

import com.five_corp.ad.internal.fullscreen.c;

public final  class DispatchRunnable implements Runnable {
    public final int mode;
    public final  c target;
    public DispatchRunnable(c target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.b();
                return;
            default:
                this.target.a();
        }
    }
}
