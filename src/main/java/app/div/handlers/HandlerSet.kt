/*
 * Wraps a HashSet of unknown element type in a read-only property.
 */
package app.div.handlers

import java.util.HashSet

class HandlerSet(
    val handlers: HashSet<*>,
)
