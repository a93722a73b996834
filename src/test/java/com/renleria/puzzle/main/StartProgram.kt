/*
 * Starts the local server, puts its address in the puzzle.server property, then sets up
 * MainActivity under Robolectric and prints the lifecycle state, route and main view model state
 * it reached.
 */
package com.renleria.puzzle.main

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import app.startup3.MainViewModel
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The README's start command: launches MainActivity against the local server and prints what it reached. */
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    @Test
    fun start() {
        System.setProperty("puzzle.server", LocalServer.start())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Twenty rounds of idling and 100 ms sleeps, about two seconds, give server responses time
        // to arrive and the work they post time to run.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(100) }
        println("lifecycle: ${activity.lifecycle.currentState}")
        println("route: ${NavHostController.of(activity)?.currentBackStackEntry?.destination?.route}")
        println("main view model: ${ViewModelProvider(activity)[MainViewModel::class.java].uiState.value}")
        LocalServer.stop()
    }
}
