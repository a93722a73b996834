/*
 * Holds the state a suspending emit needs to resume: the collector it emits to, the last result
 * passed in, and a label word. When resumed, invokeSuspend records the result, sets the label's
 * sign bit and calls emit again with a null value, handing itself over as the continuation.
 */
package compose;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * emitter continuation
 */
public final class EmitContinuation extends ContinuationImpl {
    public final FlowCollector emitter;
    /**
     * result
     */
    public Object result;
    public int label;

    public EmitContinuation(FlowCollector emitter, Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    /**
     * invoke suspend
     *
     * @param result result
     * @return result
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this continuation as being resumed, while the OR leaves the lower
        // state bits of the label as they were.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
