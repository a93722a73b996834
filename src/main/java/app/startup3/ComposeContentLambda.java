/*
 * Holds the composable bodies for three pages, picked by pageIndex, as Function2 values that take
 * a Composer and a changed-flags int. Each branch first checks whether it can skip recomposition.
 * Otherwise it renders its page, and it builds any callbacks inside remembered groups so the same
 * callback objects survive recomposition. The three static instances are used as lambda bodies by
 * ScreenComposables and ComposableSingletons.
 */
package app.startup3;

import androidx.compose.runtime.Composer;

import app.gesture.AppLazyProvider;
import app.jigsaw.detail.PlayScreenKtKt;
import app.jigsaw.ui3.BannerItemKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public static final ComposeContentLambda MAIN_CONTENT = new ComposeContentLambda(0);
    public static final ComposeContentLambda PLAY_CONTENT = new ComposeContentLambda(1);
    public static final ComposeContentLambda SETTINGS_CONTENT = new ComposeContentLambda(2);
    /**
     * Selects the branch in invoke: 0 is main content, 1 is play and any other value is the banner
     * branch.
     */
    public final int pageIndex;

    public ComposeContentLambda(int i) {
        this.pageIndex = i;
    }

    public final Object invoke(Object first, Object second) {
        switch (this.pageIndex) {
            case 0:
                Composer composer = (Composer) first;
                // The low two bits of the changed flags equal 2 only when the caller reports no
                // parameter change. Together with getSkipping, that lets the whole group be
                // skipped. For example, flags 6 (binary 110) give 6 & 3 = 2, so the group is
                // skipped when the composer allows it.
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MainScreenKt.MainContent();
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // On first composition the slot holds the Empty sentinel, so a provider is created
                // and stored. Later recompositions read back the same instance, keeping callback
                // identity stable for PlayScreen.
                composer2.startReplaceGroup(-1123439142);
                Object remembered = composer2.rememberedValue();
                Composer.Companion companion = Composer.Companion;
                if (remembered == companion.getEmpty()) {
                    remembered = new AppLazyProvider(5);
                    composer2.updateRememberedValue(remembered);
                }
                Function0 firstAction = (Function0) remembered;
                composer2.endReplaceGroup();
                // A separate replace group with its own key gives the second callback its own
                // slot. Without it, the two remembered values would collide.
                composer2.startReplaceGroup(-1123436364);
                remembered = composer2.rememberedValue();
                if (remembered == companion.getEmpty()) {
                    remembered = new AppLazyProvider(6);
                    composer2.updateRememberedValue(remembered);
                }
                Function0 secondAction = (Function0) remembered;
                composer2.endReplaceGroup();
                PlayScreenKtKt.PlayScreen(firstAction, secondAction);
                return Unit.INSTANCE;
            // Catches every pageIndex other than 0 and 1, including SETTINGS_CONTENT's 2.
            default:
                Composer composer3 = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                composer3.startReplaceGroup(1891686588);
                Object remembered2 = composer3.rememberedValue();
                if (remembered2 == Composer.Companion.getEmpty()) {
                    remembered2 = new AppLazyProvider(7);
                    composer3.updateRememberedValue(remembered2);
                }
                Function0 action = (Function0) remembered2;
                composer3.endReplaceGroup();
                BannerItemKt.BannerItem(action);
                return Unit.INSTANCE;
        }
    }
}
