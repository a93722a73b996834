package com.facebook.appevents

/** The base of the app's intents and dialog events (the shrinker filed it under this package). */
abstract class iLIIL1IiL1i
