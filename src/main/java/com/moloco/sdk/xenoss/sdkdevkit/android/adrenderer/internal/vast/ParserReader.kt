/*
 * Holds an XmlPullParser and runs readVast on it when read is called.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import org.xmlpull.v1.XmlPullParser

class ParserReader(
    private val parser: XmlPullParser
) {
    suspend fun read() = readVast(parser)
}
