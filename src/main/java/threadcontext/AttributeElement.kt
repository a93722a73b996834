package threadcontext

import kotlin.coroutines.CoroutineContext

/** A context element that gives a value to install on the thread that resumes the coroutine. */
interface AttributeElement : CoroutineContext.Element {
    fun evaluate(context: CoroutineContext): Any?
}
