package dialogdata

/** What a reward grants: coins to the library chip or to a collection; scene names the rewarded ad. */
enum class RewardKind(val scene: String) { LibReward("lib_reward"), CollectionReward("collection_reward") }

/** A reward offer: the collection (target) it is for, its kind, an optional title and the coins. */
data class EventPayload(val target: String, val type: RewardKind, val textResId: Int, val coins: Int)
