package app.channel

/** A channel that takes back an element it could not deliver. */
interface ElementChannel {
    fun onUndelivered(element: Any?)
}

/** An element on its way through a channel. */
class PendingElement(val element: Any?)
