// Stand-in for the Moloco SDK's error reporting (obfuscated names): a reporter and its parameters.
package com.moloco.sdk.internal.error

class i1lLLiILI(val cause: Any?)

interface i1iL1ILlll1lL_2 {
    fun i1lLLiILI(message: String, params: i1lLLiILI)
}
