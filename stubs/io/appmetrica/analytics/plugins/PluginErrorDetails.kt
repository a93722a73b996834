// Stand-in for AppMetrica's plugin error report (io.appmetrica.analytics:analytics).
package io.appmetrica.analytics.plugins

class PluginErrorDetails private constructor()
