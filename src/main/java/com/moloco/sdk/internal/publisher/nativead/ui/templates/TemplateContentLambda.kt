/*
 * Lets a single class re-invoke any of five composables with stored arguments. The content code
 * chooses which one is called. There are three constructors: the general one takes the code from
 * the caller, the WebView one fixes it at 4, and the companion one fixes it at 3. Arguments are
 * kept as untyped keys and cast back only inside invoke, so the key types must match the code
 * chosen at construction. key2 is always the modifier, and key4 holds the flags, which are passed
 * on with bit 1 set.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import android.webkit.WebView

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

import nativemedium.NativeMediumConfig

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// content selects which composable this restart lambda re-invokes
class TemplateContentLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * 0 is NativeMedium, 1 is nativeTemplate, 2 is contentView, and 3 is companionAd. Any other
     * value, including the 4 set by the WebView constructor, renders the WebView.
     */
    val content: Int
    val key1: Any?
    val key2: Modifier
    /**
     * Meaning depends on content: a composable lambda, ad-choices config, callback, action, or
     * renderer config.
     */
    val key3: Any?
    val key4: Int

    constructor(
        view: WebView,
        modifier: Modifier,
        config: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RendererConfig,
        changed: Int
    ) : super(2) {
        content = 4
        key1 = view
        key2 = modifier
        key3 = config
        key4 = changed
    }

    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // A wrong key type for the chosen code fails here with ClassCastException, not at
        // construction.
        when (content) {
            0 -> NativeMediumTemplate.NativeMedium(
                key2,
                key1 as NativeMediumConfig,
                key3 as ComposableLambdaImpl,
                p1,
                key4 or 1
            )

            1 -> NativeTemplates.nativeTemplate(
                key2,
                key1 as NativeTemplateData,
                key3 as com.facebook.appevents.ilLLiIilIIl_2,
                p1,
                key4 or 1
            )

            2 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ContentViews.contentView(
                key2,
                key1 as String,
                key3 as Function1<Any?, Any?>,
                p1,
                key4 or 1
            )

            // Unlike the other branches, the modifier is passed third, after the renderer and
            // action.
            3 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.CompanionAdViews.companionAd(
                key1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionAdRenderer,
                key3 as Function0<Unit>,
                key2,
                p1,
                key4 or 1
            )

            else -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.WebViewContent.webView(
                key1 as WebView,
                key2,
                key3 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RendererConfig,
                p1,
                key4 or 1
            )
        }
    }

    /**
     * Callers must supply key1 and key3 with the types that the branch for content expects.
     */
    constructor(modifier: Modifier, key1: Any?, key3: Any?, key4: Int, content: Int) : super(2) {
        this.content = content
        key2 = modifier
        this.key1 = key1
        this.key3 = key3
        this.key4 = key4
    }

    constructor(
        renderer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionAdRenderer,
        action: Function0<Unit>,
        modifier: Modifier,
        changed: Int
    ) : super(2) {
        // Fixed at 3 so invoke casts key1 to CompanionAdRenderer and key3 to the action.
        content = 3
        key1 = renderer
        key3 = action
        key2 = modifier
        key4 = changed
    }
}
