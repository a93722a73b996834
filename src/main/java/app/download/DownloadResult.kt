package app.download

/** What a download emits once: Success with the file's path, or Failure. */
sealed class DownloadResult
