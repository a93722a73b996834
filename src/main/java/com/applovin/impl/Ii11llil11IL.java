/*
 * Callback holding an event time, an mc and a td. Method a casts the received object to s0 and
 * passes all four to one of three r0 methods, chosen by kind.
 */
package com.applovin.impl;

public final class Ii11llil11IL implements gc.a {
    public final int ILIlLiLl1I;
    public final s0.a iIlIi1LIli;
    public final mc I1iIIilLII1ii;
    public final td I1IIilIii1l;

    /**
     * Kind comes last among the parameters; info and data are stored as given.
     */
    public Ii11llil11IL(s0.a eventTime, mc info, td data, int i) {
        this.ILIlLiLl1I = i;
        this.iIlIi1LIli = eventTime;
        this.I1iIIilLII1ii = info;
        this.I1IIilIii1l = data;
    }

    @Override // com.applovin.impl.gc.a
    public final void a(Object obj) {
        s0 listener = (s0) obj;
        // Kind 0 and kind 1 have their own targets; every other value goes to r0.I1IIilIii1l.
        switch (this.ILIlLiLl1I) {
            case 0:
                r0.iiIliILiIL(this.iIlIi1LIli, this.I1iIIilLII1ii, this.I1IIilIii1l, listener);
                return;
            case 1:
                r0.IliiL1LliI1i(this.iIlIi1LIli, this.I1iIIilLII1ii, this.I1IIilIii1l, listener);
                return;
            default:
                r0.I1IIilIii1l(this.iIlIi1LIli, this.I1iIIilLII1ii, this.I1IIilIii1l, listener);
                return;
        }
    }
}
