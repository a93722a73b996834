// Stand-in for androidx.activity OnBackPressedDispatcher/OnBackPressedCallback: the last enabled callback handles back.
package androidx.activity

abstract class OnBackPressedCallback(var isEnabled: Boolean) {
    internal var dispatcher: OnBackPressedDispatcher? = null
    abstract fun handleOnBackPressed()
    /**
     * Removes only from the last dispatcher it was added to; androidx removes it from every
     * dispatcher.
     */
    fun remove() { dispatcher?.callbacks?.remove(this) }
}

class OnBackPressedDispatcher(private val fallback: Runnable? = null) {
    internal val callbacks = ArrayList<OnBackPressedCallback>()
    fun addCallback(callback: OnBackPressedCallback) { callback.dispatcher = this; callbacks += callback }
    fun onBackPressed() { callbacks.lastOrNull { it.isEnabled }?.handleOnBackPressed() ?: fallback?.run() }
}
