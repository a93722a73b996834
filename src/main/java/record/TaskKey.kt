package record

/** The pending jobs of TaskScheduler, one at a time per key. */
enum class TaskKey { Bottom, Layout, Release, Guide, Tip, Returned, Placed }
