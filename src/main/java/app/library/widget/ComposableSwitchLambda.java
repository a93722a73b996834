/*
 * Reruns one of four content-taking composables, chosen by kind, with the content captured at
 * construction and the composer passed to invoke. Every branch sets the low bit of the stored
 * changed flags to force the call, and returns Unit.
 */
package app.library.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.jigsaw.compose.TransitionComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSwitchLambda implements Function2 {
   public final int changed;
   public final ComposableLambdaImpl content;
   // Selects which composable is restarted with the content
   public final int kind;

   public ComposableSwitchLambda(int changed, int kind, ComposableLambdaImpl content) {
      this.kind = kind;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      // kind 0 goes to BannerHost.Banner, 1 to ProgressIndicator, and 2 to
      // ProvideSharedTransitionScope.
      switch(this.kind) {
         case 0:
            // Unlike AlignedContent, none of these calls takes a defaults mask, so only the
            // content, the composer and the flags are passed.
            BannerHost.Banner(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 1:
            ProgressIndicators.ProgressIndicatorKt.ProgressIndicator(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 2:
            TransitionComposables.ProvideSharedTransitionScope(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         // Every other kind, including 3, negative values and values above 3, provides the
         // animated visibility scope.
         default:
            TransitionComposables.ProvideAnimatedVisibilityScope(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
      }
   }
}
