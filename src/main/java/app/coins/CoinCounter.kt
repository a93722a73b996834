package app.coins

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import app.provider.LazyProvider
import app.storage.MmkvStore

/** The coin balance: stored as total_coins in the game_coins store, mirrored in a state the balance chip reads. */
object CoinCounter {
    val coinsLazy by lazy { LazyProvider(15)() as MmkvStore }
    var coins by mutableIntStateOf(coinsLazy.getInt("total_coins", 0))

    fun currentCoins() = coins
}
