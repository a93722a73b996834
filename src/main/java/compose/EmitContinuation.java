package compose;

import continuations.Continuation2;
import coroutines.ContinuationImpl;
import flows.Emitter;

/**
 * emitter continuation
 */
public final class EmitContinuation extends ContinuationImpl {
    public final Emitter emitter;
    /**
     * result
     */
    public Object result;
    public int label;

    public EmitContinuation(Emitter emitter, Continuation2 completion) {
        this.emitter = emitter;
        super(completion);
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
        // Setting the sign bit marks a resumption, so emit continues from its saved label instead
        // of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
