package app.inspect

/**
 * Touched before each request so the inspection state exists.
 */
class InspectResultV2 private constructor() {
    companion object {
        private val instance = InspectResultV2()

        @JvmStatic
        fun getInstance() = instance
    }
}
