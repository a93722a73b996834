/*
 * Draws the main image inside a column of the medium native template. A padded, full-width
 * modifier is built and combined with the asset's behavior modifiers. The image is then drawn with
 * ContentScale.Fit and the description "main image". Rendering is skipped when the column scope is
 * unchanged and the composer permits skipping.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import images.AssetImage

import assetlayout.AssetModifiers

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class NativeMediumContent(
    val mediaContent: NativeTemplateData,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        p1: ColumnScope,
        p2: Composer,
        p3: Int
    ) {
        var localChanged = p3
        // If the scope's change bits (14) are unset, the composer is asked, and 4 or 2 is
        // recorded.
        if (p3 and 14 == 0) {
            localChanged = p3 or if (p2.changed(p1)) 4 else 2
        }
        // Renders unless the scope is unchanged and the composer allows skipping
        if (localChanged and 0x5b xor 0x12 != 0 || !p2.skipping) {
            // Padding from NativeMediumTemplate.contentPadding is applied to a fresh Modifier and
            // passed with true to the scope's i1lLLiILI. FillWholeMaxWidth is appended afterwards,
            // so it comes after the padding in the chain.
            val modifier = p1.i1lLLiILI(
                PaddingKt.ILill1111LIIi(
                    Modifier,
                    NativeMediumTemplate.contentPadding,
                    11
                ),
                true
            ).then(
                SizeKt.FillWholeMaxWidth
            )
            // The cast throws ClassCastException if mainImage holds anything other than a
            // TemplateAsset.
            val asset = mediaContent.mainImage as TemplateAsset
            AssetImage.image(
                asset.content,
                "main image",
                AssetModifiers.withBehavior(modifier, asset.behavior),
                ContentScale.Fit,
                p2,
                1572912,
                952
            )
        } else p2.skipToGroupEnd()
    }
}
