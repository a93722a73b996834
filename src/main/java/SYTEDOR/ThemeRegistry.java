/*
 * Keeps the six ThemeDefaults styles in one list, ordered pink, blue, dark, four, five, six. It
 * resolves the user's saved theme by matching the stored play_theme_id preference against each
 * style's splashInfo.id.
 */
package SYTEDOR;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import app.storage.Prefs;

public abstract class ThemeRegistry {

   public static final List themes;
   public static final SplashStyle DEFAULT = ThemeDefaults.pinkTheme;


   static {
      themes = CollectionsKt.listOf(
         new SplashStyle[]{
            ThemeDefaults.pinkTheme, ThemeDefaults.blueTheme, ThemeDefaults.darkTheme, ThemeDefaults.themeFour, ThemeDefaults.themeFive, ThemeDefaults.themeSix
         }
      );
   }

   /**
    * Returns the shared themes list itself on every call.
    */
   public static List build() {
      return themes;
   }

   // Falls back to the first theme when no stored id matches.
   public static SplashStyle getCurrentTheme() {
      SplashStyle fallback = ThemeDefaults.pinkTheme;
      int themeId = Prefs.store.getInt("play_theme_id", 0);
      // A missing preference reads as 0, so an unset choice returns pink without scanning the
      // list.
      if (themeId <= 0) {
         return fallback;
      } else {
         // Scans the list for the first style whose id equals the stored one. A stored 1003 yields
         // darkTheme, while an unknown id such as 1007 leaves candidate null and falls back to
         // pink.
         Iterator iterator = themes.iterator();

         Object candidate;
         while (true) {
            if (iterator.hasNext()) {
               candidate = iterator.next();
               if (((SplashStyle)candidate).splashInfo.id != themeId) {
                  continue;
               }
               break;
            }

            candidate = null;
            break;
         }

         SplashStyle match = (SplashStyle)candidate;
         if (match == null) {
            match = fallback;
         }

         return match;
      }
   }
}
