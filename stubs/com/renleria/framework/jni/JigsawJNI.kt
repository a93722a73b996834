// Stand-in for the app's native library bridge (libjigsaw): the keys and address it holds can't be
// had, so each is empty.
package com.renleria.framework.jni

object JigsawJNI {
    fun afId() = ""
    fun selfDataId() = ""
    fun selfDataUrl() = ""
}
