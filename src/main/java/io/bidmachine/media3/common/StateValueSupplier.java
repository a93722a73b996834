/*
 * Supplies a value from a SimpleBasePlayer.State on demand by calling one of several static
 * SimpleBasePlayer methods. The method is fixed at construction by an integer index, so one class
 * can serve as several different state-based suppliers.
 */
package io.bidmachine.media3.common;

import supplier.ValueSupplier;

// Dispatches to the state function selected by methodIndex.
public final class StateValueSupplier implements ValueSupplier {
    public final int methodIndex;
    public final SimpleBasePlayer.State state;

    public StateValueSupplier(SimpleBasePlayer.State state, int index) {
        this.methodIndex = index;
        this.state = state;
    }

    @Override
    public final Object get() {
        // Indices 0 to 7 each select their own method. Any other value, including 8 and negatives,
        // falls to the default method, so no index is rejected.
        switch (this.methodIndex) {
            case 0:
                return SimpleBasePlayer.iIlIi1LIli(this.state);
            case 1:
                return SimpleBasePlayer.I1Ill11L(this.state);
            case 2:
                return SimpleBasePlayer.Il1iIlL1L(this.state);
            case 3:
                return SimpleBasePlayer.iIl11IIllIli(this.state);
            case 4:
                return SimpleBasePlayer.iIll1i11(this.state);
            case 5:
                return SimpleBasePlayer.II1LlIll1lL(this.state);
            case 6:
                return SimpleBasePlayer.Il1LLLiiILiL1(this.state);
            case 7:
                return SimpleBasePlayer.iIiLlilIi(this.state);
            default:
                return SimpleBasePlayer.iiIIILl11i(this.state);
        }
    }
}
