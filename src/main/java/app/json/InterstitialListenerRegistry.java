/*
 * A JsonConfig that also exposes a second JsonConfig through getCache.
 */
package app.json;

public interface InterstitialListenerRegistry extends JsonConfig {
    JsonConfig getCache();
}
