package config

/** In-app defaults of the hint settings. */
object ResultHolder {
    const val defaultFreeHints = 3
    const val unlockCost = 100
}
