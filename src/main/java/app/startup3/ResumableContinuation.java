/*
 * Holds the suspended state of MainViewModel.handleLoadFailure. On resume it saves the result and
 * calls back into that method with itself as the continuation.
 */
package app.startup3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public MainViewModel outerOwner;
    public boolean suspendedFlag;
    public final MainViewModel owner;
    public Object result;
    public int state;
    public String tag;

    public ResumableContinuation(MainViewModel owner, ContinuationImpl cont) {
        super(cont);
        MainViewModel mainViewModel = owner;
        this.owner = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The high bit in state tells handleLoadFailure it is being resumed, not called fresh.
        this.state |= Integer.MIN_VALUE;
        return this.owner.handleLoadFailure(null, false, this);
    }
}
