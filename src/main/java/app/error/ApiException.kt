package app.error

import java.io.IOException

/**
 * Thrown by the client for an HTTP error answer; the repository turns it into Failed.
 */
class ApiException(val errorType: ErrorType2, val errorCode: Int, val errorMsg: String?) : IOException(errorMsg)
