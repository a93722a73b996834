package content

import androidx.compose.runtime.Composable

/** Screen content laid out inside a scaffold's padding. */
interface ContentLambda<T> {
    @Composable
    operator fun invoke(padding: T)
}
