/*
 * Coroutine frame for MainViewModel.publishInitState. Its fields hold values saved across
 * suspension points, and resuming calls back into that method with this frame as the continuation.
 */
package app.startup3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.state.LoadPhase;
import com.renleria.puzzle.bean.InitBean;

public final class DetailLoadContinuation extends ContinuationImpl {
    public boolean Z$0;
    public LoadPhase loadState;
    public Object result2;
    public MainViewModel result;
    public int label;
    public InitBean initBean;
    public final MainViewModel owner;

    public DetailLoadContinuation(MainViewModel mainViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = mainViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        // Sets the sign bit of label, the marker Kotlin suspend state machines test to tell a
        // resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Passes nulls and false for the ordinary arguments; the saved values travel in this frame
        // instead.
        return this.owner.publishInitState(null, null, false, this);
    }
}
