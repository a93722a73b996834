/*
 * Captures a player state and an int so that a value can be produced on demand. get() passes both
 * to one of three static SimpleBasePlayer helpers, chosen by id.
 */
package io.bidmachine.media3.common;

public final class PlayerStateSupplier implements iLI1l1llLlI.ilLLiIilIIl_2 {
    public final int id;
    public final SimpleBasePlayer.State state;
    public final int value;

    public PlayerStateSupplier(SimpleBasePlayer.State state, int i, int i2) {
        // The constructor order differs from the field order: the second int is the selector id,
        // and the first is the value passed along.
        this.id = i2;
        this.state = state;
        this.value = i;
    }

    @Override
    public final Object get() {
        // Id 0 and id 1 each have their own helper, and every other id falls to the third.
        switch (this.id) {
            case 0:
                return SimpleBasePlayer.iLiili11III(this.state, this.value);
            case 1:
                return SimpleBasePlayer.Il1iIlL1L(this.state, this.value);
            default:
                return SimpleBasePlayer.il1LI1iI(this.state, this.value);
        }
    }
}
