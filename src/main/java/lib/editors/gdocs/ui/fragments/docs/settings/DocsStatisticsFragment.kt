/*
 * Shows document statistics on a settings screen whose title comes from the statistic_title
 * string. The composable body collects the statistics stream from the injected manager and hands
 * each latest value to StatisticsView.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import lib.editors.gbase.R
import lib.editors.gbase.models.types.CDocInfoProp
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import lib.editors.gdocs.managers.tools.DocsStatisticsManager
import lib.editors.gdocs.ui.views.StatisticsView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DocsStatisticsFragment : BaseComposeSettingsFragment(
    fragmentTitle = R.string.statistic_title
), KoinComponent {

    companion object {
        fun newInstance(): DocsStatisticsFragment {
            return DocsStatisticsFragment()
        }
    }

    /**
     * Koin's inject resolves the manager lazily, on first access during the first composition.
     */
    private val docsStatisticsManager by inject<DocsStatisticsManager>()

    @Composable
    override fun ComposeContent() {
        // Until the stream emits, the view draws a default CDocInfoProp. Reading value subscribes
        // this composition, so each new emission recomposes the view.
        val statistics = docsStatisticsManager.statistics.collectAsState(initial = CDocInfoProp())
        StatisticsView(prop = statistics.value)
    }
}
