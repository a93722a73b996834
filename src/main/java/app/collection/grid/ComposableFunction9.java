/*
 * Nine-argument callback extending BannerAdWrapper. Its parameters are three Booleans, a
 * Function0, a Function1, a value, a ContentSlot, a Composer and an Integer.
 */
package app.collection.grid;

import androidx.compose.runtime.Composer;

import app.lazy.BannerAdWrapper;
import app.lazy.ContentSlot;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ComposableFunction9 extends BannerAdWrapper {
    Object invokeComposable(Boolean param1, Boolean param2, Function0 param3, Function1 param4, Boolean param5,
                            Object param6, ContentSlot param7, Composer param8, Integer param9);
}
