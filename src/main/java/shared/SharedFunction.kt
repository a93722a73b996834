package shared

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/** Settings blocks by code; 27 is Remote Config's: fetch at most once an hour. */
class SharedFunction(private val code: Int) : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        if (code == 27) builder.minimumFetchIntervalInSeconds = 3600L
    }
}
