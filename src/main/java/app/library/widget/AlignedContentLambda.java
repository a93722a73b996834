/*
 * Holds the arguments of one BannerHost.AlignedContent call and, when invoked with a composer and
 * an int, repeats that call with the same modifier, alignment, content and defaults mask,
 * returning Unit.
 */
package app.library.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlignedContentLambda implements Function2 {
   public final int changed;
   public final int defaults;
   public final Modifier modifier;
   public final Alignment alignment;
   public final ComposableLambdaImpl content;

   public AlignedContentLambda(Modifier modifier, Alignment alignment, ComposableLambdaImpl content, int changed, int defaults) {
      this.modifier = modifier;
      this.alignment = alignment;
      this.content = content;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      Modifier modifier = this.modifier;
      ComposableLambdaImpl content = this.content;
      // Setting the low bit of the captured flags marks this call as forced in Compose's
      // changed-flag scheme. The result goes through updateChangedFlags, and the defaults mask is
      // forwarded unchanged.
      BannerHost.AlignedContent(modifier, this.alignment, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
      return Unit.INSTANCE;
   }
}
