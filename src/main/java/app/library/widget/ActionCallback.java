/*
 * Binds a one-argument callback to a fixed list item so it can be passed where a no-argument
 * function is expected; invoking it calls the callback with that item and returns Unit.
 */
package app.library.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionCallback implements Function0 {
   public final int kind;
   public final Function1 callback;
   public final dialogdata.ListUiModel item;

   /**
    * The parameter order is callback, item, kind, which differs from the order in which the fields
    * are assigned.
    */
   public ActionCallback(Function1 callback, dialogdata.ListUiModel item, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      // Both kinds hand the item to the callback
      switch(this.kind) {
         case 0:
            Function1 listener = this.callback;
            listener.invoke(this.item);
            return Unit.INSTANCE;
         default:
            Function1 handler = this.callback;
            handler.invoke(this.item);
            return Unit.INSTANCE;
      }
   }
}
