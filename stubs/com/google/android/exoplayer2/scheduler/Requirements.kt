// Stand-in for ExoPlayer 2's download requirements (com.google.android.exoplayer2): a flag set.
package com.google.android.exoplayer2.scheduler

class Requirements(val requirements: Int)
