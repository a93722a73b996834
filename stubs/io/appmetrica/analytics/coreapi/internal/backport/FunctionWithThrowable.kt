// Stand-in for AppMetrica's function type (io.appmetrica.analytics:analytics-core-api).
package io.appmetrica.analytics.coreapi.internal.backport

fun interface FunctionWithThrowable<T, R> {
    fun apply(input: T): R
}
