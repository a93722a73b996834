// Stand-in for Smaato's ad request type (com.smaato.android.sdk:smaato-sdk-core).
package com.smaato.sdk.core.mvvm.model.soma

class SomaAdRequest
