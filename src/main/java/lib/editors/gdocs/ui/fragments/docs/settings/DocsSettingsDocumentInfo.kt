/*
 * Shows document information plus live statistics for a text document. The screen reuses
 * SettingsDocumentScreen from the base class for the title and info, and adds a statistics section
 * below them. DocsStatisticsManager, injected lazily, supplies the values.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentManager
import lib.editors.gbase.R
import lib.editors.gbase.models.types.CDocInfoProp
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gbase.ui.fragments.base.settings.SettingsDocumentInfo
import lib.editors.gdocs.managers.tools.DocsStatisticsManager
import lib.editors.gdocs.ui.views.StatisticsView
import org.koin.android.ext.android.inject
import app.ui.stepperIcon
import app.util.performTransaction

class DocsSettingsDocumentInfo : SettingsDocumentInfo() {

    private val docsStatisticsManager: DocsStatisticsManager by inject()

    @Composable
    override fun FragmentScope.ComposeContent() {

        // Starts from an empty CDocInfoProp() until the manager emits, then recomposes with each
        // new value.
        val statistics: CDocInfoProp by docsStatisticsManager.statistics.collectAsState(CDocInfoProp())

        SettingsDocumentScreen(
            title = getDocumentName(),
            documentInfo = getDocumentInfo(),
            onBack = ::backStack,
        ) {
            // The stepper heading is placed directly above the statistics view inside the screen's
            // content slot.
            stepperIcon(R.string.statistic_title)
            StatisticsView(statistics)
        }
    }

    companion object {
        val TAG: String = DocsSettingsDocumentInfo::class.java.simpleName

        fun newInstance(): DocsSettingsDocumentInfo {
            return DocsSettingsDocumentInfo()
        }

        /**
         * Adds the screen to fragmentContainer under TAG.
         */
        fun show(fragmentManager: FragmentManager) {
            fragmentManager.performTransaction(newInstance(), R.id.fragmentContainer, TAG)
        }
    }
}
