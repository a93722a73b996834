package app.handlers

typealias TextUnitConverter = app.div.handlers.TextUnitConverter

/** Pixels to sp. */
fun toSp(px: Int) = TextUnitConverter.pxToSp(px)
