package app.collection.grid;

import androidx.compose.runtime.Composer;

import app.lazy.BannerAdWrapper;

public interface ComposableFunction6 extends BannerAdWrapper {
    /**
     * Composer and Integer flags last, following the Compose calling convention.
     */
    Object invokeComposable(Boolean param1, Object param2, BannerAdWrapper param3, BannerAdWrapper param4, Composer param5, Integer param6);
}
