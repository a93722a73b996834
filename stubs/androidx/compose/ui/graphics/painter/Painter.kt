// Stand-in for Jetpack Compose ui.graphics.painter: painters carry their image source and draw nothing.
package androidx.compose.ui.graphics.painter

abstract class Painter
class ResourcePainter(val id: Int) : Painter()
