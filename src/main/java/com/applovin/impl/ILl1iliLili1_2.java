/*
 * Callback that holds only an event time. When a receives an object, it casts that object to s0
 * and, by kind, forwards the pair to one of seven r0 static methods.
 */
package com.applovin.impl;

public final class ILl1iliLili1_2 implements gc.a {
    /**
     * Values 0 to 5 pick their own case; any other value falls to r0.i1lLLiILI.
     */
    public final int ILIlLiLl1I;
    public final s0.a iIlIi1LIli;

    public ILl1iliLili1_2(s0.a eventTime, int i) {
        this.ILIlLiLl1I = i;
        this.iIlIi1LIli = eventTime;
    }

    @Override // com.applovin.impl.gc.a
    public final void a(Object obj) {
        // The cast comes before the switch, so an object that is not an s0 throws for every kind.
        // For example, kind 4 runs r0.iIlIi1LIli(eventTime, listener).
        s0 listener = (s0) obj;
        switch (this.ILIlLiLl1I) {
            case 0:
                r0.iIiLlilIi(this.iIlIi1LIli, listener);
                return;
            case 1:
                r0.Il1LL1lLLIl(this.iIlIi1LIli, listener);
                return;
            case 2:
                r0.iIiLLLL1IlL(this.iIlIi1LIli, listener);
                return;
            case 3:
                r0.Iililli1lI(this.iIlIi1LIli, listener);
                return;
            case 4:
                r0.iIlIi1LIli(this.iIlIi1LIli, listener);
                return;
            case 5:
                r0.iIl11IIllIli(this.iIlIi1LIli, listener);
                return;
            default:
                r0.i1lLLiILI(this.iIlIi1LIli, listener);
                return;
        }
    }
}
