package paging.state

import app.settings.SettingsViewModelHolder

/** The progress list before its first load. */
object ProgressIdle : SettingsViewModelHolder.ListEvent

/** The first page is loading. */
object LoadingStarted : LoadState()

/** A further page is loading. */
object LoadMoreStarted : LoadState()
