package status

/** Whether the home's init data is loading, loaded or failed. */
enum class LoadState { Loading, Success, Failed }
