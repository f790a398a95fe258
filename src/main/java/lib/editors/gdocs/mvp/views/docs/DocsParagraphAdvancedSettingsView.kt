/*
 * Receives paragraph properties for a full refresh or a size-only update, plus the inherited error
 * signal, each delivered once.
 */
package lib.editors.gdocs.mvp.views.docs

import lib.editors.base.data.ParagraphPr
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface DocsParagraphAdvancedSettingsView : BaseSettingsView {

    fun onUpdateView(paragraphPr: ParagraphPr)
    fun onUpdateSize(paragraphPr: ParagraphPr)
}
