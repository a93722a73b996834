package app.dialog.model

/** What a rewarded ad gives. */
enum class RewardType { NGift }
