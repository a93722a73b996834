package app.jigsaw.ui2

import androidx.compose.runtime.MutableState

/**
 * Puts what a control hands over into its state: the picture tapped in a collection's detail
 * (view model, state), or the value of kinds 4 and 5 (dialogs) and 9 to 11 (debug text fields).
 */
class CollectionSelectHandler(private val owner: Any?, private val target: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        ((if (target is MutableState<*>) target else owner) as MutableState<Any?>).value = value
    }
}
