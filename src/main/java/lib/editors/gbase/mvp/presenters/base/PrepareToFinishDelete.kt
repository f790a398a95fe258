/*
 * Clears the stored clipboard preferences, then clears the document converter, passing whether the
 * presenter is editing a chart.
 */
package lib.editors.gbase.mvp.presenters.base

import lib.toolkit.base.managers.tools.ClipboardPreferences

class PrepareToFinishDelete(private val presenter: BasePresenter<*>) {

    fun run() {
        ClipboardPreferences.clear(presenter.context)
        presenter.documentConverter.clear(isChartEdit = presenter.isChartEdit)
    }
}
