/*
 * A flow subject carrying Int values, together with the integer event codes sent through it; each
 * code is a distinct constant from 100 upward.
 */
package lib.editors.gcells.rx

import lib.editors.gbase.rx.BaseFlowSubject

class FragmentEvents : BaseFlowSubject<Int>() {

    companion object {
        const val EVENT_BOTTOM_SETTINGS_CLOSE = 100
        const val EVENT_DIALOG_CLOSE           = 101
        const val EVENT_SEARCH                 = 103
        const val EVENT_TAB_COLOR              = 104
        const val EVENT_ALL_LIST               = 105
        const val EVENT_MOVE                   = 106
    }
}
