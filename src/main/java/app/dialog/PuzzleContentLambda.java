/*
 * Holds the arguments of one of four composable calls and replays that call when invoked with a
 * Composer and an Integer. Each constructor fixes caseIndex and stores its arguments in the shared
 * Object fields. invoke switches on caseIndex, casts the fields back to the types that constructor
 * took, and passes them on with the Composer and adjusted flags. A field's meaning therefore
 * depends on which constructor built the instance.
 */
package app.dialog;

import android.graphics.Rect;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.jigsaw.GridPosition;

import com.renleria.puzzle.data.model.JigsawDetail;
import com.renleria.puzzle.data.model.ProgressDetail;

import panel.PanelConfig;

import animation.AnimatedBoxState;

import puzzle.sound.ProgressBarPanel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PuzzleContentLambda implements Function2 {
    /**
     * Picks the branch in invoke. The first three constructors set 0, 1 and 2, and the fourth sets
     * 3, which lands in the default branch.
     */
    public final int caseIndex;
    public final Object modifier;
    public final Object detail;
    /**
     * A GridPosition when caseIndex is 0 to 2, and a Rect when caseIndex is 3.
     */
    public final Object extra;
    /**
     * A Function0 for case 0, an AnimatedBoxState for case 1, a List for case 2 and a Function1
     * for case 3. invoke casts it back to match, so the types stay paired with caseIndex.
     */
    public final Object onRetry;
    public final Object onSelect;
    /**
     * The flags given at construction. invoke ORs in 1 before passing them through
     * updateChangedFlags.
     */
    public final int changedFlags;

    public PuzzleContentLambda(Modifier modifier, JigsawDetail detail, GridPosition gridPosition, Function0 onRetry, Function1 onSelect, int changedFlags) {
        this.caseIndex = 0;
        this.modifier = modifier;
        this.detail = detail;
        this.extra = gridPosition;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    public PuzzleContentLambda(Modifier modifier, List list, GridPosition gridPosition, Function1 onSelect, AnimatedBoxState boxState, int changedFlags) {
        this.caseIndex = 1;
        this.modifier = modifier;
        this.detail = list;
        this.extra = gridPosition;
        this.onSelect = onSelect;
        this.onRetry = boxState;
        this.changedFlags = changedFlags;
    }

    /**
     * Here modifier holds a PanelConfig and detail holds a LazyListState rather than a Modifier
     * and a detail model.
     */
    public PuzzleContentLambda(PanelConfig modifier, LazyListState detail, List list, ListItemContent onSelect, GridPosition extra, int changedFlags) {
        this.caseIndex = 2;
        this.modifier = modifier;
        this.detail = detail;
        this.onRetry = list;
        this.onSelect = onSelect;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    public PuzzleContentLambda(ProgressDetail detail, Rect extra, Modifier modifier, Function1 onSelect, Function1 onRetry, int changedFlags) {
        this.caseIndex = 3;
        this.detail = detail;
        this.extra = extra;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                // Sets the lowest bit first (6 becomes 6 | 1 = 7) and then passes the result of
                // updateChangedFlags as the composable's last argument.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SelectRewardViews.RewardPanel((Modifier) this.modifier, (JigsawDetail) this.detail, (GridPosition) this.extra, (Function0) this.onRetry, (Function1) this.onSelect, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function1 select = (Function1) this.onSelect;
                AnimatedBoxState boxState = (AnimatedBoxState) this.onRetry;
                RewardList.RewardListContent((Modifier) this.modifier, (List) this.detail, (GridPosition) this.extra, select, boxState, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PanelConfig panelConfig = (PanelConfig) this.modifier;
                ListItemContent listItemContent = (ListItemContent) this.onSelect;
                GridPosition gridPosition = (GridPosition) this.extra;
                RewardList.PanelContent(panelConfig, (LazyListState) this.detail, (List) this.onRetry, listItemContent, gridPosition, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Reached for caseIndex 3, the only other value any constructor sets.
            default: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function1 select = (Function1) this.onSelect;
                Function1 retry = (Function1) this.onRetry;
                ProgressBarPanel.ProgressBar((ProgressDetail) this.detail, (Rect) this.extra, (Modifier) this.modifier, select, retry, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
