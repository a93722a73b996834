/*
 * Replays one of twelve composable calls, chosen by caseIndex, using up to three captured
 * arguments and a captured flag word. Each instance is built once with a case number and its
 * arguments. invoke then casts the untyped fields back to the parameter types the chosen target
 * expects and calls it with the current composer. Every branch ORs bit 0 into the captured flags
 * and passes them through updateChangedFlags, while the Integer handed to invoke is checked but
 * its value is never used. A non-null argument of the wrong type for the chosen case fails with
 * ClassCastException at invoke time, not at construction.
 */
package app.jigsaw.ui2;

import android.graphics.Rect;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import app.library.widget.AnimationConfig;

import com.renleria.puzzle.data.model.DailyDetail;
import com.renleria.puzzle.data.model.JigsawDetail;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiCaseLambda implements Function2 {
   public final int caseIndex;
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;
   public final int changedFlags;

   /**
    * The parameter order differs from the field order: the flags come first, then the case number,
    * then the three arguments.
    */
   public MultiCaseLambda(int changedFlags, int caseIndex, Object arg1, Object arg2, Object arg3) {
      this.caseIndex = caseIndex;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
      this.changedFlags = changedFlags;
   }

   public final Object invoke(Object currentComposer, Object changedArg) {
      int i = this.caseIndex;
      Composer composer = (Composer)currentComposer;
      Integer changedValue = (Integer)changedArg;
      // Example: caseIndex 5 casts arg1 to DailyDetail, arg2 to Rect and arg3 to Function1, then
      // calls DailyCard.
      switch (i) {

         case 0: {
            changedValue.intValue();
            // Bit 0 is ORed in before updateChangedFlags, and every case below repeats the same
            // step.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            PlayScreenKt.ShowPuzzleDetail((JigsawDetail)this.arg1, (State)this.arg2, (Function0)this.arg3, composer, changed);
            return Unit.INSTANCE;
         }
         case 1: {
            changedValue.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            SplashContentKt.SplashContent((Modifier)this.arg1, (SYTEDOR.SplashStyle)this.arg2, (SYTEDOR.SplashStyle)this.arg3, composer, changed);
            return Unit.INSTANCE;
         }
         case 2: {
            // Here the Integer is only null-checked through getClass(), not unboxed as in most
            // other cases. Both forms throw on null before the target is called.
            changedValue.getClass();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            AnimationConfig config = (AnimationConfig)this.arg2;
            Function0 function = (Function0)this.arg3;
            ObtainNumTips.TipsAnimation((Modifier)this.arg1, config, function, composer, changed);
            return Unit.INSTANCE;
         }
         case 3: {
            changedValue.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            app.library.widget.StatePairViewKt.StatePairView((MutableState)this.arg1, (MutableState)this.arg2, (Function1)this.arg3, composer, changed);
            return Unit.INSTANCE;
         }
         case 4: {
            changedValue.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // arg3 is passed before arg2, so callers must store the two Function0 values in the
            // reverse of DualButton's parameter order.
            buttons.DualButtonKt.DualButton((Modifier)this.arg1, (Function0)this.arg3, (Function0)this.arg2, composer, changed);
            return Unit.INSTANCE;
         }
         case 5: {
            changedValue.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            daily.DailyCardKt.DailyCard((DailyDetail)this.arg1, (Rect)this.arg2, (Function1)this.arg3, composer, changed);
            return Unit.INSTANCE;
         }
         case 6: {
            changedValue.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            sectionlist.SectionListKt.SectionList((section.SectionInfo)this.arg1, (List)this.arg2, (Function2)this.arg3, composer, changed);
            return Unit.INSTANCE;
         }
         case 7: {
            changedValue.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            itempage.ItemPageKt.ItemPage((itempage.ItemPageState)this.arg1, (screenmodel.ScreenModel)this.arg2, (screenui.ScreenActions)this.arg3, composer, changed);
            return Unit.INSTANCE;
         }
         case 8: {
            changedValue.getClass();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // AppNavHost also takes arg3 before arg2: the NavHostController sits in arg3 and the
            // State sits in arg2.
            navhost.AppNavHostKt.AppNavHost((navhost.NavConfig)this.arg1, (NavHostController)this.arg3, (State)this.arg2, composer, changed);
            return Unit.INSTANCE;
         }
         case 9: {
            changedValue.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            screenui.ScreenHeaderKt.ScreenHeader((Modifier)this.arg1, (screenui.HeaderState)this.arg2, (Function0)this.arg3, composer, changed);
            return Unit.INSTANCE;
         }
         case 10: {
            changedValue.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            picker.PickerKt.Picker((MutableState)this.arg1, (pickermodel.PickerOption)this.arg2, (Function1)this.arg3, composer, changed);
            return Unit.INSTANCE;
         }
         // Handles case 11 and any other value, negative ones included. An unmatched index
         // therefore calls DetailPage instead of failing.
         default:
            changedValue.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            detailpage.DetailPageKt.DetailPage((detailpage.DetailPageState)this.arg1, (screenmodel.ScreenModel)this.arg2, (screenui.ScreenActions)this.arg3, composer, changed);
            return Unit.INSTANCE;
      }
   }

   // Overload that receives the second and third arguments in swapped order.
   public MultiCaseLambda(Object arg1, Object arg3, Object arg2, int changedFlags, int caseIndex, boolean marker) {
      // Each parameter is stored in the field of the same name. The resulting object therefore
      // behaves like one built by the first constructor with the same named values; only the
      // positions at the call site differ.
      this.caseIndex = caseIndex;
      this.arg1 = arg1;
      this.arg3 = arg3;
      this.arg2 = arg2;
      this.changedFlags = changedFlags;
   }
}
