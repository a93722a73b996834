// Stand-in for Firebase core (com.google.firebase:firebase-common): the receiver of the KTX accessors.
package com.google.firebase

object Firebase
