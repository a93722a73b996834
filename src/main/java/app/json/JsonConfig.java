/*
 * Configuration supplying an error loader and codec; cacheable unless an implementation overrides
 * it.
 */
package app.json;

import app.codec.JsonCodec;
import app.error.ErrorHandler;

public interface JsonConfig {
    default boolean isCacheable() {
        return true;
    }

    ErrorHandler getLoader();

    JsonCodec getCodec();
}
