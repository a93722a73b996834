/*
 * Adapts a ComposableLambdaImpl to a three-argument function taking a scope, a Composer and a
 * changed bitmask, with the opcode choosing how the arguments are read. Opcode 0 treats them as an
 * animated-visibility call, ignores the scope and invokes the content with only the composer.
 * Other opcodes treat the first argument as a pager page scope and apply a skip check. Unless the
 * call is skipped, they wrap the scope's state in a new PageScopeImpl and invoke the content with
 * it.
 */
package app.library.widget

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.pager.ComposePager

class ContentLambda(
    val content: ComposableLambdaImpl,
    val opcode: Int
): Function3<Any?,Any?,Any?,Unit>
{
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (opcode) {
            0 -> {
                @Suppress("UNUSED_VARIABLE")
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE")
                val changed = p3 as Int
                content.invoke(composer, 0)
            }
            else -> {
                val scope = p1 as ComposePager.PageScope
                val pageScope = p2 as Composer
                val changed = p3 as Int

                // Skip recomposition when the scope is unchanged and the composer allows skipping
                val dirty = if ((changed and 6) == 0) changed or (if (pageScope.changed(scope)) 4 else 2) else changed
                // Skipping needs dirty and 0x13 to equal 18, meaning bits 16 and 2 set and bit 1
                // clear, and the composer must allow skipping. With dirty=2 the mask gives 2, so
                // the content runs.
                if ((dirty and 0x13) == 18 && pageScope.skipping) {
                    pageScope.skipToGroupEnd()
                } else {
                    // Each non-skipped call builds a fresh PageScopeImpl from the incoming scope's
                    // state rather than passing the scope itself.
                    val namedPageScope = ComposePager.PageScopeImpl(scope.state,)
                    content.invoke(namedPageScope, pageScope, 0)
                }
            }
        }
    }
}
