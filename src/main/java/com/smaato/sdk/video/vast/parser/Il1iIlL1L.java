/*
 * Writes one String into a UniversalAdId.Builder, with the tag choosing the field. Tag 0 sets the
 * ID registry, 1 sets the ID value, and any other tag sets the plain value. Every call writes to
 * the same builder stored at construction.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.UniversalAdId;

public final class Il1iIlL1L implements Consumer {
    public final int i1lLLiILI;
    public final UniversalAdId.Builder i1iL1ILlll1lL;

    public Il1iIlL1L(UniversalAdId.Builder builder, int i) {
        this.i1lLLiILI = i;
        this.i1iL1ILlll1lL = builder;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.i1lLLiILI) {
            case 0:
                this.i1iL1ILlll1lL.setIdRegistry((String) obj);
                return;
            case 1:
                this.i1iL1ILlll1lL.setIdValue((String) obj);
                return;
            default:
                this.i1iL1ILlll1lL.setValue((String) obj);
                return;
        }
    }
}
