// Stand-in for androidx.lifecycle:lifecycle-runtime LifecycleRegistry: keeps the state and brings each observer to it.
package androidx.lifecycle

/**
 * Unlike the library, the provider is held strongly rather than weakly, and no call is checked to
 * run on the main thread.
 */
class LifecycleRegistry(private val provider: LifecycleOwner) : Lifecycle() {
    private class Entry(var state: State, val observer: LifecycleEventObserver)
    private val entries = LinkedHashMap<LifecycleObserver, Entry>()
    private var syncing = false
    private var again = false

    override var currentState: State = State.INITIALIZED
        set(value) { field = value; sync() }

    fun handleLifecycleEvent(event: Event) { currentState = event.targetState }

    override fun addObserver(observer: LifecycleObserver) {
        if (observer in entries) return
        entries[observer] = Entry(if (currentState == State.DESTROYED) State.DESTROYED else State.INITIALIZED, Lifecycling.lifecycleEventObserver(observer))
        sync()
    }

    override fun removeObserver(observer: LifecycleObserver) { entries.remove(observer) }

    private fun sync() {
        if (syncing) { again = true; return }
        syncing = true
        do {
            again = false
            val list = entries.entries.toList()
            for ((o, e) in if (list.any { it.value.state > currentState }) list.reversed() else list) {
                while (entries[o] === e && e.state != currentState) {
                    val ev = (if (e.state < currentState) Event.upFrom(e.state) else Event.downFrom(e.state)) ?: break
                    e.state = ev.targetState
                    e.observer.onStateChanged(provider, ev)
                }
            }
        } while (again)
        syncing = false
    }
}
