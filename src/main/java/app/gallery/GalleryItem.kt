package app.gallery

/** A saved picture of the gallery. */
class GalleryItem(val image: Image) {
    class Image(val imageUrl: String?)
}
