// Stand-in for ExoPlayer 2's 360-degree video view (com.google.android.exoplayer2): the surface it
// renders into and the listeners told of a new one.
package com.google.android.exoplayer2.video.spherical

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.GLSurfaceView
import android.view.Surface
import java.util.concurrent.CopyOnWriteArrayList

class SphericalGLSurfaceView(context: Context) : GLSurfaceView(context) {
    @JvmField var Il1iIlL1L: SurfaceTexture? = null
    @JvmField var Il1LL1lLLIl: Surface? = null
    @JvmField val ILIlLiLl1I = CopyOnWriteArrayList<Any>()
}
