package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.withTimeoutOrNull

internal object LoadAdSuspendLambda {
    /**
     * Waits up to [timeoutMillis] for the load result of [renderer]; returns [fallback] on timeout or when no result is produced.
     */
    suspend fun invoke(
        timeoutMillis: Long,
        fallback: LoadResult,
        renderer: ButtonLabels
    ): LoadResult {
        // withTimeoutOrNull gives null on timeout and cancels the wait, and the elvis maps that
        // null to fallback, so callers get a result instead of a timeout exception.
        return withTimeoutOrNull(timeoutMillis) { awaitLoadResult(fallback, renderer) }
            ?: fallback
    }
}
