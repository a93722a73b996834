package state

import threadcontext.AttributeElement
import kotlin.coroutines.CoroutineContext

/** The thread-context values of one coroutine context, gathered element by element. */
class PagedState(val source: CoroutineContext, count: Int) {
    val values = arrayOfNulls<Any>(count)
    val elements = arrayOfNulls<AttributeElement>(count)
    var size = 0
}
