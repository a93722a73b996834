// Stand-in for Facebook Share's content model (com.facebook.android:facebook-share).
package com.facebook.share.model

abstract class ShareContent<P : ShareContent<P, E>, E> protected constructor()
