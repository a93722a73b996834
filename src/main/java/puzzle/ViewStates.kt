package puzzle

/** The picture detail's state: Pending when the chosen level is refused, Loading while the picture downloads, Ready to play. */
sealed interface ViewStates
object Default : ViewStates
object Pending : ViewStates
object Loading : ViewStates
object Ready : ViewStates
