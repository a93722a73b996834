package events

/** The collection that a screen opens next. */
typealias CollectionEvent = app.memorycache.CollectionEvent
