package remote

/** Whether this run's Remote Config fetch has completed and been applied. */
object RemoteConfigState {
    @Volatile
    var ready = false
}
