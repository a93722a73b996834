/*
 * One object that serves as a callback for three interfaces. It stores a target, an int, an old
 * value and a new value, then replays them together with an object supplied later. Method a
 * ignores kind and always forwards to r0.I11iLlLIiIi1l. Method invoke uses kind to choose: 1 sends
 * the values to the ed1/tw branch, and anything else sends them to the media3
 * DefaultAnalyticsCollector branch. Every forwarded call passes the values in the same order:
 * target, value, old, new, then the supplied object.
 */
package com.applovin.impl;

import com.yandex.mobile.ads.impl.co0;
import com.yandex.mobile.ads.impl.ed1;
import com.yandex.mobile.ads.impl.tw;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class IIiiL1IiiiL_2 implements gc.a, co0.a, ListenerSet.Event {
    public final int ILIlLiLl1I;
    public final Object I1iIIilLII1ii;
    public final int iIlIi1LIli;
    public final Object I1IIilIii1l;
    public final Object II1LlI1i;

    /**
     * The constructor takes value first and kind second, which is the reverse of the field order.
     */
    public IIiiL1IiiiL_2(int value, int kind, Object target, Object oldValue, Object newValue) {
        this.ILIlLiLl1I = kind;
        this.I1iIIilLII1ii = target;
        this.iIlIi1LIli = value;
        this.I1IIilIii1l = oldValue;
        this.II1LlI1i = newValue;
    }

    @Override // com.applovin.impl.gc.a
    public void a(Object obj) {
        qh.f newInfo = (qh.f) this.II1LlI1i;
        s0 listener = (s0) obj;
        r0.I11iLlLIiIi1l((s0.a) this.I1iIIilLII1ii, this.iIlIi1LIli, (qh.f) this.I1IIilIii1l, newInfo, listener);
    }

    @Override
    public void invoke(Object obj) {
        // Casts are checked only here, so the stored objects must match the branch that kind
        // selects, or ClassCastException follows.
        switch (this.ILIlLiLl1I) {
            case 1:
                ed1.c newState = (ed1.c) this.II1LlI1i;
                tw.Ill1L1lILi1((com.yandex.mobile.ads.impl.ub.a) this.I1iIIilLII1ii, this.iIlIi1LIli, (ed1.c) this.I1IIilIii1l, newState, (com.yandex.mobile.ads.impl.ub) obj);
                return;
            default:
                Player.PositionInfo newPosition = (Player.PositionInfo) this.II1LlI1i;
                DefaultAnalyticsCollector.iIiIi1lLIl1((AnalyticsListener.EventTime) this.I1iIIilLII1ii, this.iIlIi1LIli, (Player.PositionInfo) this.I1IIilIii1l, newPosition, (AnalyticsListener) obj);
                return;
        }
    }
}
