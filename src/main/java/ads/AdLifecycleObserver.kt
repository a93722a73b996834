/*
 * Reacts to a lifecycle owner's create and destroy events, choosing one of three paths by kind.
 * Kind 0 registers the Amazon SDK and initializes AppLovin MAX on create, then destroys all three
 * ad types and clears the interstitial flags on destroy. Kind 1 sets the analysis channel from a
 * stored preference and clears the lifecycle key list on destroy. Any other kind binds an
 * AdRegistrationHolder to the owner's hash on create, so that only that same owner's destroy marks
 * it destroyed and cancels its task.
 */
package ads

import navigation.AdRegistrationHolder
import kotlinx.coroutines.Job as AdFlowHelper
import app.storage.Prefs
import analytics.AnalysisChannel
import app.util.ViewUtils
import callbacks.SdkCallbacks
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.MRAIDPolicy
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.renleria.analysis.AnalysisGooglePlay
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The runtime type of target must match kind: MaxAdProvider for 0, AnalysisGooglePlay for 1,
 * AdRegistrationHolder for anything else. A mismatch throws ClassCastException at the cast.
 */
class AdLifecycleObserver(
    val target: Any,
    val kind: Int
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                val provider = target as MaxAdProvider
                val helper = provider.interstitialState
                // Amazon registration needs a current activity that is neither finishing nor
                // destroyed. Without one it is skipped, but AppLovin setup below still runs.
                val activity = ViewUtils.currentActivity?.takeIf { act ->
                    !act.isFinishing && !act.isDestroyed
                }
                if (activity != null) {
                    AdRegistration.getInstance(helper.config.amazonAppId, activity)
                    AdRegistration.setMRAIDSupportedVersions(
                        arrayOf("1.0", "2.0", "3.0")
                    )
                    AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
                }
                // With no context, the method returns here, so AppLovin is neither configured nor
                // initialized.
                val context = provider.context ?: return
                val configuration = AppLovinSdkInitializationConfiguration.builder(
                    provider.config.maxSdkKey,
                    context
                )
                    .setMediationProvider("max")
                    .build()
                // Mute and privacy-flow settings go on the same SDK instance before initialize is
                // called at the end of this branch.
                val settings = AppLovinSdk.getInstance(context).settings
                settings.setMuted(false)
                val privacy = settings.termsAndPrivacyPolicyFlowSettings
                privacy.isEnabled = true
                privacy.privacyPolicyUri = Uri.parse(provider.config.privacyPolicyUrl)
                privacy.termsOfServiceUri = Uri.parse(provider.config.termsOfServiceUrl)
                AppLovinSdk.getInstance(context).initialize(configuration, SdkCallbacks(25))
            }

            1 -> {
                // A missing key yields 2, which maps to DisableAFAndEnableSelf. Any stored value
                // outside 0 to 2, such as 5 or -1, falls to EnableAFAndEnableSelf.
                val ch = Prefs.instance.store.getInt("self_analysis_channel", 2)
                (target as AnalysisGooglePlay).updateChannel(
                    when (ch) {
                        0 -> AnalysisChannel.DisableAFAndDisableSelf
                        1 -> AnalysisChannel.EnableAFAndDisableSelf
                        2 -> AnalysisChannel.DisableAFAndEnableSelf
                        else -> AnalysisChannel.EnableAFAndEnableSelf
                    })
            }

            else -> {
                // Whichever owner was created most recently claims the holder, because onDestroy
                // compares against this recorded hash.
                val hash = owner.hashCode()
                val holder = target as AdRegistrationHolder
                holder.ownerHash = hash
                holder.destroyed = false
                (holder.task as AdFlowHelper?)?.cancel(null)
                holder.task = null
                holder.refresh()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                val provider = target as MaxAdProvider
                provider.destroyReward()
                provider.destroyInterstitial()
                provider.destroyBanner()
                val helper = provider.interstitialState
                // Both flags are reset only after reward, interstitial and banner are destroyed.
                helper.ready = false
                helper.initialized = false
            }

            1 -> {
                (target as AnalysisGooglePlay).keyListActivityLifecycle.clear()
            }

            else -> {
                val hash = owner.hashCode()
                val holder = target as AdRegistrationHolder
                // A destroy from an owner whose hash differs from the recorded one is ignored,
                // leaving the holder and its task untouched.
                if (hash == holder.ownerHash) {
                    holder.destroyed = true
                    (holder.task as AdFlowHelper?)?.cancel(null)
                    holder.task = null
                }
            }
        }
    }
}
