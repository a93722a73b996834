package remote

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Marks Remote Config ready once fetchAndActivate has completed successfully. */
class RemoteConfigCompleteListener(remoteConfig: FirebaseRemoteConfig) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        RemoteConfigState.ready = task.isSuccessful
    }
}
