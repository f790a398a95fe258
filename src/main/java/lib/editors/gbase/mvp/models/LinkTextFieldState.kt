package lib.editors.gbase.mvp.models

import a1.j2_2
import a1.m5_2

/**
 * link and display start as empty strings; isDisplayChanged starts false.
 */
class LinkTextFieldState {
    val link: j2_2 = m5_2.i("", null, 2, null)
    val display: j2_2 = m5_2.i("", null, 2, null)
    val isDisplayChanged: j2_2 = m5_2.i(false, null, 2, null)
}
