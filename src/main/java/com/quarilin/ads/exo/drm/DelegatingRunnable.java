/*
 * Packs one of several deferred calls into a Runnable. The case index picks a static method, and
 * the stored target and argument are cast to that method's parameter types only when run()
 * executes.
 */
package com.quarilin.ads.exo.drm;

import com.yandex.mobile.ads.impl.w80;

public final class DelegatingRunnable implements Runnable {
    public final int caseIndex;
    public final Object target;
    public final Object argument;

    public DelegatingRunnable(int caseIndex, Object target, Object argument) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Indices 0 to 3 go to f.a methods that take an f argument. Any other index, negatives
        // included, goes to the c.e method with a w80 argument, and objects of the wrong type
        // throw ClassCastException at run time.
        switch (this.caseIndex) {
            case 0:
                f.a.iilLiILi((f.a) this.target, (f) this.argument);
                return;
            case 1:
                f.a.II1IlLi1iL((f.a) this.target, (f) this.argument);
                return;
            case 2:
                f.a.i1lLLiILI((f.a) this.target, (f) this.argument);
                return;
            case 3:
                f.a.IlLL11iiiIlLL((f.a) this.target, (f) this.argument);
                return;
            default:
                c.e.IIILLlIi1IilI((c.e) this.target, (w80) this.argument);
                return;
        }
    }
}
