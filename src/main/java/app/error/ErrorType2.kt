/*
 * The kinds of failure an ApiException carries as its errorType.
 */
package app.error

enum class ErrorType2 {
    Error,
    HttpError,
    RangeHeaderError
}
