package rewards

import wallet.Wallet

object RewardLists {
    /** Books amount in the wallet (negative spends) and gives what flies: the amount. */
    fun buildList(amount: Int): List<Any?> {
        Wallet.add(amount)
        return listOf(amount)
    }
}
