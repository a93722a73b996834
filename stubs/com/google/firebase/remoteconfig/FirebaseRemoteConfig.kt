// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): nothing is fetched,
// every value is the in-app default set through setDefaultsAsync, else the type's default.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds = 43200L
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

class FirebaseRemoteConfigValue internal constructor(private val raw: String?) {
    fun asString(): String = raw ?: ""
    fun asLong(): Long = raw?.trim()?.toLong() ?: 0L
    fun asDouble(): Double = raw?.trim()?.toDouble() ?: 0.0
    fun asBoolean(): Boolean = when (raw?.trim()?.lowercase()) {
        null, "", "0", "false", "f", "no", "n", "off" -> false
        "1", "true", "t", "yes", "y", "on" -> true
        else -> throw IllegalArgumentException("[Value: $raw] cannot be interpreted as a boolean.")
    }
}

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        synchronized(defaults) { values.forEach { (k, v) -> defaults[k] = if (v is ByteArray) String(v) else v.toString() } }
        return Tasks.forResult(null)
    }

    /** Completes at once; nothing new was fetched, so nothing new was activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getValue(key: String) = FirebaseRemoteConfigValue(synchronized(defaults) { defaults[key] })
    fun getString(key: String) = getValue(key).asString()
    fun getLong(key: String) = getValue(key).asLong()
    fun getDouble(key: String) = getValue(key).asDouble()
    fun getBoolean(key: String) = getValue(key).asBoolean()

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }
        @JvmStatic
        fun getInstance() = shared
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig get() = FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit) =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
