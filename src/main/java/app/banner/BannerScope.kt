package app.banner

/** The page a banner is composed for. */
class BannerScope(val index: Int)
