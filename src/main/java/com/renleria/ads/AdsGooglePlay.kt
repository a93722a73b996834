package com.renleria.ads

import app.ads.AdsService

/** The Google Play ad module; ads come from the ad system's own stand-ins, so this adds nothing. */
class AdsGooglePlay : AdsService
