// Stand-in for Jetpack Compose material icons: named vector images.
package androidx.compose.material.icons


object Icons { object Filled }
