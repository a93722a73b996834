// Stand-in for FIDO2 API values (com.google.android.gms:play-services-fido): a value parsed from
// its string form.
package com.google.android.gms.fido.fido2.api.common

class zzax(value: String) : Exception("Unsupported value: $value")

class zzay private constructor(val value: String) {
    companion object {
        @JvmStatic
        fun zza(value: String?): zzay = zzay(value ?: throw zzax("null"))
    }
}
