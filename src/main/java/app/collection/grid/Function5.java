/*
 * Generic five-argument function type with untyped parameters and an untyped result.
 */
package app.collection.grid;

import kotlin.Function;

public interface Function5 extends Function {
    Object invoke(Object param1, Object param2, Object param3, Object param4, Object param5);
}
