// Stand-in for ExoPlayer 2's metadata type (com.google.android.exoplayer2); no player runs here.
package com.google.android.exoplayer2.metadata

class Metadata private constructor()
