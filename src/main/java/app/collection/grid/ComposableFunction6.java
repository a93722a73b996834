/*
 * Callback type taking a Boolean, a value, two functions, a Composer and an Integer.
 */
package app.collection.grid;

import androidx.compose.runtime.Composer;

import kotlin.Function;

public interface ComposableFunction6 extends Function {
    Object invokeComposable(Boolean param1, Object param2, Function param3, Function param4, Composer param5, Integer param6);
}
