// Stand-in for Smaato's error report (com.smaato.android.sdk:smaato-sdk-core): only its parameter filter.
package com.smaato.sdk.core.errorreport

import com.smaato.sdk.core.remoteconfig.publisher.Param

object Report {
    fun i1iL1ILlll1lL(param: Param?) = param != null
}
