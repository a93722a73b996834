package app.ui.common

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import home.banner.HeadState

/** A fade over duration ms (kind names the button's slot; every kind fades here). */
fun enterTransition(duration: Int, kind: Int) = fadeIn(tween(duration))

fun exitTransition(duration: Int, kind: Int) = fadeOut(tween(duration))

/** The collapsing header's state: how far it is pushed up. */
@Composable
fun rememberNestedHeaderState() = remember { HeadState(mutableIntStateOf(0), 0) }
