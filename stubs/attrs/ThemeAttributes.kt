// Stand-in for Material Components' theme attribute resolver (renamed copy).
package attrs

import android.content.Context
import android.util.TypedValue

object ThemeAttributes {
    /** The attribute's value in the context's theme, or null when the theme doesn't set it. */
    fun resolve(attrRes: Int, context: Context): TypedValue? =
        TypedValue().takeIf { context.theme.resolveAttribute(attrRes, it, true) }
}
