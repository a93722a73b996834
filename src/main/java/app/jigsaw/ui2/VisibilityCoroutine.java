/*
 * Suspend lambda that, if a boolean State is true, hands the stored menuItem action to
 * Coroutines.launch$default together with the PanelConfig and the main dispatcher. create copies
 * the three captured values into an instance bound to the given continuation, and invoke builds
 * that instance and runs invokeSuspend with Unit.
 */
package app.jigsaw.ui2;

import androidx.compose.runtime.State;

import async.Coroutines;
import async.CoroutineScope;
import async.DispatcherRegistry;
import config.AppDispatchers;
import config.PanelConfig;
import continuation.Continuation2;
import coroutines.CoroutineSingletons;
import dispatch.MainDispatcher;
import scheduling.DefaultDispatcher;
import app.coroutines.SuspendLambda;
import util.ResultHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VisibilityCoroutine extends SuspendLambda implements Function2 {
    public final State label;
    public final PanelConfig control;
    public final Function0 menuItem;

    public VisibilityCoroutine(State label, PanelConfig control, Function0 menuItem, Continuation2 continuation) {
        super(2, continuation);
        this.label = label;
        this.control = control;
        this.menuItem = menuItem;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new VisibilityCoroutine(this.label, this.control, this.menuItem, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VisibilityCoroutine) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the result before the state is read.
        ResultHolder.throwOnFailure(result);
        // A false state ends the body with Unit and nothing is launched; the State must hold a
        // non-null Boolean, or the cast and unboxing throw.
        if (!((Boolean) this.label.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        MainDispatcher mainDispatcher = AppDispatchers.main;
        DelayedAction delayedAction = new DelayedAction(this.menuItem, null);
        // menuItem is wrapped in a DelayedAction with a null second argument, and the value
        // launch$default returns is not kept.
        Coroutines.launch$default(this.control, mainDispatcher, null, delayedAction, 2);
        return Unit.INSTANCE;
    }
}
