/*
 * Holds a failed outcome as a Result subtype, with error type, numeric code and a message that may
 * be null.
 */
package app.repository

import app.error.ErrorType2

data class Failed(
    val errorType: ErrorType2,
    val errorCode: Int,
    val errorMsg: String?
) : Result()
