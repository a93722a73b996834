package com.moloco.sdk.internal.services

import com.moloco.sdk.internal.MolocoLogger

/**
 * Stores [mref] in the preferences of [localStore], logging a warning when it is missing.
 */
internal suspend fun saveMref(
    mref: String?,
    localStore: LocalStore,
) {
    // A null mref is only logged, and any value stored earlier is left in place.
    if (mref != null) {
        // apply() updates memory at once and writes to disk without blocking.
        localStore.sharedPreferences.edit().putString("com.moloco.sdk.mref", mref).apply()
    } else {
        MolocoLogger.warn("ContentValues", "Unexpected value type: $mref for key: com.moloco.sdk.mref")
    }
}
