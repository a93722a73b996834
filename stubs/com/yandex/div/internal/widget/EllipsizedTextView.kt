// Stand-in for DivKit's ellipsizing text view (com.yandex.div EllipsizedTextView).
package com.yandex.div.internal.widget

import android.content.Context
import android.widget.TextView

class EllipsizedTextView(context: Context) : TextView(context)
