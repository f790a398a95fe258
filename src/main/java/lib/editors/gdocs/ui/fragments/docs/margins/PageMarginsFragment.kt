/*
 * Shows a page-margin picker built with Compose. It asks the document for its current section
 * properties to preselect a matching preset. A chosen preset's section properties are then sent
 * back to the native editor, or a custom-margins screen is opened instead.
 */
package lib.editors.gdocs.ui.fragments.docs.margins

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import lib.editors.base.cvalue.callJsSync
import lib.editors.base.cvalue.Native
import lib.editors.gbase.models.types.CDocumentSectionProps
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gdocs.managers.tools.DocsPreferenceTool
import lib.editors.gdocs.mvp.models.docs.PageMargins
import org.koin.android.ext.android.inject

class PageMarginsFragment : BaseComposePropertyFragment() {

    companion object {
        fun newInstance(): PageMarginsFragment {
            return PageMarginsFragment()
        }
    }

    private val preferences by inject<DocsPreferenceTool>()

    @Composable
    override fun ComposeContent() {
        val all = PageMargins.all
        val pageMargins = preferences.pageMargins
        // remember runs the synchronous JS lookup only on first composition, so recompositions
        // don't query the editor again.
        val margins = remember {
            // Resolve the preset matching the section properties currently set in the document
            PageMargins.getByProps(
                CDocumentSectionProps.fromCValue(callJsSync("asc_GetSectionProps"))
            )
        }

        PageMarginsScreen(
            all,
            margins,
            pageMargins,
            false,
            { setPageMargins(it) },
            {
                showFragment(CustomPageMarginsFragment.newInstance())
            },
            { dismiss() },
        )
    }

    fun setPageMargins(props: CDocumentSectionProps) {
        // The value returned by the native call is closed straight away because nothing reads it;
        // the sheet is dismissed afterwards.
        Native.callFunctionSync("asc_SetSectionProps", props.cValue).close()
        dismiss()
    }

}
