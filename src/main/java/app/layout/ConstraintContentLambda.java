/*
 * Compose content lambda that draws one ColoredBox inside a ConstraintLayoutScope, tied to the
 * given reference. When the composer cannot skip, it builds a base modifier from SizeKt and
 * attaches the reference with a SizeConstraintBlock kept in the composer, so that block is reused
 * across recompositions. The box gets a square DpSize of padding by padding and the background
 * colour token.
 */
package app.layout;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.DpKt;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutScope;

import app.component.ColoredBoxKt;
import app.theme.ColorTokens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConstraintContentLambda implements Function2 {
    public final float padding;
    public final ConstraintLayoutScope scope;
    public final ConstrainedLayoutReference reference;
    public final float size;

    public ConstraintContentLambda(float f, ConstraintLayoutScope constraintLayoutScope, ConstrainedLayoutReference constrainedLayoutReference, float f2) {
        this.padding = f;
        this.scope = constraintLayoutScope;
        this.reference = constrainedLayoutReference;
        this.size = f2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits of the second argument are the change flags; only when they equal 2 and
        // the composer check passes is the drawing skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.IIILLlIi1IilI()) {
            composer.Ill1L1lILi1();
        } else {
            long background = ColorTokens.BACKGROUND;
            float f = this.padding;
            // Both sides use padding, so padding 8 gives an 8 by 8 dp square.
            long paddingSize = DpKt.DpSize(f, f);
            Modifier modifier = SizeKt.Iililli1lI(Modifier.Companion.ILIlLiLl1I, null, 3);
            composer.IliiL1LliI1i(2123393602);
            float f2 = this.size;
            boolean changed = composer.IiiiiI1li(f2);
            Object remembered = composer.iL1IlIiI();
            // A new SizeConstraintBlock is built and stored only when the composer reports size
            // changed or the stored value is Composer.Companion.i1lLLiILI; otherwise the earlier
            // block is reused.
            if (changed || remembered == Composer.Companion.i1lLLiILI) {
                remembered = new SizeConstraintBlock(f2);
                composer.Il1iIlL1L(remembered);
            }
            Function1 function1 = (Function1) remembered;
            composer.IlLL1ILilL();
            this.scope.getClass();
            ColoredBoxKt.ColoredBox(ConstraintLayoutScope.i1lLLiILI(modifier, this.reference, function1), 0, 0, paddingSize, background, null, composer, 24576);
        }
        return Unit.INSTANCE;
    }
}
