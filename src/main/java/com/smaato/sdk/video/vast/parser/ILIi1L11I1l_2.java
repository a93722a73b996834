/*
 * Routes a ParseResult to one of four InLineParser helpers, passing along the InLine.Builder and
 * List fixed at construction. Tags 0, 1 and 2 select the first three helpers and any other value
 * selects the fourth, so the tag alone decides which helper receives the result.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.InLine;

import java.util.List;

public final class ILIi1L11I1l_2 implements NonNullConsumer {
    public final int ILIlLiLl1I;
    public final InLine.Builder iIlIi1LIli;
    public final List I1iIIilLII1ii;

    /**
     * The list is stored by reference, so any change a helper makes to it is seen by whoever
     * passed it in.
     */
    public ILIi1L11I1l_2(InLine.Builder builder, List list, int i) {
        this.ILIlLiLl1I = i;
        this.iIlIi1LIli = builder;
        this.I1iIIilLII1ii = list;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        switch (this.ILIlLiLl1I) {
            case 0:
                InLineParser.II1IlLi1iL(this.iIlIi1LIli, this.I1iIIilLII1ii, (ParseResult) obj);
                return;
            case 1:
                InLineParser.IIiLLLI1IIi11(this.iIlIi1LIli, this.I1iIIilLII1ii, (ParseResult) obj);
                return;
            case 2:
                InLineParser.ilLLiIilIIl(this.iIlIi1LIli, this.I1iIIilLII1ii, (ParseResult) obj);
                return;
            default:
                InLineParser.iLlll1lIIL(this.iIlIi1LIli, this.I1iIIilLII1ii, (ParseResult) obj);
                return;
        }
    }
}
