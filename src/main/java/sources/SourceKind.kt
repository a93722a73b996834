package sources

/**
 * Where a picture was opened from; key is the name reported in analytics.
 */
enum class SourceKind(val key: String) {
    Library("library"),
    Daily("daily"),
    Collection("collection"),
    CollectionList("collection_list"),
    Banner("banner"),
    DeepLink("deeplink"),
    Message("message"),
    Progress("progress")
}
