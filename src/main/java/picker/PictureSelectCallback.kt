package picker

/** Told when a picture has been selected, after its select event and sound. */
fun interface PictureSelectCallback {
    fun onSelected()
}
