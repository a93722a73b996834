/*
 * Binds a RegistryXmlParser and several lists to one of three parser helpers, then runs that
 * helper on each String that accept receives. The constructor overload picks the helper. A
 * VideoClicks.Builder leads to VideoClicksParser with tag 0, and four ArrayLists lead to
 * ViewableImpressionParser with tag 1. A List plus a Wrapper.Builder leads to WrapperParser with
 * tag 2. The two Object fields hold different types per tag and are cast back only in the matching
 * branch.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.ArrayList;
import java.util.List;

public final class IlILI1li_2 implements Consumer {
    public final int i1lLLiILI;
    public final RegistryXmlParser i1iL1ILlll1lL;
    public final ArrayList IIILLlIi1IilI;
    public final ArrayList IlLL11iiiIlLL;
    public final Object iilLiILi;
    public final Object II1IlLi1iL;

    /**
     * The builder goes into II1IlLi1iL and the third list into iilLiILi, and case 0 reads them
     * back from those slots.
     */
    public IlILI1li_2(RegistryXmlParser registryXmlParser, VideoClicks.Builder builder, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3) {
        this.i1lLLiILI = 0;
        this.i1iL1ILlll1lL = registryXmlParser;
        this.IIILLlIi1IilI = arrayList;
        this.IlLL11iiiIlLL = arrayList2;
        this.iilLiILi = arrayList3;
        this.II1IlLi1iL = builder;
    }

    /**
     * The four lists keep their argument order across IIILLlIi1IilI, IlLL11iiiIlLL, iilLiILi and
     * II1IlLi1iL, which is the order case 1 passes them on.
     */
    public IlILI1li_2(RegistryXmlParser registryXmlParser, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4) {
        this.i1lLLiILI = 1;
        this.i1iL1ILlll1lL = registryXmlParser;
        this.IIILLlIi1IilI = arrayList;
        this.IlLL11iiiIlLL = arrayList2;
        this.iilLiILi = arrayList3;
        this.II1IlLi1iL = arrayList4;
    }

    /**
     * Unlike tag 0, the builder goes into iilLiILi and the List into II1IlLi1iL here, while the
     * second ArrayList lands in IlLL11iiiIlLL.
     */
    public IlILI1li_2(RegistryXmlParser registryXmlParser, ArrayList arrayList, List list, Wrapper.Builder builder, ArrayList arrayList2) {
        this.i1lLLiILI = 2;
        this.i1iL1ILlll1lL = registryXmlParser;
        this.IIILLlIi1IilI = arrayList;
        this.II1IlLi1iL = list;
        this.iilLiILi = builder;
        this.IlLL11iiiIlLL = arrayList2;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.i1lLLiILI) {
            case 0:
                ArrayList arrayList = (ArrayList) this.iilLiILi;
                String str = (String) obj;
                VideoClicks.Builder builder = (VideoClicks.Builder) this.II1IlLi1iL;
                // The consumed String is always the final argument, after the parser, the builder
                // and the three lists.
                VideoClicksParser.IlLL11iiiIlLL(this.i1iL1ILlll1lL, builder, this.IIILLlIi1IilI, this.IlLL11iiiIlLL, arrayList, str);
                return;
            case 1:
                ArrayList arrayList2 = this.IlLL11iiiIlLL;
                String str2 = (String) obj;
                ArrayList arrayList3 = this.IIILLlIi1IilI;
                ArrayList arrayList4 = (ArrayList) this.iilLiILi;
                ArrayList arrayList5 = (ArrayList) this.II1IlLi1iL;
                // IIILLlIi1IilI is passed before IlLL11iiiIlLL, which matches the first two lists
                // given to the tag 1 constructor.
                ViewableImpressionParser.IIILLlIi1IilI(this.i1iL1ILlll1lL, arrayList3, arrayList2, arrayList4, arrayList5, str2);
                return;
            default:
                ArrayList arrayList6 = this.IlLL11iiiIlLL;
                String str3 = (String) obj;
                ArrayList arrayList7 = this.IIILLlIi1IilI;
                List list = (List) this.II1IlLi1iL;
                Wrapper.Builder builder2 = (Wrapper.Builder) this.iilLiILi;
                // The builder is read from iilLiILi and the List from II1IlLi1iL, following the
                // tag 2 constructor's layout.
                WrapperParser.i1lLLiILI(this.i1iL1ILlll1lL, arrayList7, list, builder2, arrayList6, str3);
                return;
        }
    }
}
