/*
 * Declares the view contract for a list of Recent items. It adds list updates, removal by position
 * and RecentState rendering to DocsBaseView, and marks the calls for one-time delivery.
 */
package app.editors.manager.mvp.views.main

import app.documents.core.model.cloud.Recent
import app.editors.manager.mvp.presenters.main.RecentState
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface DocsRecentView: DocsBaseView {

    fun updateFiles(files: List<Recent>, sortByUpdated: Boolean)
    fun onDeleteItem(position: Int)
    fun onRender(state: RecentState)

}
