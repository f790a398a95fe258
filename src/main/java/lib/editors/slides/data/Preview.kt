/*
 * Holds one slide thumbnail with its position, hidden flag and optional id.
 */
package lib.editors.slides.data

import lib.editors.base.data.Image

class Preview(
    val index: Int,
    val isHidden: Boolean,
    val slideId: String?,
    val image: Image
)
