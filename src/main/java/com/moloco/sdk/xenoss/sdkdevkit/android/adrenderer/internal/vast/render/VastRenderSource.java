/*
 * Declares a single accessor through which callers obtain the renderer object.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

import iiL1IIll1I.ii1lllllliiI_2;

public interface VastRenderSource {

    ii1lllllliiI_2 getRenderer();
}
