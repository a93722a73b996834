/*
 * Two composition locals carry the current shared-transition and animated-visibility scopes down
 * the tree. The extension functions install their receiver into the matching local for their
 * content, and the Provide functions read it back and run content with it as receiver. A read
 * therefore has to sit inside a matching install.
 */
package app.jigsaw.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

/**
 * Reading without an enclosing provider reaches this default and throws.
 */
val LocalAnimatedVisibilityScope = compositionLocalOf<AnimatedVisibilityScope> {
    error("Must be provided first")
}

val LocalSharedTransitionScope = compositionLocalOf<SharedTransitionScope> { error("Must be provided first") }

@Composable
fun ProvideAnimatedVisibilityScope(
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    return LocalAnimatedVisibilityScope.current.content()
}

@Composable
fun ProvideSharedTransitionScope(
    content: @Composable SharedTransitionScope.() -> Unit,
) {
    return LocalSharedTransitionScope.current.content()
}

@Composable
fun SharedTransitionScope.ProvideSharedTransitionContent(
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(LocalSharedTransitionScope provides this, content = content)
}

@Composable
fun AnimatedContentScope.ProvideAnimatedContentScope(
    content: @Composable () -> Unit,
) {
    // AnimatedContentScope extends AnimatedVisibilityScope, so it fills that local directly.
    CompositionLocalProvider(LocalAnimatedVisibilityScope provides this, content = content)
}
