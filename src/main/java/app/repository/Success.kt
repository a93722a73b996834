/*
 * Wraps an outcome as a Result subtype; data is typed Any? and may be null, so readers must cast
 * and null-check it.
 */
package app.repository

data class Success(val data: Any?) : Result()
