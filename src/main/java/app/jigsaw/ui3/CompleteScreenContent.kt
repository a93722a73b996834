/*
 * Builds the completion screen inside a BoxScope. It draws an optional full-size background from
 * content.splashIcons.background, a decor image pinned to the top centre, and a full-size Column.
 * The Column holds a centred Box wrapping ContentBox, which runs CompletePictureContent with the
 * same detail, viewModel, showDecor and progress. Below that Box comes a full-width
 * ButtonWithIconAndText labelled with more_puzzle. The button's modifier adds a graphicsLayer
 * built from GraphicsLayerAction over progress, and its click action is a StateActionLambda over
 * dialogState.
 */
package app.jigsaw.ui3

import app.jigsaw.ui2.GraphicsLayerAction
import app.jigsaw.ui2.StateActionLambda
import app.promo.PictureResultViewModel
import app.resources.AppResources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PrimitiveResources_androidKt

import com.renleria.puzzle.data.model.JigsawDetail

import content.BoxContent
import widget.ContentBox
import SYTEDOR.SplashStyle
import widget.ButtonWithIconAndText
import app.library.widget.IconImage

class CompleteScreenContent(
    val content: SplashStyle,
    val detail: JigsawDetail,
    val viewModel: PictureResultViewModel,
    val showDecor: MutableState<Boolean>,
    val progress: MutableFloatState,
    val dialogState: MutableState<Boolean>,
) : BoxContent {
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any {
        // The three arguments arrive untyped and are cast, so a scope that is not a BoxScope or a
        // composer that is not a Composer throws ClassCastException here.
        val boxScope = scope as BoxScope
        val composer = composerArg as Composer
        var i = (changedArg as Number).toInt()
        // When the 2 and 4 bits of i are both clear, I11iLlLIiIi1l(boxScope) decides whether 4 or
        // 2 is set; for example changedArg 0 becomes 4 or 2.
        if ((i and 6) == 0) {
            i = i or if (composer.I11iLlLIiIi1l(boxScope)) 4 else 2
        }
        // The mask 0x13 keeps the 1, 2 and 16 bits, and only the pattern 0x12 allows the
        // Ill1L1lILi1 path. Tracing changedArg 0x10: i becomes 0x12 when I11iLlLIiIi1l returns
        // false, and 0x12 and 0x13 = 0x12; with 4 instead, 0x14 and 0x13 = 0x10, and the content
        // is built.
        if ((i and 0x13) == 0x12 && composer.IIILLlIi1IilI()) {
            composer.Ill1L1lILi1()
        } else {
            composer.IliiL1LliI1i(-2129127658)
            val bgIcon: Int = content.splashIcons.background
            // A background id of 0 emits no background image; any other id is drawn with
            // ContentScale.Crop over the whole box, beneath the children that follow.
            if (bgIcon != 0) {
                IconImage.render(
                    bgIcon, SizeKt.FillWholeMaxSize,
                    ContentScale.Crop, composer, 432, 0
                )
            }
            composer.IlLL1ILilL()
            // The decor is aligned TopCenter through the BoxScope call, then sized from the
            // complete_decor height and width dimens and stretched with FillBounds, so those two
            // dimens set its aspect ratio rather than the drawable.
            IconImage.render(
                AppResources.DrawableIds.complete_decor,
                SizeKt.width(
                    SizeKt.height(
                        boxScope.i1lLLiILI(
                            Modifier,
                            Alignment.TopCenter
                        ),
                        PrimitiveResources_androidKt.dimensionResource(
                            AppResources.DimenIds.complete_decor_height,
                            composer
                        )
                    ),
                    PrimitiveResources_androidKt.dimensionResource(
                        AppResources.DimenIds.complete_decor_width,
                        composer
                    )
                ),
                ContentScale.FillBounds,
                composer, 0x180, 0
            )
            val modifierE: Modifier = SizeKt.FillWholeMaxSize
            // The Column's children stack from the top and are centred horizontally, and the
            // column itself fills the whole box.
            val columnPolicy: MeasurePolicy =
                ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 0)
            val density: Int = composer.IIL11iiiI1()
            val currentCompositionLocalMap: CompositionLocalMap = composer.ILill1111LIIi()
            val materializeModifier: Modifier =
                ComposedModifierKt.materializeModifier(composer, modifierE)
            val function0: () -> ComposeUiNode = ComposeUiNode.Constructor
            if (composer.I1IIilIii1l() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.iILLIILii()
            if (composer.iIlIi1LIli()) {
                composer.iiIliILiIL(function0)
            } else {
                composer.iLlll1lIIL()
            }
            val function2: Function2<ComposeUiNode, MeasurePolicy, Unit> =
                ComposeUiNode.SetMeasurePolicy
            Updater.set(composer, columnPolicy, function2)
            val function22: Function2<ComposeUiNode, CompositionLocalMap, Unit> =
                ComposeUiNode.SetResolvedCompositionLocals
            Updater.set(composer, currentCompositionLocalMap, function22)
            val function23: Function2<ComposeUiNode, Int, Unit> =
                ComposeUiNode.SetCompositeKeyHash
            if (composer.iIlIi1LIli() || composer.iL1IlIiI() != density) {
                androidx.appcompat.view.menu.i1lLLiILI.I1IIilIii1l(
                    density,
                    composer,
                    density,
                    function23
                )
            }
            val function24: Function2<ComposeUiNode, Modifier, Unit> =
                ComposeUiNode.SetModifier
            Updater.set(composer, materializeModifier, function24)
            // The modifier starts at full width and zero height and goes through
            // ColumnScope.i1lLLiILI before it becomes the inner Box's modifier.
            val modifierE2: Modifier =
                ColumnScope.i1lLLiILI(SizeKt.height(SizeKt.FillWholeMaxWidth, 0))
            val boxPolicy: MeasurePolicy =
                BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val density2: Int = composer.IIL11iiiI1()
            val currentCompositionLocalMap2: CompositionLocalMap =
                composer.ILill1111LIIi()
            val materializeModifier2: Modifier =
                ComposedModifierKt.materializeModifier(composer, modifierE2)
            if (composer.I1IIilIii1l() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.iILLIILii()
            if (composer.iIlIi1LIli()) {
                composer.iiIliILiIL(function0)
            } else {
                composer.iLlll1lIIL()
            }
            // The inner Box reuses the column's setter functions and ComposeUiNode.Constructor,
            // but takes its own density2 value, locals map and materialized modifier.
            Updater.set(composer, boxPolicy, function2)
            Updater.set(composer, currentCompositionLocalMap2, function22)
            if (composer.iIlIi1LIli() || composer.iL1IlIiI() != density2) {
                androidx.appcompat.view.menu.i1lLLiILI.I1IIilIii1l(
                    density2,
                    composer,
                    density2,
                    function23
                )
            }
            Updater.set(composer, materializeModifier2, function24)
            // Picture area: decor animation, the picture and the share/save buttons
            ContentBox(modifierE) {
                // With 0 as changed, (0 and 3) is 0, never 2, so CompletePictureContent always
                // takes its building branch; a new instance is created on every run of this block.
                CompletePictureContent(detail, viewModel, showDecor, progress)(composer, 0)
            }
            // Pairs with the inner Box's iILLIILii; the button below goes into the Column after
            // the Box.
            composer.iLIIIIilI1ilI()
            // The default_button_margin dimension fills the first and third padding slots, 0.0f
            // the second and complete_more_puzzle_button_padding_bottom the fourth; full width is
            // applied after the padding.
            val modifierE3: Modifier = PaddingKt.padding(
                Modifier,
                PrimitiveResources_androidKt.dimensionResource(
                    AppResources.DimenIds.default_button_margin,
                    composer
                ),
                0.0f,
                PrimitiveResources_androidKt.dimensionResource(
                    AppResources.DimenIds.default_button_margin,
                    composer
                ),
                PrimitiveResources_androidKt.dimensionResource(
                    AppResources.DimenIds.complete_more_puzzle_button_padding_bottom,
                    composer
                ),
                2
            ).then(SizeKt.FillWholeMaxWidth)
            composer.IliiL1LliI1i(1355244825)
            var compose10 = composer.iL1IlIiI()
            val empty = Composer.i1lLLiILI
            // GraphicsLayerAction variant 5 over progress is built only when iL1IlIiI() returns
            // the empty object, then stored with Il1iIlL1L.
            if (compose10 === empty) {
                compose10 = GraphicsLayerAction(progress, 5)
                composer.Il1iIlL1L(compose10)
            }
            composer.IlLL1ILilL()
            val modifierGraphicsLayer2: Modifier = GraphicsLayerModifierKt.graphicsLayer(
                modifierE3, compose10 as Function1<GraphicsLayerScope, Unit>
            )
            val morePuzzle: Int = AppResources.StringIds.more_puzzle
            composer.IliiL1LliI1i(1355248792)
            // ILIi1L11I1l is asked about the constant true. That result, or an empty read,
            // triggers a new StateActionLambda variant 23 over dialogState, which is cast to
            // MutableState<Any?> to fit that constructor.
            val changed4 = composer.ILIi1L11I1l(true)
            var compose11 = composer.iL1IlIiI()
            if (changed4 || compose11 === empty) {
                compose11 = StateActionLambda(dialogState as MutableState<Any?>, 23)
                composer.Il1iIlL1L(compose11)
            }
            composer.IlLL1ILilL()
            ButtonWithIconAndText(
                modifierGraphicsLayer2,
                morePuzzle,
                onClick = compose11 as Function0<Unit>
            )
            // Pairs with the Column's iILLIILii and ends the node that holds the picture Box and
            // the button.
            composer.iLIIIIilI1ilI()
        }
        return Unit
    }
}
