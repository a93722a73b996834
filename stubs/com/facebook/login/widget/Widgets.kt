// Stand-in for Facebook Login's views (com.facebook.android:facebook-login).
package com.facebook.login.widget

import android.content.Context
import android.widget.FrameLayout
import com.facebook.Ill1L1lILi1_2

class LoginButton(context: Context) : Ill1L1lILi1_2(context) {
    /** Shows the login tool tip [text]; tool tips are never enabled without fetched settings. */
    fun iLlll1lIIL(text: String?) {}
}

class ProfilePictureView(context: Context) : FrameLayout(context)
