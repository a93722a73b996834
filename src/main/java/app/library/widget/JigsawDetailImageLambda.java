/*
 * Captures the full argument list of one IconPlacer.place call, including a JigsawDetail, a Rect,
 * a ContentScale and a defaults mask, and replays that call with the supplied composer each time
 * it is invoked, returning Unit.
 */
package app.library.widget;

import android.graphics.Rect;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import com.renleria.puzzle.data.model.JigsawDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JigsawDetailImageLambda implements Function2 {
   public final int defaults;
   public final Modifier modifier;
   public final JigsawDetail jigsawDetail;
   public final boolean flag;
   public final Rect rect;
   public final ContentScale contentScale;
   public final int value;
   public final int changed;

   /**
    * The parameters map one to one onto fields. changed and defaults come last, matching where
    * they sit around the composer in the replayed call.
    */
   public JigsawDetailImageLambda(Modifier modifier, JigsawDetail jigsawDetail, boolean flag, Rect rect, ContentScale contentScale, int value, int changed, int defaults) {
      this.modifier = modifier;
      this.jigsawDetail = jigsawDetail;
      this.flag = flag;
      this.rect = rect;
      this.contentScale = contentScale;
      this.value = value;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      Modifier modifier = this.modifier;
      // The low bit of the captured flags is set before updateChangedFlags, so Compose treats the
      // replayed call as forced.
      IconPlacer.place(modifier, this.jigsawDetail, this.flag, this.rect, this.contentScale, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
      return Unit.INSTANCE;
   }
}
