/*
 * Callback holding an event time and an Exception. Method a casts the received object to s0 and
 * forwards the three values to one of four r0 methods, chosen by kind.
 */
package com.applovin.impl;

public final class Il1LIiLlii implements gc.a {
    public final int ILIlLiLl1I;
    public final s0.a iIlIi1LIli;
    public final Exception I1iIIilLII1ii;

    public Il1LIiLlii(s0.a eventTime, Exception exc, int i) {
        this.ILIlLiLl1I = i;
        this.iIlIi1LIli = eventTime;
        this.I1iIIilLII1ii = exc;
    }

    @Override // com.applovin.impl.gc.a
    public final void a(Object obj) {
        s0 listener = (s0) obj;
        // Kinds 0, 1 and 2 have their own targets; any other value, including a negative one, goes
        // to r0.II1IlLi1iL.
        switch (this.ILIlLiLl1I) {
            case 0:
                r0.IiiiiI1li(this.iIlIi1LIli, this.I1iIIilLII1ii, listener);
                return;
            case 1:
                r0.iIll1i11(this.iIlIi1LIli, this.I1iIIilLII1ii, listener);
                return;
            case 2:
                r0.iILLIILii(this.iIlIi1LIli, this.I1iIIilLII1ii, listener);
                return;
            default:
                r0.II1IlLi1iL(this.iIlIi1LIli, this.I1iIIilLII1ii, listener);
                return;
        }
    }
}
