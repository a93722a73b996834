package app.adid

/** The id the next ad handler takes. */
var idCounter = 0
