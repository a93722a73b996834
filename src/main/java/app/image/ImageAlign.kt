package app.image

/** Where the watermark goes on a shared or saved picture. */
enum class ImageAlign { BottomEnd }
