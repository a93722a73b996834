// Stand-in for androidx.appcompat.content.res.AppCompatResources.
package androidx.appcompat.content.res

import android.content.Context

object AppCompatResources {
    /**
     * Plain Context.getDrawable, without the library's vector compatibility loading.
     */
    @JvmStatic fun getDrawable(context: Context, resId: Int) = context.getDrawable(resId)
}
