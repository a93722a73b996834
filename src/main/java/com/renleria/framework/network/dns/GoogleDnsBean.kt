package com.renleria.framework.network.dns

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * An answer of the dns.google JSON API; data holds an address for A and AAAA records.
 */
@Keep
data class GoogleDnsBean(@SerializedName("Answer") val answerList: List<Answer>?) {
    @Keep
    data class Answer(val data: String?)
}
