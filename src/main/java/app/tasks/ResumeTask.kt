package app.tasks

/** Work posted to a handler that resumes a waiting coroutine. */
fun interface ResumeTask : Runnable
