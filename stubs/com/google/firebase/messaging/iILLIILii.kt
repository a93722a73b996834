// Stand-in for Firebase Messaging's analytics event encoder (com.google.firebase:firebase-messaging); the payload
// stand-in carries no fields, so nothing is written.
package com.google.firebase.messaging

import encoding.PayloadEncoder

object iILLIILii {
    @JvmField val i1lLLiILI_2 = PayloadEncoder { _, _ -> }
}
