/*
 * Holds a button's type, position and size as one value, with equality and hashing taken from all
 * three fields.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

data class Button(val buttonType: IIILLlIi1IilI, val position: ILill1111LIIi_2, val size: iLlll1lIIL) {
    override fun toString(): String = "Button(buttonType=$buttonType, position=$position, size=$size)"
}
