/*
 * Reacts to one Interaction for a BannerAdWrapper node by starting coroutines in the node's scope.
 * create builds a fresh handler per interaction, and invokeSuspend picks the work. A press
 * replaces pressJob with a PressLambda, while a release or cancel replaces releaseJob with a
 * ReleaseLambda. The node's pressJob and releaseJob fields are the state shared across calls.
 */
package app.ui.indication;

import app.coroutines.SuspendLambda;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;

import coroutines.CoroutineSingletons;

import continuations.Continuation2;

import concurrency.Coroutines;
import concurrency.Job;

import results.ResultHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PressIndicationHandler extends SuspendLambda implements Function2 {
    public Object interaction;
    public final BannerAdWrapper node;

    public PressIndicationHandler(BannerAdWrapper node, Continuation2 completion) {
        super(2, completion);
        this.node = node;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // A new handler per call keeps each Interaction in its own instance while the node is
        // shared.
        PressIndicationHandler handler = new PressIndicationHandler(this.node, completion);
        handler.interaction = value;
        return handler;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Runs straight through without suspending and always returns Unit.
        return ((PressIndicationHandler) create((Interaction) o, (Continuation2) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHolder.throwOnFailure(result);
        Interaction interaction = (Interaction) this.interaction;
        boolean isPress = interaction instanceof PressInteraction.Press;
        BannerAdWrapper node = this.node;
        if (isPress) {
            long pressPosition = ((PressInteraction.Press) interaction).pressPosition;
            // Before a new press, i1lLLiILI(null) is called on the earlier release and press jobs,
            // and null fields are skipped.
            Job releaseJob = node.releaseJob;
            if (releaseJob != null) {
                releaseJob.i1lLLiILI(null);
            }
            Job pressJob = node.pressJob;
            if (pressJob != null) {
                pressJob.i1lLLiILI(null);
            }
            node.pressJob = Coroutines.launch(node.getCoroutineScope(), null, null, new PressLambda(node, pressPosition, null), 3);
        } else if (interaction instanceof PressInteraction.Release) {
            node.releaseJob = Coroutines.launch(node.getCoroutineScope(), null, null, new ReleaseLambda(node, null), 3);
        } else if (interaction instanceof PressInteraction.Cancel) {
            node.releaseJob = Coroutines.launch(node.getCoroutineScope(), null, null, new ReleaseLambda(node, null), 3);
        }
        return Unit.INSTANCE;
    }
}
