/*
 * Singleton composable body that draws the collection page content.
 */
package app.collection2;

import androidx.compose.runtime.Composer;

import collection.CollectionPageComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentFunction implements Function2 {

    public static final ComposeContentFunction instance = new ComposeContentFunction();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // Low two bits equal to 2 with a skipping composer means nothing changed: changed 6 gives
        // 2 and skips, while 7 gives 3 and draws.
        if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            CollectionPageComposable.content(0, composer2);
        }

        return Unit.INSTANCE;
    }
}
