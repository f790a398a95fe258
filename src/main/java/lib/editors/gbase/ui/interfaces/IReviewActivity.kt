/*
 * Lets a host open a review fragment and decide whether the review item shows.
 */
package lib.editors.gbase.ui.interfaces

import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseSettingsFragment

interface IReviewActivity {

    fun openReviewFragment(fragment: BaseSettingsFragment<*>)
    fun shouldShowReviewItem(): Boolean
}
