/*
 * Replays a composable that takes a single Function0 callback, chosen by caseIndex from seven
 * targets spread over ten case numbers. The constructor captures the case number, the callback and
 * a flag word. invoke sets bit 0 of the flags, passes them through updateChangedFlags, and calls
 * the target with the current composer. Several case numbers share a target: 1 and 2 both call
 * DetailButton, 5 and 6 both call CollectionDataContent, and 7 and 8 both call ActionPanel.
 */
package app.jigsaw.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.analytics.JigsawDetailScreen;
import app.dialog.SelectRewardViews;
import app.debug.ui.DebugScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchContentLambda implements Function2 {
   public final int caseIndex;
   public final Function0 action;
   public final int changedFlags;

   /**
    * The flags come first in the parameter list, then the case number, then the callback, which is
    * stored as action.
    */
   public SwitchContentLambda(int changedFlags, int caseIndex, Function0 function0) {
      this.caseIndex = caseIndex;
      this.action = function0;
      this.changedFlags = changedFlags;
   }

   public final Object invoke(Object currentComposer, Object changedArg) {
      int i = this.caseIndex;
      Composer composer = (Composer)currentComposer;
      // The Integer passed to invoke is only checked for null or type and is never read. The
      // captured changedFlags are what the targets receive.
      Integer changedValue = (Integer)changedArg;
      switch (i) {

         case 0: {
            changedValue.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            ClickableIconKt.ClickableIcon(this.action, composer, changed);
            return Unit.INSTANCE;
         }
         case 1: {
            changedValue.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            JigsawDetailScreen.DetailButton(this.action, composer, changed);
            return Unit.INSTANCE;
         }
         case 2: {
            changedValue.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            JigsawDetailScreen.DetailButton(this.action, composer, changed);
            return Unit.INSTANCE;
         }
         case 3: {
            changedValue.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            SelectRewardViews.RewardSelectBar(this.action, composer, changed);
            return Unit.INSTANCE;
         }
         case 4: {
            changedValue.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            SelectRewardViews.RewardTitle(this.action, composer, changed);
            return Unit.INSTANCE;
         }
         case 5: {
            changedValue.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            app.collection.detail.CollectionDetailScreen.CollectionDataContent(this.action, composer, changed);
            return Unit.INSTANCE;
         }
         case 6: {
            changedValue.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            app.collection.detail.CollectionDetailScreen.CollectionDataContent(this.action, composer, changed);
            return Unit.INSTANCE;
         }
         case 7: {
            // Cases 7, 8 and the default check the Integer with getClass() instead of unboxing it.
            // In either form a null throws before the target runs.
            changedValue.getClass();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            app.jigsaw.ui3.ActionPanelKt.ActionPanel(this.action, composer, changed);
            return Unit.INSTANCE;
         }
         case 8: {
            changedValue.getClass();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            app.jigsaw.ui3.ActionPanelKt.ActionPanel(this.action, composer, changed);
            return Unit.INSTANCE;
         }
         // Covers case 9 and every other value. Any unmatched index, including a negative one,
         // therefore calls AdVersionButton.
         default:
            changedValue.getClass();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            DebugScreenKt.AdVersionButton(this.action, composer, changed);
            return Unit.INSTANCE;
      }
   }
}
