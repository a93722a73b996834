package intents

/** What a list screen asks its view model for. */
interface ListIntent
