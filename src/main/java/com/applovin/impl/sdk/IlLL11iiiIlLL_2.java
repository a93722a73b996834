/*
 * Wraps a d instance so that running it calls d.IlLL11iiiIlLL when mode is 0, and d.IIILLlIi1IilI
 * for any other mode value.
 */
package com.applovin.impl.sdk;

public final class IlLL11iiiIlLL_2 implements Runnable {

    public final int mode;
    public final d target;

    public IlLL11iiiIlLL_2(d sdkTarget, int mode) {
        this.mode = mode;
        this.target = sdkTarget;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                d.IlLL11iiiIlLL(this.target);
                return;
            }
            default: {
                d.IIILLlIi1IilI(this.target);
                return;
            }
        }
    }
}
