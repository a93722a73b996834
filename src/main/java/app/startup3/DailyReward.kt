package app.startup3

/** Asks the home to show the daily reward; first tells whether it is the first one ever. */
class DailyRewardAction(val first: Boolean)

suspend fun grantFirstDailyReward(vm: MainViewModel) = vm.sendAction(DailyRewardAction(true))

suspend fun grantDailyReward(vm: MainViewModel) = vm.sendAction(DailyRewardAction(false))
