package app.config

/** Days between the first and the second rating prompt. */
object RatingDays {
    var value = 7
}
