/*
 * Defers one call that hands a captured int and a captured object to a target chosen by an integer
 * code. Two constructors take the same four values in different parameter orders and store them
 * identically. run() casts the target and the argument to the types that the code expects. Codes 0
 * to 10 each have a case, and any other code goes to the default. Several cases fan out to
 * listeners. Code 1 walks a listener set itself, code 9 hands the walk to ListenerSet, and code 5
 * and the default forward to DRM session listeners.
 */
package app.dispatch;

import util.Callback;
import util.ListenerHolder;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.util.Pair;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.profileinstaller.DeviceProfileWriter;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.five_corp.ad.internal.movie.exoplayer.a;
import com.five_corp.ad.internal.o;
import com.inmobi.media.y1;
import com.inmobi.media.ya;
import com.smaato.sdk.interstitial.view.InterstitialAdDelegate;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.IiIiiiIlLIiLl_2;

import java.io.Serializable;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Runnable that passes a captured int and object to one of several targets;
 * {@link #opcode} selects which call {@link #run()} makes.
 */
public final class ListenerDispatchRunnable implements Runnable {

    /** Selects the call made by {@link #run()}. */
    public final int opcode;

    /** Held target — meaning depends on {@link #opcode}. */
    public final Object target;

    /** Captured event index / code — meaning depends on {@link #opcode}. */
    public final int index;

    /** Captured argument — meaning depends on {@link #opcode}. */
    public final Object argument;

    /**
     * In this constructor the index comes before the argument.
     */
    public ListenerDispatchRunnable(Object target, int index, Object argument, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.index = index;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Any code outside 0 to 10 reaches the default case. A target or argument of the wrong
        // type raises a ClassCastException at the cast inside the chosen case.
        switch (opcode) {
            case 0:
                int field13 = this.index;
                o field14 = (o) this.argument;
                ((a) this.target).a(field13, field14);
                return;
            case 1:
                CopyOnWriteArraySet<ListenerHolder> field16 = (CopyOnWriteArraySet<ListenerHolder>) this.target;
                // CopyOnWriteArraySet iterates over a snapshot. Listeners added or removed by the
                // callbacks do not disturb this loop, and listeners added after the loop starts
                // are not called.
                for (ListenerHolder listenerHolder : field16) {
                    // Released holders are skipped entirely: no flag is recorded for them and the
                    // callback is not invoked.
                    if (!listenerHolder.released) {
                        int field17 = this.index;
                        // -1 means there is no event flag to record
                        if (field17 != -1) {
                            listenerHolder.flags.add(field17);
                        }
                        // Each live holder is marked before its callback runs, so the mark stays
                        // set even if the callback throws. A throw also ends the loop, so the
                        // remaining holders are not reached.
                        listenerHolder.eventSent = true;
                        ((Callback) this.argument).invoke(listenerHolder.listener);
                    }
                }
                return;
            case 2: {
                ya field18 = (ya) this.argument;
                int field17 = this.index;
                y1.a((y1) this.target, field18, field17);
                return;
            }
            case 3:
                ActivityResultContract.SynchronousResult field19 = (ActivityResultContract.SynchronousResult) this.argument;
                // Only the contract's value is forwarded. The index is used as the request code
                // for dispatchResult.
                Serializable field20 = field19.value;
                ((ComponentActivity$activityResultRegistry$1) this.target).dispatchResult(this.index, field20);
                return;
            case 4:
                // Builds a failure result. The intent carries the SendIntentException under the
                // contract's extra and is dispatched with result code 0, which is
                // Activity.RESULT_CANCELED.
                Intent action = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.argument);
                ((ComponentActivity$activityResultRegistry$1) this.target).dispatchResult(this.index, 0, action);
                return;
            case 5: {
                DrmSessionEventListener.EventDispatcher field21 = (DrmSessionEventListener.EventDispatcher) this.target;
                // The window index and media period come from the dispatcher. The captured index
                // becomes the third argument of onDrmSessionAcquired, which is the session state.
                int field22 = field21.windowIndex;
                DrmSessionEventListener field23 = (DrmSessionEventListener) this.argument;
                int field17 = this.index;
                field23.onDrmSessionAcquired(field22, field21.mediaPeriodId, field17);
                return;
            }
            case 6:
                DeviceProfileWriter writer = (DeviceProfileWriter) this.target;
                writer.i1iL1ILlll1lL.i1lLLiILI(this.index, (Serializable) this.argument);
                return;
            case 7:
                Collection field24 = (Collection) this.argument;
                MaxAdPlacer.i1iL1ILlll1lL((MaxAdPlacer) this.target, this.index, field24);
                return;
            case 8: {
                Activity activity = (Activity) this.argument;
                int field17 = this.index;
                InterstitialAdDelegate.ilLLiIilIIl((InterstitialAdDelegate) this.target, activity, field17);
                return;
            }
            case 9:
                // The whole listener walk is handed to ListenerSet, with the index passed as the
                // event code.
                ListenerSet.iterateAndSendEvent((CopyOnWriteArraySet) this.target, this.index,
                        (ListenerSet.Event) this.argument);
                return;
            case 10: {
                Pair field25 = (Pair) this.argument;
                int field17 = this.index;
                IiIiiiIlLIiLl_2.ILill1111LIIi((IiIiiiIlLIiLl_2) this.target, field25, field17);
                return;
            }
            default: {
                io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener listener = (io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener) this.argument;
                int field17 = this.index;
                io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher.II1IlLi1iL(
                        (io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher) this.target,
                        listener, field17);
                return;
            }
        }
    }

    /**
     * This constructor fills the same fields as the first one, with the argument before the index.
     * Because the parameter types differ, the compiler can tell the two constructors apart without
     * ambiguity.
     */
    public ListenerDispatchRunnable(Object target, Object argument, int index, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
        this.index = index;
    }
}
