// Stand-in for AppLovin's own ad views (com.applovin:applovin-sdk); no ad is ever shown.
package com.applovin.adview

import android.content.Context
import android.widget.FrameLayout

class AppLovinAdView(context: Context) : FrameLayout(context)

enum class AppLovinAdViewDisplayErrorCode

interface AppLovinAdViewEventListener

class AppLovinFullscreenAdViewObserver private constructor()
