package app.report

/** What failed, as reported to the user. */
enum class ErrorCodes { BannerDetail }
