/*
 * Keeps process-wide static values: a singleton instance, one fixed prebuilt object shared by all
 * readers, and a mutable slot that starts null.
 */
package app.coroutines;

import org.jetbrains.annotations.NotNull;

public final class CoroutineContextHolder {
    @NotNull
    public static final CoroutineContextHolder instance =new CoroutineContextHolder();
    public static final com.facebook.applinks.i1iL1ILlll1lL_2 emptyContext = new com.facebook.applinks.i1iL1ILlll1lL_2(null, null, null, 2);
    public static com.facebook.applinks.i1iL1ILlll1lL_2 cachedContext;
}
