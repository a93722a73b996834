package app.platform

/** Loads the app's optional modules (billing, ads) before they are created by reflection. */
class ModuleLoader private constructor() {
    companion object {
        private val instance = ModuleLoader()

        @JvmStatic
        fun getInstance() = instance
    }
}
