/*
 * Defers a call to one of two composables, UnlockButton or SplashContent. It captures their
 * arguments in fields and replays them when invoked with a Composer and an Integer. The
 * constructor used fixes caseId: the Function0 constructor picks UnlockButton (0) and the
 * SplashStyle constructor picks SplashContent (1).
 */
package app.jigsaw.ui;

import app.jigsaw.ui2.SplashContentKt;
import SYTEDOR.SplashStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    // Selects which composable this lambda calls
    public final int caseId;
    public final Modifier modifier;
    /**
     * Holds a Function0 for case 0 and a SplashStyle for case 1, and invoke casts it back to the
     * type its case expects.
     */
    public final Object content;
    public final int key;
    public final boolean enabled;
    /**
     * Bit 0 is ORed in on every call before updateChangedFlags, so stored flags of 6 are handed
     * over as 7.
     */
    public final int changedFlags;

    public ComposeLambda(Modifier modifier, SplashStyle splashStyle, int i, boolean z, int i2) {
        this.caseId = 1;
        this.modifier = modifier;
        this.content = splashStyle;
        this.key = i;
        this.enabled = z;
        this.changedFlags = i2;
    }

    public ComposeLambda(Modifier modifier, boolean enabled, int key, Function0 content, int changedFlags) {
        this.caseId = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.key = key;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.caseId) {
            case 0:
                // Only the Composer is used. The second argument is cast to Integer and otherwise
                // ignored, so a null or non-Integer value throws.
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                UnlockButtonKt.UnlockButton(this.modifier, this.enabled, this.key, (Function0) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SplashContentKt.SplashContent(this.modifier, (SplashStyle) this.content, this.key, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
