package lib.editors.gbase.mvp.presenters.base

import kotlinx.coroutines.flow.FlowCollector
import lib.editors.gbase.mvp.views.base.BasePresenterView
import lib.editors.gbase.rx.ViewMode

// Passes every view mode change on to the view
@Suppress("FunctionName", "SpellCheckingInspection")
private fun BasePresenter<*>._initViewMode1(view: BasePresenterView): FlowCollector<ViewMode> =
    FlowCollector { viewMode ->
        view.onViewModeChange(viewMode)
    }
