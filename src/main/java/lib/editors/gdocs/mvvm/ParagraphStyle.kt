/*
 * Holds a paragraph style's name together with a bitmap.
 */
package lib.editors.gdocs.mvvm

import android.graphics.Bitmap

data class ParagraphStyle(val name: String, val bitmap: Bitmap)
