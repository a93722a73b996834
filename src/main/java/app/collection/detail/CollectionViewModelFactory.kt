/*
 * Supplies the view-model provider with a CoinTask built from the given event data,
 * unchecked-casting it to whatever class is requested.
 */
package app.collection.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.memorycache.CollectionEvent

internal class CollectionViewModelFactory(private val data: CollectionEvent) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CoinTask(data) as T
    }
}
