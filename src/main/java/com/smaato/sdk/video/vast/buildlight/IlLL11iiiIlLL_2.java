/*
 * Holds the state for two steps of wrapper resolution and forwards the consumed VastResult to
 * WrapperResolver. The constructor used decides the step: the one taking a WrapperResolver sets
 * tag 0, and the one taking a HashSet, builder and ParseResult sets tag 1. The three Object fields
 * hold different types in each mode, so they are only cast back inside the matching branch.
 */
package com.smaato.sdk.video.vast.buildlight;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.HashSet;

public final class IlLL11iiiIlLL_2 implements NonNullConsumer {
    /**
     * Only the two constructors set this, to 0 or 1, so the default branch is exactly the tag 1
     * path.
     */
    public final int ILIlLiLl1I;
    /**
     * The downstream consumer is kept in both modes and handed to WrapperResolver unchanged.
     */
    public final NonNullConsumer iIlIi1LIli;

    public IlLL11iiiIlLL_2(HashSet hashSet, VastResult.Builder builder, ParseResult parseResult, NonNullConsumer nonNullConsumer) {
        this.ILIlLiLl1I = 1;
        this.I1iIIilLII1ii = hashSet;
        this.I1IIilIii1l = builder;
        this.II1LlI1i = parseResult;
        this.iIlIi1LIli = nonNullConsumer;
    }

    public final Object II1LlI1i;
    public final Object I1iIIilLII1ii;
    public final Object I1IIilIii1l;

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        switch (this.ILIlLiLl1I) {
            case 0:
                AdContainer adContainer = (AdContainer) this.II1LlI1i;
                VastResult vastResult = (VastResult) obj;
                // In tag 0 mode, I1iIIilLII1ii is the resolver, I1IIilIii1l the VastTree and
                // II1LlI1i the AdContainer.
                WrapperResolver.i1lLLiILI((WrapperResolver) this.I1iIIilLII1ii, this.iIlIi1LIli, (VastTree) this.I1IIilIii1l, adContainer, vastResult);
                return;
            default:
                VastResult vastResult2 = (VastResult) obj;
                // In tag 1 mode, the same slots hold the HashSet, the VastResult.Builder and the
                // ParseResult.
                WrapperResolver.IlLL11iiiIlLL((HashSet) this.I1iIIilLII1ii, (VastResult.Builder) this.I1IIilIii1l, (ParseResult) this.II1LlI1i, this.iIlIi1LIli, vastResult2);
                return;
        }
    }

    public IlLL11iiiIlLL_2(WrapperResolver wrapperResolver, NonNullConsumer nonNullConsumer, VastTree vastTree, AdContainer adContainer) {
        this.ILIlLiLl1I = 0;
        this.I1iIIilLII1ii = wrapperResolver;
        this.iIlIi1LIli = nonNullConsumer;
        this.I1IIilIii1l = vastTree;
        this.II1LlI1i = adContainer;
    }
}
