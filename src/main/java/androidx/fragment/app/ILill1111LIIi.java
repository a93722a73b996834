/*
 * Consumer bound to a FragmentActivity that tells the activity's fragment controller its state is
 * no longer saved. Kind 0 expects a Configuration and any other kind expects an Intent. Both kinds
 * make the same call, and the argument is only cast, never read.
 */
package androidx.fragment.app;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;

public final class ILill1111LIIi implements Consumer {
    /**
     * Selects which argument type accept expects: 0 for Configuration, anything else for Intent.
     */
    public final int ILIlLiLl1I;
    public final FragmentActivity iIlIi1LIli;

    public ILill1111LIIi(FragmentActivity fragmentActivity, int i) {
        this.ILIlLiLl1I = i;
        this.iIlIi1LIli = fragmentActivity;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // A wrong argument type throws ClassCastException before noteStateNotSaved is reached.
        switch (this.ILIlLiLl1I) {
            case 0:
                Configuration newConfig = (Configuration) obj;
                FragmentActivity fragmentActivity = this.iIlIi1LIli;
                fragmentActivity.mFragments.noteStateNotSaved();
                return;
            default:
                Intent intent = (Intent) obj;
                FragmentActivity activity = this.iIlIi1LIli;
                activity.mFragments.noteStateNotSaved();
                return;
        }
    }
}
