package app.startup3;

import app.coroutines.ContinuationBase;

public final class ResumableContinuation extends ContinuationBase {
    public MainViewModel outerOwner;
    public boolean suspendedFlag;
    public final MainViewModel owner;
    public Object result;
    public int state;
    public String tag;

    public ResumableContinuation(MainViewModel owner, ContinuationBase cont) {
        super(cont);
        MainViewModel mainViewModel = owner;
        this.owner = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.handleLoadFailure(null, false, this);
    }
}
