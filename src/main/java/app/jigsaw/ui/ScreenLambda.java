/*
 * Defers a call to one of ten composables by storing four arguments as plain Objects plus changed
 * flags, then casting them back when invoked with a Composer and an Integer. caseId, set at
 * construction, picks the target composable, and each branch expects its own types in the four
 * slots. Every branch forwards changedFlags with bit 0 set through updateChangedFlags.
 */
package app.jigsaw.ui;

import app.collection.detail.CoinTask;
import app.collection.detail.CollectionDetailScreen;
import app.daily.ui.ClickableExtKt;
import app.detail.DetailSection;
import app.dialog.SelectRewardViews;
import app.grid.ListItemState;
import app.jigsaw.GridPosition;
import app.jigsaw.ui2.SplashDialogKt;
import app.library.widget.ShareSaveDialogs;
import app.model.EventPayload;
import app.model.ListUiModel;
import app.puzzle.drag.BoardState;
import app.puzzle.result.ResultHolder;
import SYTEDOR.SplashStyle;
import app.state.StateHolderSaveable;
import home.banner.HeadState;

import android.graphics.Rect;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.renleria.puzzle.bean.CollectionBean;
import com.renleria.puzzle.data.model.CollectionDetail;
import com.renleria.puzzle.data.model.DailyDetail;
import com.renleria.puzzle.data.model.JigsawDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    // Selects which composable this lambda calls
    public final int caseId;
    /**
     * The four argument slots have no fixed type. Each case decides what they must hold, and a
     * mismatch only surfaces in invoke as a ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final int changedFlags;

    /**
     * In this positional constructor the flags come first and the case id second, followed by the
     * four slots in order.
     */
    public ScreenLambda(int i, int i2, Object obj, Object obj2, Object obj3, Object obj4) {
        this.caseId = i2;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
        this.changedFlags = i;
    }

    /**
     * This constructor stores its Function0 in thirdArg and its second Object in secondArg, so the
     * slots are not in parameter order. For case 2, ScreenLambda(a, f, s, g, flags, 2) makes
     * SplashDialog receive (a, f, s, g), because that branch reads thirdArg before secondArg.
     */
    public ScreenLambda(Object obj, Function0 function0, Object obj2, Function1 function1, int i, int i2) {
        this.caseId = i2;
        this.firstArg = obj;
        this.thirdArg = function0;
        this.secondArg = obj2;
        this.fourthArg = function1;
        this.changedFlags = i;
    }

    /**
     * Each branch uses the Integer only to unbox or type-check it, so a null there throws
     * NullPointerException before the composable runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        // The labels for 0 and 1 come after default, which Java allows. A matching label is always
        // taken, and default runs only for ids with no label, such as 9 or -1.
        switch (this.caseId) {
            case 2:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // With changedFlags 4, the composable receives updateChangedFlags(5).
                SplashDialogKt.SplashDialog((MutableState) this.firstArg, (Function0) this.thirdArg, (SplashStyle) this.secondArg, (Function1) this.fourthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ResultHolder.ResultContent((Modifier) this.firstArg, (JigsawDetail) this.secondArg, (MutableState) this.thirdArg, (BoardState) this.fourthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ShareSaveDialogs.RemoveWatermarkDialog((MutableState) this.firstArg, (MutableState) this.secondArg, (Function1) this.thirdArg, (Function1) this.fourthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Like case 2, this passes thirdArg ahead of secondArg, so a Function0 given to
                // the function-typed constructor lands in the composable's second parameter.
                ShareSaveDialogs.ShareSaveDialogContent((ListUiModel) this.firstArg, (Function0) this.thirdArg, (Function1) this.secondArg, (Function1) this.fourthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ClickableExtKt.DailyItem((DailyDetail) this.firstArg, (Rect) this.secondArg, (Modifier) this.thirdArg, (Function1) this.fourthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike cases 2 and 5, this passes the slots in stored order, so the GridPosition
                // must sit in secondArg and the Function0 in thirdArg.
                SelectRewardViews.RewardItem(
                        (JigsawDetail) this.firstArg,
                        (GridPosition) this.secondArg,
                        (Function0) this.thirdArg,
                        (Function1) this.fourthArg,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CollectionDetailScreen.CollectionDetailContent((CoinTask) this.firstArg, (StateHolderSaveable) this.secondArg, (ListItemState) this.thirdArg, (MutableState) this.fourthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Fallback for every id without a label. It expects a MutableState, an EventPayload
            // and two Function1 values in the four slots.
            default:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                DetailSection.Content((MutableState) this.firstArg, (EventPayload) this.secondArg, (Function1) this.thirdArg, (Function1) this.fourthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                CollectionItemKt.CollectionItem((Modifier) this.firstArg, (CollectionDetail) this.secondArg, (Rect) this.thirdArg, (Function1) this.fourthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 0:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CollectionHeadKt.CollectionHead((HeadState) this.firstArg, (CollectionBean) this.secondArg, (Function0) this.thirdArg, (Function0) this.fourthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
