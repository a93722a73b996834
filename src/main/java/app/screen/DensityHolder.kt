package app.screen

/** ScreenSize under the name some screens use. */
object DensityHolder {
    val ScreenSize = app.screen.ScreenSize
    val density get() = ScreenSize.density
    val scaleFactor get() = ScreenSize.scaleFactor
}
