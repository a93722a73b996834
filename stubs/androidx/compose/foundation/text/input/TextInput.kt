// Stand-in for Jetpack Compose foundation.text.input: the text field state's IME listener type.
package androidx.compose.foundation.text.input

class TextFieldState {
    fun interface NotifyImeListener { fun a() }
}
