/*
 * Stores one parsed value into a Wrapper.Builder, with the int tag picking the setter. Tag 0 sets
 * ad verifications, 1 to 3 set the three Boolean flags, 4 sets creatives, 5 sets the VAST ad tag
 * URI, and any other value sets the blocked ad categories. The consumed object is cast to the
 * setter's type: List, Boolean or String.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.List;

public final class IiIIL11IIlL1l_2 implements Consumer {
    public final int i1lLLiILI;
    public final Wrapper.Builder i1iL1ILlll1lL;

    public IiIIL11IIlL1l_2(Wrapper.Builder builder, int i) {
        this.i1lLLiILI = i;
        this.i1iL1ILlll1lL = builder;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.i1lLLiILI) {
            case 0:
                this.i1iL1ILlll1lL.setAdVerifications((List) obj);
                return;
            case 1:
                this.i1iL1ILlll1lL.setFollowAdditionalWrappers((Boolean) obj);
                return;
            case 2:
                this.i1iL1ILlll1lL.setAllowMultipleAds((Boolean) obj);
                return;
            case 3:
                this.i1iL1ILlll1lL.setFallbackOnNoAd((Boolean) obj);
                return;
            case 4:
                this.i1iL1ILlll1lL.setCreatives((List) obj);
                return;
            case 5:
                this.i1iL1ILlll1lL.setVastAdTagUri((String) obj);
                return;
            // Covers tag 6 as well as any value above it or below 0.
            default:
                this.i1iL1ILlll1lL.setBlockedAdCategories((String) obj);
                return;
        }
    }
}
