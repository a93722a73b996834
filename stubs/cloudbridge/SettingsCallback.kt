// Stand-in for the Facebook SDK's cloudbridge settings callback (facebook-core); no settings response ever arrives.
package cloudbridge

class SettingsCallback(tag: Int)
