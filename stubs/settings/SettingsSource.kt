// Stand-in for the SDK settings source that utils.Helpers (R8-outlined helpers) reads.
package settings

interface SettingsSource {
    fun isEnabled(): Boolean
    fun entries(): Map<String, app.error.Marker>
}
