/*
 * Shows a Compose screen for custom page margins. The current section properties are read once
 * from the editor core through asc_GetSectionProps and passed to CustomPageMarginsScreen. When the
 * user confirms, setCustomMargin applies the new properties through asc_SetSectionProps, stores
 * them in preferences and dismisses the fragment.
 */
package lib.editors.gdocs.ui.fragments.docs.margins

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import lib.editors.base.cvalue.callJsSync
import lib.editors.base.cvalue.Native
import lib.editors.gbase.models.types.CDocumentSectionProps
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gdocs.managers.tools.DocsPreferenceTool
import org.koin.android.ext.android.inject

class CustomPageMarginsFragment : BaseComposePropertyFragment() {

    private val preferences: DocsPreferenceTool by inject()

    companion object {
        fun newInstance(): CustomPageMarginsFragment = CustomPageMarginsFragment()
    }

    @Composable
    override fun ComposeContent() {
        // With no keys, remember runs the synchronous read only on the first composition, so later
        // recompositions reuse the same props object.
        val props = remember  {
            CDocumentSectionProps.fromCValue(callJsSync("asc_GetSectionProps"))
        }

        CustomPageMarginsScreen(
            sectionProps = props,
            onBack = ::backStack,
            onSetCustomMargins = ::setCustomMargin
        )
    }

    private fun saveToPreferences(props: CDocumentSectionProps) {
        preferences.pageMargins = props
    }

    fun setCustomMargin(props: CDocumentSectionProps) {
        Native.callFunction("asc_SetSectionProps", props.cValue)
        saveToPreferences(props)
        dismiss()
    }
}
