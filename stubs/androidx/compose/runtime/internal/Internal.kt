// Stand-in for Jetpack Compose runtime.internal: a composable lambda that runs its body with the current composer.
@file:Suppress("UNCHECKED_CAST")
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

interface ComposableLambda

/** Calls [block] with [args]; when they lack the composer and changed flags, adds the current ones. */
class ComposableLambdaImpl(val key: Int, val block: Any?, val tracked: Boolean) : ComposableLambda,
    Function0<Unit>, Function1<Any?, Unit>, Function2<Any?, Any?, Unit>, Function3<Any?, Any?, Any?, Unit>,
    Function4<Any?, Any?, Any?, Any?, Unit>, Function5<Any?, Any?, Any?, Any?, Any?, Unit> {
    private fun call(vararg args: Any?) {
        val a = if (args.size >= 2 && args[args.size - 2] is Composer) args else arrayOf(*args, currentComposer, 0)
        when (a.size) {
            2 -> (block as Function2<Any?, Any?, Any?>)(a[0], a[1])
            3 -> (block as Function3<Any?, Any?, Any?, Any?>)(a[0], a[1], a[2])
            4 -> (block as Function4<Any?, Any?, Any?, Any?, Any?>)(a[0], a[1], a[2], a[3])
            5 -> (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)(a[0], a[1], a[2], a[3], a[4])
            else -> (block as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>)(a[0], a[1], a[2], a[3], a[4], a[5])
        }
    }
    override fun invoke() = call()
    override fun invoke(p1: Any?) = call(p1)
    override fun invoke(p1: Any?, p2: Any?) = call(p1, p2)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = call(p1, p2, p3)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) = call(p1, p2, p3, p4)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?) = call(p1, p2, p3, p4, p5)
}

object ComposableLambdaKt {
    /**
     * Builds a new lambda on each call; Compose remembers it in the composition and only updates
     * its block.
     */
    @JvmStatic fun rememberComposableLambda(key: Int, block: Any?, composer: Composer) = ComposableLambdaImpl(key, block, true)
}

fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any?) = ComposableLambdaImpl(key, block, tracked)
