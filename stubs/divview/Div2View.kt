// Stand-in for DivKit's root view (com.yandex.div Div2View).
package divview

import android.content.Context
import android.widget.FrameLayout

class Div2View(context: Context) : FrameLayout(context)
