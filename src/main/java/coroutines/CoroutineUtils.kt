package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.coroutines.AdLifecycleObserver
import app.coroutines.SuspendContinuation

// Utility object for intercepting, unwrapping and creating coroutines.
// These helpers mirror what the kotlin compiler/stdlib does internally for
// startCoroutine/startCoroutineUninterceptedOrReturn but phrased in pure Kotlin.
object CoroutineUtils {

   // Starts a suspend lambda without interception, passing it [completion]
   // wrapped in a continuation chosen by the completion's context.
   @Suppress("UNCHECKED_CAST")
   fun invokeUnintercepted(
      startBlock: suspend (Any?) -> Any?,
      prevValue: Any?,
      completion: Continuation<Any?>
   ): Any? {
      // The completion's context picks the wrapper: an empty context gets EventBus, any other gets
      // ClickableExtKt, which is also handed that context. The result is either the block's value
      // or COROUTINE_SUSPENDED if it suspended.
      return if (completion.context == EmptyCoroutineContext)
         startBlock.startCoroutineUninterceptedOrReturn(prevValue, EventBus(completion))
      else
         startBlock.startCoroutineUninterceptedOrReturn(prevValue, ClickableExtKt(completion, completion.context))
   }

   // Returns the intercepted (e.g. dispatcher-redirected) version of [continuation].
   fun interceptedContinuation(continuation: Continuation<Any>): Continuation<Any> {
      // A continuation that is not a SuspendContinuation comes back unchanged.
      return (continuation as? SuspendContinuation)?.intercepted() ?: continuation
   }

   // Builds a new continuation that, when resumed, will run [continuationBlock]
   // with [suspendContinuation] as the receiver. The new continuation completes
   // into [completion].
   fun createUnintercepted(
      suspendContinuation: Continuation<Any>,
      completion: Continuation<Any>,
      continuationBlock: suspend (Any?) -> Any?
   ): Continuation<Any> {
      // An AdLifecycleObserver block builds its own continuation. Any other block is wrapped in a
      // type chosen by whether the completion's context is empty, as in invokeUnintercepted.
      val probeCompletion = if (continuationBlock is AdLifecycleObserver)
         continuationBlock.create(suspendContinuation, completion)
      else {
         if (completion.context == EmptyCoroutineContext)
            DividerKt(completion, suspendContinuation, continuationBlock)
         else
            ContextualCoroutine(completion, completion.context, continuationBlock, suspendContinuation)
      }
      return probeCompletion
   }
}
