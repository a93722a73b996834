/*
 * Binds a fixed string to one of three static callbacks picked by the int tag. Tag 0 goes to
 * ResizeManager with a ResizeManager.Listener, while 1 and any other value go to two different
 * RichMediaWebView$2 helpers with a RichMediaWebView.Callback.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ILill1111LIIi_2 implements Consumer {
    public final int i1lLLiILI;
    public final String i1iL1ILlll1lL;

    /**
     * The string comes first and the tag second.
     */
    public ILill1111LIIi_2(String str, int i) {
        this.i1lLLiILI = i;
        this.i1iL1ILlll1lL = str;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.i1lLLiILI) {
            case 0:
                ResizeManager.II1IlLi1iL(this.i1iL1ILlll1lL, (ResizeManager.Listener) obj);
                return;
            case 1:
                RichMediaWebView$2.IIILLlIi1IilI(this.i1iL1ILlll1lL, (RichMediaWebView.Callback) obj);
                return;
            default:
                RichMediaWebView$2.i1iL1ILlll1lL(this.i1iL1ILlll1lL, (RichMediaWebView.Callback) obj);
                return;
        }
    }
}
