package lib.editors.base.data

/**
 * Pixel buffer with its width and height, whose isArgb and isFlip flags both default to true.
 */
class Image(val width: Int, val height: Int, val pixels : IntArray) {

    var isArgb: Boolean = true
    var isFlip: Boolean = true
}
