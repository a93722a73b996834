package events

/** The collection that a screen opens next. */
typealias CollectionEvent = com.renleria.puzzle.bean.CollectionBean
