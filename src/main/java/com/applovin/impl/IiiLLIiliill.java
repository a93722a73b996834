/*
 * Callback holding an event time and a string. Method a casts the received object to s0 and passes
 * all three to r0.iLlll1lIIL when kind is 0, or to r0.ilLLiIilIIl for any other kind.
 */
package com.applovin.impl;

public final class IiiLLIiliill implements gc.a {
    public final int ILIlLiLl1I;
    public final s0.a iIlIi1LIli;
    public final String I1iIIilLII1ii;

    public IiiLLIiliill(s0.a eventTime, String str, int i) {
        this.ILIlLiLl1I = i;
        this.iIlIi1LIli = eventTime;
        this.I1iIIilLII1ii = str;
    }

    @Override // com.applovin.impl.gc.a
    public final void a(Object obj) {
        s0 listener = (s0) obj;
        switch (this.ILIlLiLl1I) {
            case 0:
                r0.iLlll1lIIL(this.iIlIi1LIli, this.I1iIIilLII1ii, listener);
                return;
            default:
                r0.ilLLiIilIIl(this.iIlIi1LIli, this.I1iIIilLII1ii, listener);
                return;
        }
    }
}
