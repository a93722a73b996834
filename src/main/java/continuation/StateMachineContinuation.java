/*
 * Continuation that stores the resumed result and then hands itself back to its StateMachine's
 * resume, so the machine can continue from the saved label.
 */
package continuation;

import coroutines.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    /**
     * The state machine writes this field, and the sign bit is set here on each resume.
     */
    public int label;
    public Object result;
    public final StateMachine machine;

    public StateMachineContinuation(StateMachine stateMachine, ContinuationImpl completion) {
        super(completion);
        this.machine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the state machine
        this.label |= Integer.MIN_VALUE;
        return this.machine.resume(this);
    }
}
