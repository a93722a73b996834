package home

import androidx.lifecycle.DefaultLifecycleObserver
import app.startup3.BackgroundTimeObserver

/** The home's lifecycle observer: tracks the time spent in the background. */
class HomeObserver : DefaultLifecycleObserver by BackgroundTimeObserver()
