/*
 * Adapts two static methods on r into a FunctionWithThrowable. apply casts its argument to
 * LocationManager and passes it, with the stored helper, to r.b when actionIndex is 0 and to r.a
 * for any other index.
 */
package location.provider;

import android.location.LocationManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.location.impl.r;

public final class LocationFunction implements FunctionWithThrowable {


    public final r locationHelper;
    public final int actionIndex;

    public LocationFunction(
            r locationHelper, int action
    ) {
        this.actionIndex = action;
        this.locationHelper = locationHelper;
    }

    @Override
    public final Object apply(Object param) {
        switch (this.actionIndex) {
            case 0:
                // An argument that is not a LocationManager throws ClassCastException before r is
                // reached.
                return r.b(this.locationHelper,  (LocationManager) param);
            default:
                return r.a(this.locationHelper, (LocationManager) param);
        }
    }
}
