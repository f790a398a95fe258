/*
 * Holds one slide preview: its position, hidden flag, slide id and optional thumbnail.
 */
package lib.editors.gslides.mvp.models.slides

import android.graphics.Bitmap

import java.io.Serializable

class PreviewUI (
    val index: Int = 0,
    val isHidden: Boolean = false,
    val slideId: String? = "",
    val image: Bitmap? = null
) : Serializable
