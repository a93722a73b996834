package app.repository

/**
 * A repository answer: Success or Failed.
 */
sealed class Result
