package app.collection.grid;

import app.lazy.BannerAdWrapper;

public interface Function3 extends BannerAdWrapper {
    /**
     * Three-argument callback; arguments and result are untyped, so callers cast.
     */
    Object invoke(Object param1, Object param2, Object param3);
}
