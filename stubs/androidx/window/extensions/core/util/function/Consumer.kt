// Stand-in for the androidx.window.extensions types the project names.
package androidx.window.extensions.core.util.function

fun interface Consumer<T> { fun accept(t: T) }
