package app.deeplink

/** The routes that deep links open. */
object RouteConfig {
    object ColorPainting {
        fun createRoute(uuid: String) = "colorPainting/$uuid"
    }

    object Activity {
        const val ROUTE = "activity"
    }

    object Channel {
        fun createRoute(key: String) = "channel/$key"
    }
}
