// Stand-in for a Facebook SDK (facebook-core) feature run on the SDK executor; only its class is named, as a crash-guard key.
package scheduler

object ScheduledFeature
