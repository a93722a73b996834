package app.layout

import app.util.ViewUtils

/** Columns of the picture grids: 2, or 3 on screens at least 600dp wide. */
fun currentLayout(): Int = if (ViewUtils.appContext.resources.configuration.smallestScreenWidthDp >= 600) 3 else 2
