/*
 * Wraps an orientation together with a selector number so that a value can be computed later.
 * get() passes the stored orientation to one of two static helpers, chosen by id. Only id 0 takes
 * the first helper, and every other id takes the second.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;

public final class OrientationLazyValue implements LazyValue {
    public final int id;
    public final Rendering.Orientation orientation;

    public OrientationLazyValue(Rendering.Orientation orientation, int i) {
        this.id = i;
        this.orientation = orientation;
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        switch (this.id) {
            case 0:
                return iLIIIIilI1ilI.iLlll1lIIL(this.orientation);
            default:
                return iLIIIIilI1ilI.i1iL1ILlll1lL(this.orientation);
        }
    }
}
