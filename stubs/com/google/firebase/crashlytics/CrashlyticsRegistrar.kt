// Stand-in for Firebase Crashlytics' component registrar (com.google.firebase:firebase-crashlytics):
// it names the three executors the Crashlytics component is built with.
package com.google.firebase.crashlytics

class CrashlyticsRegistrar {
    @JvmField val i1lLLiILI: Any = "background"
    @JvmField val i1iL1ILlll1lL: Any = "blocking"
    @JvmField val IIILLlIi1IilI_2: Any = "lightweight"

    companion object {
        @JvmField val IlLL11iiiIlLL = Companion
    }
}
