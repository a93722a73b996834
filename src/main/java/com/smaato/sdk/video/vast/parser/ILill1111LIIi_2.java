/*
 * Hands a ParseError to one of six static handlers chosen by the int tag. Tag 0 goes to
 * AdvertiserParser, 1 to AdParser and 2 to CompanionParser. Tags 3, 4 and any other value go to
 * three different MediaFileParser handlers. No other state is stored, so an instance is fully
 * described by its tag.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ILill1111LIIi_2 implements Consumer {
    public final int i1lLLiILI;

    public ILill1111LIIi_2(int i) {
        this.i1lLLiILI = i;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.i1lLLiILI) {
            case 0:
                AdvertiserParser.i1lLLiILI((ParseError) obj);
                return;
            case 1:
                AdParser.i1iL1ILlll1lL((ParseError) obj);
                return;
            case 2:
                CompanionParser.i1lLLiILI((ParseError) obj);
                return;
            case 3:
                MediaFileParser.i1lLLiILI((ParseError) obj);
                return;
            case 4:
                MediaFileParser.i1iL1ILlll1lL((ParseError) obj);
                return;
            default:
                MediaFileParser.iilLiILi((ParseError) obj);
                return;
        }
    }
}
