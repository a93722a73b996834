// Stand-in for androidx.lifecycle:lifecycle-viewmodel(-ktx): ViewModel, viewModelScope, ViewModelStore(Owner), ViewModelProvider.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Unlike the library, a provider made from an owner uses NewInstanceFactory, never the owner's
 * default factory, and reflection errors from that factory are not wrapped.
 */
abstract class ViewModel {
    internal var scope: CoroutineScope? = null
    protected open fun onCleared() {}
    internal fun clear() { scope?.cancel(); onCleared() }
}

val ViewModel.viewModelScope: CoroutineScope
    get() = synchronized(this) { scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope = it } }

open class ViewModelStore {
    private val map = HashMap<String, ViewModel>()
    fun put(key: String, vm: ViewModel) { map.put(key, vm)?.clear() }
    operator fun get(key: String): ViewModel? = map[key]
    fun clear() { map.values.forEach { it.clear() }; map.clear() }
}

interface ViewModelStoreOwner { val viewModelStore: ViewModelStore }

open class ViewModelProvider(private val store: ViewModelStore, private val factory: Factory) {
    constructor(owner: ViewModelStoreOwner, factory: Factory = NewInstanceFactory) : this(owner.viewModelStore, factory)

    interface Factory { fun <T : ViewModel> create(modelClass: Class<T>): T }

    object NewInstanceFactory : Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
    }

    operator fun <T : ViewModel> get(modelClass: Class<T>): T = get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.canonicalName, modelClass)

    @Suppress("UNCHECKED_CAST")
    operator fun <T : ViewModel> get(key: String, modelClass: Class<T>): T {
        val vm = store[key]
        if (modelClass.isInstance(vm)) return vm as T
        return factory.create(modelClass).also { store.put(key, it) }
    }
}
