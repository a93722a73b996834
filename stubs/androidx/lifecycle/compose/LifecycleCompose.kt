// Stand-in for androidx.lifecycle:lifecycle-runtime-compose: flows collected on the host's scope.
package androidx.lifecycle.compose

import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The lifecycle owner is ignored, so flows are collected for as long as they are composed, not
 * only while STARTED as in the library.
 */
val LocalLifecycleOwner = androidx.compose.ui.platform.LocalLifecycleOwner

fun <T> StateFlow<T>.collectAsStateWithLifecycle(lifecycleOwner: LifecycleOwner? = null): State<T> = collectAsState()
fun <T> Flow<T>.collectAsStateWithLifecycle(initialValue: T, lifecycleOwner: LifecycleOwner? = null): State<T> = collectAsState(initialValue)
