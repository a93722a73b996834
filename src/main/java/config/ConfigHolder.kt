package config

/** App timing (app start, first activity's create and resume) and the SDK's ad settings. */
object ConfigHolder {
    var appStartTime = 0L
    var startTimeMillis = 0L

    class TimingState(var createdAt: Long = -1L, var resumedAt: Long = -1L, var resumed: Boolean = false)

    class SdkConfig(val adDelay: Int = 0)

    private val timingState = TimingState()
    private val sdkConfig = SdkConfig()

    fun getTimingState() = timingState

    fun sdkConfig() = sdkConfig
}
