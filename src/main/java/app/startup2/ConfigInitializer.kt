package app.startup2

import ads.AdBridge
import ads.InitConfig
import android.content.Context

class ConfigInitializer : AdBridge() {

    @Volatile var initialized = false
    @Volatile var ready = false

    override fun init(context: Context, config: InitConfig) {
        super.init(context, config)
    }
}
