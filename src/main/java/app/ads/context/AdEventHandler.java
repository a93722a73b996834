package app.ads.context;

/**
 * Listener for ad events.
 */
public interface AdEventHandler extends events.AdListener {
}
