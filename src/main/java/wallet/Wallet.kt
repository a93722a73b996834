package wallet

import app.coins.CoinCounter

/** The coin wallet: the balance kept as total_coins, and the bookings that change it. */
object Wallet {
    fun balance() = CoinCounter.currentCoins()

    fun add(amount: Int) {
        CoinCounter.coins = balance() + amount
        CoinCounter.coinsLazy.putInt("total_coins", CoinCounter.coins)
    }
}
