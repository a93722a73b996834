// Stand-in for DivKit's input, select and wrap views (renamed copies): plain Android views.
package widgets

import android.content.Context
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

class DivInputView(context: Context) : EditText(context)

class DivSelectView(context: Context) : TextView(context)

class DivWrapLayout(context: Context) : FrameLayout(context)
