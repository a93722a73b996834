/*
 * Packs the arguments of one deferred call into a Consumer, so a single class can serve six
 * different callbacks. The int tag chosen at construction selects which static helper accept
 * forwards to. Tags 0 and 1 pass an error, two strings and a notifications object to the
 * interstitial or rewarded listener helpers, with the consumed object as the listener. Every other
 * tag hands the consumed String to a VAST parser helper, together with the registry parser and
 * lists stored here.
 */
package com.smaato.sdk.interstitial.viewmodel;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.rewarded.RewardedError;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.ArrayXmlClassParser;
import com.smaato.sdk.video.vast.parser.IconClicksParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.parser.VastTreeParser;
import com.smaato.sdk.video.vast.parser.VerificationParser;

import java.io.Serializable;
import java.util.ArrayList;

public final class IlLL11iiiIlLL_2 implements Consumer {
    /**
     * Selector for the switch in accept. Any value outside 0 to 4, negatives included, reaches the
     * VerificationParser branch, whose casts then expect a registry parser, two lists and a
     * Verification.Builder.
     */
    public final int i1lLLiILI;
    public final Object iilLiILi;
    public final Object IlLL11iiiIlLL;
    public final Serializable i1iL1ILlll1lL;
    public final Object IIILLlIi1IilI;

    /**
     * Slots are not filled in argument order. The Serializable goes to i1iL1ILlll1lL, and obj,
     * obj2 and obj3 go to IlLL11iiiIlLL, iilLiILi and IIILLlIi1IilI. For tag 0, for example, obj
     * is the EventListenerNotifications, obj2 the InterstitialError, and the Serializable and obj3
     * are the two strings.
     */
    public IlLL11iiiIlLL_2(int i, Serializable serializable, Object obj, Object obj2, Object obj3) {
        this.i1lLLiILI = i;
        this.IlLL11iiiIlLL = obj;
        this.iilLiILi = obj2;
        this.i1iL1ILlll1lL = serializable;
        this.IIILLlIi1IilI = obj3;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.i1lLLiILI) {
            case 0:
                String str = (String) this.IIILLlIi1IilI;
                // The consumed object is the listener to notify, while the error and both strings
                // were fixed when the instance was built.
                EventListenerNotifications.iilLiILi((EventListenerNotifications) this.IlLL11iiiIlLL, (InterstitialError) this.iilLiILi, (String) this.i1iL1ILlll1lL, str, (EventListener) obj);
                return;
            case 1:
                String str2 = (String) this.IIILLlIi1IilI;
                RewardedAdEventListenerNotifications.i1iL1ILlll1lL((RewardedAdEventListenerNotifications) this.IlLL11iiiIlLL, (RewardedError) this.iilLiILi, (String) this.i1iL1ILlll1lL, str2, (com.smaato.sdk.rewarded.EventListener) obj);
                return;
            case 2:
                // From this case on, the consumed object is cast to String and passed last, after
                // the stored parser state.
                ArrayXmlClassParser.i1iL1ILlll1lL((ArrayXmlClassParser) this.IlLL11iiiIlLL, (RegistryXmlParser) this.iilLiILi, (ArrayList) this.i1iL1ILlll1lL, (ArrayList) this.IIILLlIi1IilI, (String) obj);
                return;
            case 3:
                IconClicksParser.i1lLLiILI((RegistryXmlParser) this.IlLL11iiiIlLL, (IconClicks.Builder) this.iilLiILi, (ArrayList) this.i1iL1ILlll1lL, (ArrayList) this.IIILLlIi1IilI, (String) obj);
                return;
            case 4:
                VastTreeParser.i1lLLiILI((RegistryXmlParser) this.IlLL11iiiIlLL, (ArrayList) this.iilLiILi, (ArrayList) this.i1iL1ILlll1lL, (ArrayList) this.IIILLlIi1IilI, (String) obj);
                return;
            default:
                VerificationParser.iilLiILi((RegistryXmlParser) this.IlLL11iiiIlLL, (ArrayList) this.iilLiILi, (ArrayList) this.i1iL1ILlll1lL, (Verification.Builder) this.IIILLlIi1IilI, (String) obj);
                return;
        }
    }
}
