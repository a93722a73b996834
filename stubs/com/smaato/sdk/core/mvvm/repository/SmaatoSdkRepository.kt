// Stand-in for Smaato's ad repository (com.smaato.android.sdk:smaato-sdk-core): requests nothing.
package com.smaato.sdk.core.mvvm.repository

import com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest
import com.smaato.sdk.core.util.fi.Consumer

class SmaatoSdkRepository {
    companion object {
        fun iLIIIIilI1ilI(repository: SmaatoSdkRepository, onSuccess: Consumer<Any?>, request: SomaAdRequest, onError: Consumer<Any?>) {}
    }
}
