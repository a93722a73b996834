/*
 * Replays a call to CollectionHeadText when invoked with a Composer and an Integer, passing a
 * modifier, a label, a HeadState and four stored ints. The constructor copies its eight arguments
 * into fields in order, and invoke forwards seven of them.
 */
package app.jigsaw.ui;

import home.banner.HeadState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledComposeLambda implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final HeadState state;
    public final int index;
    public final int count;
    public final int errorMessage;
    public final int changedFlags;
    public final int changedExtra;

    /**
     * Parameters map by position: i to index, i2 to count, i3 to errorMessage, i4 to changedFlags
     * and i5 to changedExtra.
     */
    public LabeledComposeLambda(Modifier modifier, String str, HeadState headState, int i, int i2, int i3, int i4, int i5) {
        this.modifier = modifier;
        this.label = str;
        this.state = headState;
        this.index = i;
        this.count = i2;
        this.errorMessage = i3;
        this.changedFlags = i4;
        this.changedExtra = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer. Unboxing the second
        // throws NullPointerException if it is null.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedFlags is passed unchanged as an ordinary argument.
        CollectionHeadKt.CollectionHeadText(
                this.modifier,
                this.label,
                this.state,
                this.index,
                this.count,
                this.errorMessage,
                this.changedFlags);
        return Unit.INSTANCE;
    }
}
