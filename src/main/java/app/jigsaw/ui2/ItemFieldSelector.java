package app.jigsaw.ui2;

import java.util.List;

import app.dialog.DialogItem;
import SYTEDOR.SplashStyle;

import kotlin.jvm.functions.Function1;

/**
 * Maps a list position to an item key. Kind 0 reads SplashStyle.splashInfo.id, and any other kind
 * reads DialogItem.key. Elements must match the kind and the index must be in range.
 */
public final class ItemFieldSelector implements Function1 {
   public final List items;
   public final int kind;

   public ItemFieldSelector(List items, int kind) {
      this.kind = kind;
      this.items = items;
   }

   @Override
   public final Object invoke(Object index) {
      int kind = this.kind;
      int position = (Integer)index;
      switch (kind) {
         case 0:
            return ((SplashStyle)this.items.get(position)).splashInfo.id;
         default:
            return ((DialogItem)this.items.get(position)).key;
      }
   }
}
