/*
 * Runnable that holds one deferred static call and runs it later. The kind field picks one of five
 * targets, and each target gets the stored target object, the stored argument and the int value.
 * Being a Runnable, it can be handed to anything that runs Runnables.
 */
package com.applovin.impl;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;

import java.util.concurrent.CopyOnWriteArraySet;

public final class I1LiLiLillL_2 implements Runnable {
    /**
     * Kinds 0 to 3 map to their own cases; any other value takes the default z6.a branch.
     */
    public final int ILIlLiLl1I;
    public final Object I1iIIilLII1ii;
    public final Object I1IIilIii1l;
    public final int iIlIi1LIli;

    /**
     * Parameters come in the order target, argument, value, kind, which differs from the order of
     * the fields.
     */
    public I1LiLiLillL_2(Object target, Object argument, int value, int kind) {
        this.ILIlLiLl1I = kind;
        this.I1iIIilLII1ii = target;
        this.I1IIilIii1l = argument;
        this.iIlIi1LIli = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Casts happen here rather than at construction, so a kind that does not match the stored
        // objects throws ClassCastException only when run.
        switch (this.ILIlLiLl1I) {
            case 0:
                u4.i1lLLiILI((u4) this.I1iIIilLII1ii, (u4.c) this.I1IIilIii1l, this.iIlIi1LIli);
                return;
            case 1:
                fc.Il1LL1lLLIl((AppLovinPostbackListener) this.I1iIIilLII1ii, (String) this.I1IIilIii1l, this.iIlIi1LIli);
                return;
            case 2:
                fc.IIILLlIi1IilI((AppLovinAdRewardListener) this.I1iIIilLII1ii, (AppLovinAd) this.I1IIilIii1l, this.iIlIi1LIli);
                return;
            case 3:
                gc.i1iL1ILlll1lL((CopyOnWriteArraySet) this.I1iIIilLII1ii, this.iIlIi1LIli, (gc.a) this.I1IIilIii1l);
                return;
            default:
                z6.a.i1lLLiILI((z6.a) this.I1iIIilLII1ii, (z6) this.I1IIilIii1l, this.iIlIi1LIli);
                return;
        }
    }

    /**
     * Fixes kind 3. For example, new I1LiLiLillL_2(set, 5, event) later runs gc.i1iL1ILlll1lL(set,
     * 5, event).
     */
    public I1LiLiLillL_2(CopyOnWriteArraySet copyOnWriteArraySet, int i, gc.a event) {
        this.ILIlLiLl1I = 3;
        this.I1iIIilLII1ii = copyOnWriteArraySet;
        this.iIlIi1LIli = i;
        this.I1IIilIii1l = event;
    }
}
