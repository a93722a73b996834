package com.renleria.messagefcm

/**
 * The FCM message module's entry, made by reflection at start; this build handles no messages.
 */
class FcmMessageImpl
