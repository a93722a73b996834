/*
 * Recomposition callback for a single library item. It keeps the arguments of
 * LibraryItemKt.LibraryItemContent and, when invoked, calls that function again with the stored
 * modifier, detail, selection flag, guide, bounds and click handler.
 */
package app.library.ui;

import android.graphics.Rect;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.renleria.puzzle.data.model.LibraryDetail;

import app.guide.GuideController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LibraryItemLambda implements Function2 {
    public final LibraryDetail detail;
    public final int changedFlags;
    public final Rect bounds;
    public final GuideController guide;
    public final Function1 onClick;
    public final Modifier modifier;
    public final boolean selected;

    /**
     * The parameter z is stored as selected and i as changedFlags; the parameter order differs
     * from the order in which the fields are declared.
     */
    public LibraryItemLambda(Modifier modifier, LibraryDetail libraryDetail, boolean z, GuideController guideController, Rect rect, Function1 function1, int i) {
        this.modifier = modifier;
        this.detail = libraryDetail;
        this.selected = z;
        this.guide = guideController;
        this.bounds = rect;
        this.onClick = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // The incoming changed value is dropped.
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LibraryItemKt.LibraryItemContent(this.modifier, this.detail, this.selected, this.guide, this.bounds, this.onClick);
        return Unit.INSTANCE;
    }
}
