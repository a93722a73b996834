// Stand-in for androidx.lifecycle:lifecycle-viewmodel-compose: viewModel() creates or reuses the owner's ViewModel.
@file:Suppress("UNCHECKED_CAST")
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * With no owner provided, the Context is used if it is a ViewModelStoreOwner, where the library
 * looks up the view tree's owner.
 */
object LocalViewModelStoreOwner {
    private val local = staticCompositionLocalOf<ViewModelStoreOwner?> { null }
    val current: ViewModelStoreOwner?
        @Composable get() = local.current ?: LocalContext.current as? ViewModelStoreOwner
    infix fun provides(owner: ViewModelStoreOwner) = local provides owner
}

@Composable
inline fun <reified VM : ViewModel> viewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" },
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras = CreationExtras.Empty,
): VM = viewModel(VM::class.java, viewModelStoreOwner, key, factory, extras)

@Composable
inline fun <reified VM : ViewModel> viewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" },
    key: String? = null,
    noinline initializer: CreationExtras.() -> VM,
): VM = viewModel(VM::class.java, viewModelStoreOwner, key, object : ViewModelProvider.Factory {
    // The initializer gets empty extras, never the owner's creation extras as in the library.
    override fun <T : ViewModel> create(modelClass: Class<T>) = CreationExtras.Empty.initializer() as T
})

@Composable
fun <VM : ViewModel> viewModel(
    modelClass: Class<VM>,
    viewModelStoreOwner: ViewModelStoreOwner,
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras = CreationExtras.Empty,
): VM = ViewModelProvider(viewModelStoreOwner, factory ?: ViewModelProvider.NewInstanceFactory).let { if (key != null) it[key, modelClass] else it[modelClass] }
