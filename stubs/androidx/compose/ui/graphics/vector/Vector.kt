// Stand-in for Jetpack Compose ui.graphics.vector: a named vector image.
package androidx.compose.ui.graphics.vector

class ImageVector(val name: String)
