/*
 * Forwards a ParseResult to one of three CreativeParser helpers, together with the
 * Creative.Builder and List stored at construction. Tags 0 and 1 pick the first two helpers and
 * any other value picks the third. The same builder and list instances go with every call.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Creative;

import java.util.List;

public final class I11iLlLIiIi1l_2 implements NonNullConsumer {
    public final int ILIlLiLl1I;
    public final Creative.Builder iIlIi1LIli;
    public final List I1iIIilLII1ii;

    /**
     * The tag is the last argument.
     */
    public I11iLlLIiIi1l_2(Creative.Builder builder, List list, int i) {
        this.ILIlLiLl1I = i;
        this.iIlIi1LIli = builder;
        this.I1iIIilLII1ii = list;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        switch (this.ILIlLiLl1I) {
            case 0:
                CreativeParser.iilLiILi(this.iIlIi1LIli, this.I1iIIilLII1ii, (ParseResult) obj);
                return;
            case 1:
                CreativeParser.IIILLlIi1IilI(this.iIlIi1LIli, this.I1iIIilLII1ii, (ParseResult) obj);
                return;
            default:
                CreativeParser.IlLL11iiiIlLL(this.iIlIi1LIli, this.I1iIIilLII1ii, (ParseResult) obj);
                return;
        }
    }
}
