/*
 * Forwards a ParseResult to one of two AdParser helpers, along with the stored Ad.Builder and
 * List. Tag 0 picks the first helper and every other tag picks the second. The same builder and
 * list accompany each call.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;

import java.util.List;

public final class IIILLlIi1IilI implements NonNullConsumer {
    public final int ILIlLiLl1I;
    public final Ad.Builder iIlIi1LIli;
    public final List I1iIIilLII1ii;

    public IIILLlIi1IilI(Ad.Builder builder, List list, int i) {
        this.ILIlLiLl1I = i;
        this.iIlIi1LIli = builder;
        this.I1iIIilLII1ii = list;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        switch (this.ILIlLiLl1I) {
            case 0:
                AdParser.i1lLLiILI(this.iIlIi1LIli, this.I1iIIilLII1ii, (ParseResult) obj);
                return;
            default:
                AdParser.IIILLlIi1IilI(this.iIlIi1LIli, this.I1iIIilLII1ii, (ParseResult) obj);
                return;
        }
    }
}
