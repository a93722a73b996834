/*
 * Compose restart lambda. It calls BannerAd.Banner again with the modifier and packed value it
 * captured when the scope was recorded.
 */
package app.ads3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerContent implements Function2 {
    public final Modifier modifier;
    public final long packedValue;
    public final int changedFlags;

    public BannerContent(Modifier modifier, long packedValue, int changedFlags) {
        this.modifier = modifier;
        this.packedValue = packedValue;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerArg = (Composer) composer;
        // ORs 1 into the captured flags and passes them through updateChangedFlags, which is the
        // form a restarted scope passes on.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BannerAd.Banner(this.modifier, this.packedValue, composerArg, flags);
        return Unit.INSTANCE;
    }
}
