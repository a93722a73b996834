/*
 * A single shared AdListener that declares no methods of its own.
 */
package app.ads3;

import app.adbridge.AdListener;

public final class DefaultAdListener implements AdListener {
    public static final DefaultAdListener instance = new DefaultAdListener();
}
