package app.reward

import dialogdata.EventPayload

/** A reward offer's tile. */
class RewardItem(val reward: EventPayload)
