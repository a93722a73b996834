package app.category.contract

import com.facebook.appevents.iLIIL1IiL1i

/** A category page: nothing loaded yet, or its pictures so far and whether the last page came. */
sealed class ListState {
    object Idle : ListState()
    data class Items(val items: List<Any?>, val noMore: Boolean) : ListState()
}

sealed class ListEvent {
    object Loading : ListEvent()
    object Loaded : ListEvent()
    object Error : ListEvent()
}

sealed class ListIntent : iLIIL1IiL1i() {
    object Load : ListIntent()
    object Retry : ListIntent()
    object Refresh : ListIntent()
}
