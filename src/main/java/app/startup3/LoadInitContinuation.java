/*
 * Coroutine frame for MainViewModel.loadInitData. It saves locals across suspension and re-enters
 * that method with itself as the continuation when resumed.
 */
package app.startup3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.renleria.puzzle.bean.InitBean;

public final class LoadInitContinuation extends ContinuationImpl {
    public Object L$0;
    public InitBean L$1;
    public boolean Z$0;
    public int label;
    public final MainViewModel owner;
    public Object result;

    public LoadInitContinuation(MainViewModel mainViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = mainViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this call as a resume, so the state machine continues from the saved
        // label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadInitData(null, false, this);
    }
}
