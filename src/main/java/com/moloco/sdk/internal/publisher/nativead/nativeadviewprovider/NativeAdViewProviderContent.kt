/*
 * Renders a native ad as a composable: when invoked with a modifier, it maps the stored ad data
 * through NativeAssetMapper into a NativeTemplateData and hands it to
 * NativeTemplates.nativeTemplate. All inputs are fixed at construction, so every invocation that
 * is not skipped rebuilds the template data from the same fields. The changed flags for the
 * modifier are computed first and decide whether rendering is skipped.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import callbacks.IndexedCallback

import assetclick.AssetIdClickListener

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.facebook.internal.Il1LLLiiILiL1_2
import com.moloco.sdk.internal.publisher.nativead.PrivacyClickHandler
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeTemplateData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeTemplates
import com.moloco.sdk.internal.publisher.nativead.ui.templates.TemplateAsset
import com.moloco.sdk.internal.publisher.nativead.ui.templates.TemplateStyle
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeMediaData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdController

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * onAssetIdClick is shared by all three mapper calls and by the IndexedCallback. adChoicesConfig
 * is passed to nativeTemplate unchanged.
 */
class NativeAdViewProviderContent(
    val ad: AdController,
    val nativeAd: NativeAdData,
    val onAssetIdClick: AssetIdClickListener,
    val titleModel: TemplateAsset,
    val mediaModel: NativeMediaData,
    val descriptionModel: TemplateAsset,
    val templateStyle: TemplateStyle,
    val showPrivacy: Boolean,
    val onPrivacyClick: PrivacyClickHandler,
    val adChoicesConfig: com.facebook.appevents.ilLLiIilIIl_2
) : Lambda<Unit>(3), Function3<Modifier, Composer, Int, Unit> {
    override fun invoke(
        p0: Modifier,
        p1: Composer,
        p2: Int
    ) {
        var localChanged = p2
        // Bits 14 hold the modifier's change state; when they are 0 the composer is asked, and 4
        // (changed) or 2 (same) is recorded.
        if (p2 and 14 == 0) {
            localChanged = p2 or if (p1.changed(p0)) 4 else 2
        }
        // Renders unless the modifier is unchanged and the composer allows skipping
        if (localChanged and 0x5b xor 0x12 != 0 || !p1.skipping) {
            // Only the modifier's bits (localChanged and 14) are forwarded, because the template
            // data is a fresh object on each call.
            NativeTemplates.nativeTemplate(
                p0,
                NativeTemplateData(
                    Il1LLLiiILiL1_2(ad, NativeAssetMapper.mapNativeAd(nativeAd, onAssetIdClick)),
                    titleModel,
                    NativeAssetMapper.mapMediaAsset(mediaModel, onAssetIdClick),
                    descriptionModel,
                    NativeAssetMapper.mapMediaContent(mediaModel, onAssetIdClick),
                    templateStyle,
                    when {
                        // With showPrivacy false the template receives null instead of the privacy
                        // handler.
                        showPrivacy -> onPrivacyClick
                        else -> null
                    },
                    IndexedCallback(onAssetIdClick, 10)
                ),
                adChoicesConfig,
                p1,
                localChanged and 14
            )
        } else p1.skipToGroupEnd()
    }
}
