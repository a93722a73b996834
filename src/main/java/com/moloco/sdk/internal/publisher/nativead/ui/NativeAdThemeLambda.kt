/*
 * Stores arguments for one of two composables and calls that composable again when invoked with a
 * composer. The constructor used fixes type: the modifier constructor selects
 * NativeAdElements.element, and the content constructor selects AdRendererTheme.theme.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.AdRendererTheme

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// type selects which composable this restart lambda re-invokes
class NativeAdThemeLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    val type: Int
    val value: Any
    val title: Boolean
    /**
     * Despite its name, this holds the flag value that invoke passes on with its lowest bit set.
     */
    val description: Int

    constructor(modifier: Modifier, title: Boolean, description: Int) : super(2) {
        type = 0
        value = modifier
        this.title = title
        this.description = description
    }

    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // The cast of value works only because each constructor pairs type with the matching
        // value: a Modifier for 0, a ComposableLambdaImpl for 1.
        when (type) {
            0 -> NativeAdElements.element(
                value as Modifier,
                title,
                p1,
                description or 1
            )
            else -> AdRendererTheme.theme(
                title,
                value as ComposableLambdaImpl,
                p1,
                description or 1
            )
        }
    }

    constructor(title: Boolean, content: ComposableLambdaImpl, description: Int) : super(2) {
        type = 1
        this.title = title
        value = content
        this.description = description
    }
}
