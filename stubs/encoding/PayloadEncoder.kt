// Stand-in for the Firebase encoder type (firebase-encoders) that writes an event payload to a stream.
package encoding

import payload.EventPayload
import java.io.OutputStream

fun interface PayloadEncoder {
    fun encode(payload: EventPayload?, out: OutputStream)
}
