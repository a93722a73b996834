/*
 * Passes a ParseResult to one of two CompanionParser helpers, together with the Companion.Builder
 * and List fixed at construction. Tag 0 uses the first helper and any other tag uses the second,
 * so repeated calls all target the same builder and list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Companion;

import java.util.List;

public final class IlLL1ILilL_2 implements NonNullConsumer {
    public final int ILIlLiLl1I;
    public final Companion.Builder iIlIi1LIli;
    public final List I1iIIilLII1ii;

    public IlLL1ILilL_2(Companion.Builder builder, List list, int i) {
        this.ILIlLiLl1I = i;
        this.iIlIi1LIli = builder;
        this.I1iIIilLII1ii = list;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        switch (this.ILIlLiLl1I) {
            case 0:
                CompanionParser.IIiLLLI1IIi11(this.iIlIi1LIli, this.I1iIIilLII1ii, (ParseResult) obj);
                return;
            default:
                CompanionParser.iLIIL1IiL1i(this.iIlIi1LIli, this.I1iIIilLII1ii, (ParseResult) obj);
                return;
        }
    }
}
