// Stand-in for Jetpack Compose foundation.content.internal: receive-content configuration type.
package androidx.compose.foundation.content.internal

abstract class ReceiveContentConfiguration
