// Stand-in for Jetpack Compose foundation.text.input.internal: text field internals named by the app's types.
package androidx.compose.foundation.text.input.internal

class TransformedTextFieldState
class TextLayoutState
class CursorAnchorInfoController
interface ComposeInputMethodManager
