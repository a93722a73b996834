package app.jigsaw.detail

import androidx.compose.runtime.State

/** The layers' name for quitPlay. */
@Suppress("UNCHECKED_CAST")
fun exitPlayMode(isLoading: State<*>, isFinished: State<*>) = quitPlay(isLoading as State<Boolean>, isFinished as State<Boolean>)
