// Stand-in for more AppLovin MAX listener types (com.applovin:applovin-sdk) the code names.
package com.applovin.mediation

import android.app.Activity

interface MaxAdReviewListener
interface MaxAdExpirationListener

class MaxDebuggerAdUnitDetailActivity : Activity()
