package targeting

/** Where a revenue rule reports; caseIndex is the config's platform code. */
enum class Platform(val caseIndex: Int) { All(0), Firebase(1), Facebook(2), AppsFlyer(3) }
