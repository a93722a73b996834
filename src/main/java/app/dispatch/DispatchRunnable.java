/*
 * Defers one call that hands a fixed boolean to a target chosen by an integer code, so the call
 * can run later through the Runnable interface. The constructor stores the code, the target and
 * the boolean. run() casts the target to the type that its code expects and passes the boolean on.
 * Codes 0 to 11 each have their own case, and any other code uses the default case.
 */
package app.dispatch;

import util.UtilConstants;

import android.content.Context;
import android.view.ViewGroup;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.Ill1L1lILi1_2;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.applovin.impl.b4;
import com.five_corp.ad.internal.movie.exoplayer.a;
import com.inmobi.media.M9;
import com.inmobi.media.N3;
import com.inmobi.media.g8;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.yandex.mobile.ads.impl.hh;
import com.yandex.mobile.ads.impl.pe2;

import player.PlayerHolder;

import engine.RendererState;

import io.appmetrica.analytics.impl.Wb;
import io.bidmachine.util.Executable;
import io.bidmachine.util.appintents.IntentUtilsKt;

/**
 * Runnable that passes a captured boolean to one of several targets;
 * {@link #opcode} selects which call {@link #run()} makes.
 */
public final class DispatchRunnable implements Runnable {

    /** Selects the call made by {@link #run()}. */
    public final int opcode;

    /** Held target — meaning depends on {@link #opcode}. */
    public final Object target;

    /** Boolean payload — meaning depends on {@link #opcode}. */
    public final boolean flag;

    /**
     * The target must match the type that the chosen code casts to. A mismatch is only detected
     * when run() executes, where it raises a ClassCastException.
     */
    public DispatchRunnable(int opcode, Object target, boolean flag) {
        this.opcode = opcode;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // The fields are final, so every call to run() passes the same target and flag that were
        // given at construction.
        boolean v = this.flag;
        Object obj = this.target;
        // Codes outside 0 to 11 go to the default case, including negative codes. For example,
        // opcode 12 or -1 lands there.
        switch (opcode) {
            case 0:
                a field = (a) obj;
                field.b(v);
                return;
            case 1:
                IntentUtilsKt.i1iL1ILlll1lL((Executable) obj, v);
                return;
            case 2:
                Context field3 = (Context) obj;
                M9.a(field3, v);
                return;
            case 3:
                N3 field4 = (N3) obj;
                N3.a(field4, null, v);
                return;
            case 4:
                g8 field5 = (g8) obj;
                g8.II1IlLi1iL(field5, v);
                return;
            case 5:
                AudioRendererEventListener.EventDispatcher field6 = (AudioRendererEventListener.EventDispatcher) obj;
                int i = Util.SDK_INT;
                // The flag goes straight to the dispatcher's listener as the skip-silence-enabled
                // state, on whichever thread calls run().
                field6.listener.onSkipSilenceEnabledChanged(v);
                return;
            case 6:
                b4 field7 = (b4) obj;
                b4.I11iLlLIiIi1l(field7, v);
                return;
            case 7:
                VastVideoAdPlayerView field8 = (VastVideoAdPlayerView) obj;
                VastVideoAdPlayerView.IIILLlIi1IilI(field8, v);
                return;
            case 8:
                hh.a field9 = (hh.a) obj;
                hh.a.i1lLLiILI(field9, v);
                return;
            case 9:
                ViewGroup field10 = (ViewGroup) obj;
                pe2.i1lLLiILI(field10, v);
                return;
            case 10:
                PlayerHolder field11 = (PlayerHolder) obj;
                int i2 = UtilConstants.SDK_INT;
                // The flag is compared with the stored value first. For example, if enabled is
                // already true and v is true, nothing is written and no event is sent.
                RendererState rendererState = field11.player.state;
                // listeners are notified (event 23) only when the value changes
                if (rendererState.enabled != v) {
                    rendererState.enabled = v;
                    // The state is written before the event is built and sent, so the stored value
                    // already matches the event by the time listeners are notified.
                    Ill1L1lILi1_2 event = new Ill1L1lILi1_2(v, 2);
                    rendererState.listeners.sendEvent(23, event);
                }
                return;
            case 11:
                Wb field12 = (Wb) obj;
                Wb.a(field12, v);
                return;
            default:
                // This case treats both the target and the flag as belonging to the bidmachine
                // audio EventDispatcher, not the androidx one used in case 5.
                io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.iilLiILi(
                        (io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher) obj, v);
                return;
        }
    }
}
