/*
 * Draws a small progress badge: a box that centres one child, sized through two SizeKt calls fed
 * the progress_layout_min_width dimension. The box is filled with AppColors.progressBackground and
 * rounded at the top-start corner, and also at the bottom-end corner when roundBottomEnd is set.
 * The child depends on progressProvider's value truncated to an Int: 100 or more shows the
 * progress_finished drawable, while anything lower shows the number followed by a percent sign in
 * medium weight. The box node is emitted directly through composer and Updater calls, and a
 * ProgressLayoutRestart holding the original arguments is registered at the end.
 */
package app.library.widget

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import app.div.handlers.TextUnitConverter
import app.jigsaw.ui2.ProgressLayoutRestart
import app.resources.DimenIds
import app.resources.DrawableIds
import app.theme.AppColors
import app.theme.AppFonts

/**
 * Slots: modifier uses mask 6, roundBottomEnd uses bits 16 and 32, and progressProvider uses mask
 * 384. A caller-cleared slot is filled with its true or false value from a composer comparison.
 */
fun showProgressLayout(
  changedParams: Int,
  composerParams: Composer,
  modifier: Modifier,
  progressProvider: () -> Number,
  roundBottomEnd: Boolean
) {
  val composer = composerParams.I1iIIilLII1ii(215532019)
  var changed = changedParams
  // The slot tests read changedParams rather than the widened changed; each step only adds bits to
  // other slots, so the outcome is the same.
  if (changedParams and 6 == 0) {
    changed =
        changedParams or
        if (composer.I11iLlLIiIi1l(modifier)) 4 else 2
  }
  // Shifting right by 4 and keeping two bits reads only bits 16 and 32, the same test as masking
  // with 48.
  if (changedParams shr 4 and 3 == 0) {
    changed = changed or if (composer.ILIi1L11I1l(roundBottomEnd)) 32 else 16
  }
  if (changedParams and 384 == 0) {
    changed =
        changed or if (composer.MelneTro1l1ll(progressProvider)) 256 else 128
  }
  // 147 is 146 plus bit 1. The body is skipped only when the slots hold 2, 16 and 128 and
  // IIILLlIi1IilI() returns true: changed 146 gives (146 and 147) xor 146 = 0.
  if (changed and 147 xor 146 != 0 || !composer.IIILLlIi1IilI()) {
    // progressProvider is called once per run of the body, and its value is truncated: 99.9 gives
    // 99 and the text 99%, while 100.0 gives the finished icon. Negative values also take the text
    // branch, for example -5%.
    val percent = progressProvider().toInt()
    val modifier1 =
        SizeKt.ILIi1L11I1l(
            SizeKt.Iililli1lI(modifier, null, 3),
            PrimitiveResources_androidKt.dimensionResource(
                DimenIds.progress_layout_min_width,
                composer),
            0.0f,
            2)
    val background = AppColors.progressBackground
    val topStartRadius =
        PrimitiveResources_androidKt.dimensionResource(
            DimenIds.progress_layout_round_top_start_size,
            composer)
    composer.IliiL1LliI1i(1479276474)
    // With roundBottomEnd false this radius is 0f, so only the top-start corner is rounded. The
    // shape takes top-start, top-end, bottom-end, bottom-start, with both other corners fixed at
    // 0f.
    val bottomEndRadius =
        if (roundBottomEnd)
            PrimitiveResources_androidKt.dimensionResource(
                DimenIds.progress_layout_round_bottom_end_size,
                composer)
        else 0.0f
    composer.II1LlIll1lL(false)
    // PaddingKt.ILill1111LIIi wraps the already background-filled modifier and receives the
    // horizontal padding dimension, then the vertical one.
    val modifier2 =
        PaddingKt.ILill1111LIIi(
            BackgroundKt.background(
                modifier1,
                background,
                RoundedCornerShapeKt.RoundedCornerShape(
                    topStartRadius,
                    0.0f,
                    bottomEndRadius,
                    0.0f,
                    10)),
            PrimitiveResources_androidKt.dimensionResource(
                DimenIds.progress_layout_padding_horizontal,
                composer),
            PrimitiveResources_androidKt.dimensionResource(
                DimenIds.progress_layout_padding_vertical,
                composer))
    // Center alignment with propagateMinConstraints false places the single child in the middle of
    // the box.
    val changed1 =
        BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
    val changed2 = composer.iiIIILl11i
    val changed3 = composer.iiill11iILl()
    val changed4 =
        ComposedModifierKt.materializeModifier(
            composer,
            modifier2)
    val factory = ComposeUiNode.Companion.Constructor
    composer.iILLIILii()
    if (!composer.illliIIl) {
      composer.iLlll1lIIL()
    } else {
      composer.iiIliILiIL(factory)
    }
    // The measure policy, composition locals and materialized modifier are written onto the node
    // in that order. Between the locals and the modifier, the composite key hash step runs only
    // when illliIIl is true or the value read back differs from changed2.
    Updater.set(
        composer,
        changed1,
        ComposeUiNode.Companion.SetMeasurePolicy)
    Updater.set(
        composer,
        changed3,
        ComposeUiNode.Companion.SetResolvedCompositionLocals)
    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
    if (composer.illliIIl || composer.iL1IlIiI() != changed2) {
      androidx.appcompat.view.menu.i1lLLiILI.II1LlI1i(changed2, composer, changed2, setCompositeKeyHash)
    }
    Updater.set(
        composer,
        changed4,
        ComposeUiNode.Companion.SetModifier)
    // The threshold is inclusive: exactly 100 shows the icon and no text.
    if (percent >= 100) {
      composer.IliiL1LliI1i(-1323138452)
      val iconModifier =
          SizeKt.size(
              Modifier,
              PrimitiveResources_androidKt.dimensionResource(
                  DimenIds.progress_layout_finished_icon_size,
                  composer))
      IconImage.render(
          DrawableIds.progress_finished,
          iconModifier,
          null,
          composer,
          0,
          4)
      composer.II1LlIll1lL(false)
    } else {
      composer.IliiL1LliI1i(-1322915841)
      // For example, percent 42 produces the text 42%.
      val text = "$percent%"
      // The text size is the progress_layout_text_size dimension converted to sp by
      // TextUnitConverter.toSp.
      val fontSize =
          TextUnitConverter.toSp(
              PrimitiveResources_androidKt.dimensionResource(
                  DimenIds.progress_layout_text_size,
                  composer))
      val fontFamily = AppFonts.primaryFontFamily
      val weight = FontWeight.Medium
      TextKt.Text(
          text,
          null,
          AppColors.progressText,
          fontSize,
          null,
          weight,
          fontFamily,
          0L,
          null,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          null,
          composer,
          1769856,
          0,
          130962)
      composer.II1LlIll1lL(false)
    }
    composer.II1LlIll1lL(true)
  } else {
    composer.Ill1L1lILi1()
  }
  // The restart block keeps the caller's changedParams and the constant 1, so a rerun repeats the
  // slot comparisons from scratch.
  val scopeUpdate: RecomposeScopeImpl? = composer.iiiI1llli()
  scopeUpdate?.block =
      ProgressLayoutRestart(
          modifier,
          roundBottomEnd,
          progressProvider,
          changedParams,
          1)
}
