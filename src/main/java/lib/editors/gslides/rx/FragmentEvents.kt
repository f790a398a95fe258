/*
 * Integer event codes emitted on a shared flow subject; the add-shape fragment emits
 * EVENT_DIALOG_CLOSE here to close itself.
 */
package lib.editors.gslides.rx

import lib.editors.gbase.rx.BaseFlowSubject

class FragmentEvents : BaseFlowSubject<Int>() {

    companion object {
        const val EVENT_BOTTOM_SETTINGS_CLOSE = 100
        const val EVENT_DIALOG_CLOSE = 101
        const val EVENT_SEARCH = 102
        const val EVENT_DELETE_SLIDE = 103
        const val EVENT_EDIT_SLIDE = 104
    }
}
