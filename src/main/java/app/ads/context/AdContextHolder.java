package app.ads.context;

import NorsaLor.AdConfig2;

/** Holds the ad configuration. */
public final class AdContextHolder {
    /**
     * May be null; the shared EMPTY instance is built with null.
     */
    public final AdConfig2 context;

    public AdContextHolder(final AdConfig2 context) {
        this.context = context;
    }

    /** The canonical empty instance. */
    public static final AdContextHolder EMPTY = new AdContextHolder(null);
}
