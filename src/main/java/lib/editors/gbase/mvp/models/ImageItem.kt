/*
 * Holds an image's resource name as a string together with an integer title.
 */
package lib.editors.gbase.mvp.models

data class ImageItem(val resources: String, val title: Int)
