package app.compose.content

import androidx.compose.runtime.Composable

/** Content composed for a scope, such as a pager's page. */
interface ComposableContent<T> {
    @Composable
    operator fun invoke(scope: T)
}
