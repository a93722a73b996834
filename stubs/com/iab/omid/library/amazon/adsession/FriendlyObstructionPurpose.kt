// Stand-in for the Open Measurement SDK bundled with Amazon APS (com.iab.omid.library.amazon).
package com.iab.omid.library.amazon.adsession

enum class FriendlyObstructionPurpose { CLOSE_AD }
