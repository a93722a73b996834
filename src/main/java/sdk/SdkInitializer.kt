package sdk

import bridge.AdBridge

/** Starts the ad SDKs other than MAX and Amazon; this build has none, so it only keeps the config. */
class SdkInitializer : AdBridge()
