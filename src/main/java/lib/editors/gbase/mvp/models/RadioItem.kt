/*
 * Mutable data for one radio choice: a title, an optional drawable and an enabled flag.
 */
package lib.editors.gbase.mvp.models

import android.graphics.drawable.Drawable

data class RadioItem(var title: String, var image: Drawable?, var isEnable: Boolean)
