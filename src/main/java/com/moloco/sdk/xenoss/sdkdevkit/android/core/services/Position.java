/*
 * Immutable pair of top-left x and y coordinates in dp, with value-based equality, hashing and a
 * readable string form.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

public final class Position {

    public final float topLeftXDp;
    public final float topLeftYDp;

    public Position(float topLeftXDp, float topLeftYDp) {
        this.topLeftXDp = topLeftXDp;
        this.topLeftYDp = topLeftYDp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Position)) {
            return false;
        }
        Position position = (Position) other;
        // Float.compare is used instead of == so that NaN equals itself and 0.0f differs from
        // -0.0f, which keeps equals consistent with Float.hashCode.
        return Float.compare(this.topLeftXDp, position.topLeftXDp) == 0
            && Float.compare(this.topLeftYDp, position.topLeftYDp) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as x*31 + y, so swapped coordinates such as (1, 2) and (2, 1)
        // usually get different hashes.
        return Float.hashCode(this.topLeftYDp) + Float.hashCode(this.topLeftXDp) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Position(topLeftXDp=");
        sb.append(this.topLeftXDp);
        sb.append(", topLeftYDp=");
        return I111IL111.i1lLLiILI.iILLIILii(sb, this.topLeftYDp, ')');
    }
}
