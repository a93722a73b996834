package app.dispatch

import android.os.Handler

/** A dispatcher that runs its work on [handler]'s thread. */
class HandlerDispatcher(val handler: Handler)
