/*
 * Defers one of three static j calls that take the sdk object and an initialization listener. Mode
 * 0 and mode 1 each map to their own method, and any other value goes to iilLiILi.
 */
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdk;

public final class ILill1111LIIi_2 implements Runnable {
    public final j sdk;
    public final AppLovinSdk.SdkInitializationListener listener;
    public final int mode;

    public ILill1111LIIi_2(j sdk, AppLovinSdk.SdkInitializationListener listener, int mode) {
        this.mode = mode;
        this.sdk = sdk;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                j.IIILLlIi1IilI(this.sdk, this.listener);
                return;
            }
            case 1: {
                j.IlLL1ILilL(this.sdk, this.listener);
                return;
            }
            default: {
                j.iilLiILi(this.sdk, this.listener);
                return;
            }
        }
    }
}
