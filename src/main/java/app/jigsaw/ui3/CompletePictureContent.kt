/*
 * Lays out the finished picture in Compose: a full-size Box holds an AnimatedVisibility of
 * CompleteScreenSingletons.decorContent, shown by showDecor, and an AnimatedPicture of detail, and
 * SaveAndShareButtons follow. The buttons' modifier adds a graphicsLayer whose block is a
 * GraphicsLayerAction over progress, and their two callbacks are JigsawDetailAction objects over
 * detail and viewModel. Each of these objects is read back with iL1IlIiI(). It is rebuilt only
 * when that read returns Composer.i1lLLiILI (held in empty), or, for the callbacks, when detail or
 * viewModel is reported changed.
 */
package app.jigsaw.ui3

import animation.AnimationKt
import app.complete.share.SaveAndShareButtons
import app.jigsaw.ui2.GraphicsLayerAction
import app.promo.PictureResultViewModel
import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

import com.renleria.puzzle.data.model.JigsawDetail

class CompletePictureContent(
    val detail: JigsawDetail,
    val viewModel: PictureResultViewModel,
    val showDecor: MutableState<Boolean>,
    val progress: MutableFloatState,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 (changed = 2 gives 2 and 3 = 2) and
        // IIILLlIi1IilI() returns true, only Ill1L1lILi1() runs and nothing is emitted; changed =
        // 0 gives 0, so the content is built.
        if ((changed and 3) == 2 && composer.IIILLlIi1IilI()) {
            composer.Ill1L1lILi1()
        } else {
            val modifierE: Modifier = SizeKt.FillWholeMaxSize
            // The Box fills its parent and aligns children by Alignment.TopStart.
            val boxPolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val density: Int = composer.IIL11iiiI1()
            val currentCompositionLocalMap: CompositionLocalMap = composer.ILill1111LIIi()
            val materializeModifier: Modifier =
                ComposedModifierKt.materializeModifier(composer, modifierE)
            val function0: () -> ComposeUiNode = ComposeUiNode.Constructor
            // A null from I1IIilIii1l() leads to ComposablesKt.invalidApplier() before any node
            // work starts.
            if (composer.I1IIilIii1l() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.iILLIILii()
            // iIlIi1LIli() chooses between handing ComposeUiNode.Constructor to iiIliILiIL and
            // calling iLlll1lIIL; the same flag later forces the key-hash update.
            if (composer.iIlIi1LIli()) {
                composer.iiIliILiIL(function0)
            } else {
                composer.iLlll1lIIL()
            }
            Updater.set(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.set(composer, currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val function23: Function2<ComposeUiNode, Int, Unit> =
                ComposeUiNode.SetCompositeKeyHash
            // The int read at the start from IIL11iiiI1() is passed along with
            // ComposeUiNode.SetCompositeKeyHash only when iIlIi1LIli() is true or iL1IlIiI()
            // returns a different value.
            if (composer.iIlIi1LIli() || composer.iL1IlIiI() != density) {
                androidx.appcompat.view.menu.i1lLLiILI.I1IIilIii1l(
                    density,
                    composer,
                    density,
                    function23
                )
            }
            Updater.set(composer, materializeModifier, ComposeUiNode.SetModifier)
            AnimatedVisibilityKt.AnimatedVisibility(
                showDecor.value, null,
                AnimationKt.enterTransition(0, 3),
                null, null, CompleteScreenSingletons.decorContent, composer, 196608, 26
            )
            AnimationKt.AnimatedPicture(
                modifierE,
                detail, true, composer, 390
            )
            // Pairs with iILLIILii above; SaveAndShareButtons is emitted after this call, not as a
            // child of the Box.
            composer.iLIIIIilI1ilI()
            composer.IliiL1LliI1i(213741727)
            var compose7: Any? = composer.iL1IlIiI()
            val empty = Composer.i1lLLiILI
            // Only when iL1IlIiI() returns the empty object is a new GraphicsLayerAction with
            // variant 6 built and passed to Il1iIlL1L; any other returned object is cast and used
            // as the layer block.
            if (compose7 === empty) {
                compose7 = GraphicsLayerAction(progress, 6)
                composer.Il1iIlL1L(compose7)
            }

            composer.IlLL1ILilL()
            val modifierGraphicsLayer: Modifier = GraphicsLayerModifierKt.graphicsLayer(
                Modifier,
                compose7 as Function1<GraphicsLayerScope, Unit>
            )
            composer.IliiL1LliI1i(213758420)
            val changed44 = composer.MelneTro1l1ll(detail)
            val changed5 = composer.I11iLlLIiIi1l(viewModel)
            var compose8: Any? = composer.iL1IlIiI()
            // Both change checks have already run before this test; a fresh JigsawDetailAction
            // with variant 0 replaces the read-back one when detail or viewModel is reported
            // changed or the read returns empty.
            if (changed44 or changed5 || compose8 === empty) {
                compose8 = JigsawDetailAction(detail, viewModel, 0)
                composer.Il1iIlL1L(compose8)
            }
            val function01 = compose8 as Function0<Unit>

            composer.IlLL1ILilL()
            composer.IliiL1LliI1i(213745300)
            val changed6 = composer.MelneTro1l1ll(detail)
            // Kotlin's or on Booleans does not short-circuit, so I11iLlLIiIi1l(viewModel) runs
            // even when changed6 is already true, which matches the call sequence of the block
            // above.
            val changed7 = changed6 or composer.I11iLlLIiIi1l(viewModel)
            var compose9 = composer.iL1IlIiI()
            if (changed7 || compose9 === empty) {
                compose9 = JigsawDetailAction(detail, viewModel, 1)
                composer.Il1iIlL1L(compose9)
            }
            val function02 = compose9 as Function0<Unit>

            composer.IlLL1ILilL()
            // The buttons receive the layered modifier, then the variant 0 action, then the
            // variant 1 action.
            SaveAndShareButtons(
                modifierGraphicsLayer,
                function01,
                function02
            )
        }
    }
}
