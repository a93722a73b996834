/*
 * Content-receiving behavior that returns the offered content unchanged, so none of it is consumed
 * and the caller keeps handling all of it.
 */
package androidx.core.view;

import java.util.WeakHashMap;

public final class ILill1111LIIi implements OnReceiveContentViewBehavior {
    @Override // androidx.core.view.OnReceiveContentViewBehavior
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat contentInfoCompat) {
        WeakHashMap weakHashMap = ViewCompat.i1lLLiILI;
        return contentInfoCompat;
    }
}
