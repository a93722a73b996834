package app.collection.grid;

import app.lazy.BannerAdWrapper;

/**
 * Declares nothing beyond BannerAdWrapper, adding only a distinct type.
 */
public interface FunctionMarker extends BannerAdWrapper {
}
