/*
 * Offers two reject actions behind a back-enabled header. Each action passes its command name to
 * callJsSync and then closes the fragment. The screen itself comes from the top-level MainScreen
 * in this package.
 */
package lib.editors.gdocs.ui.fragments.docs.collaboration

import androidx.compose.runtime.Composable

import lib.editors.base.cvalue.callJsSync
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment

class DocsRejectChangesFragment : BaseComposePropertyFragment() {

    companion object {
        fun newInstance() = DocsRejectChangesFragment()
    }

    @Composable
    override fun ComposeContent() {
        val isSingleFragment = currentFragmentManager.fragments.size <= 1

        MainScreen(
            isSingle = isSingleFragment,
            onBack = ::onBackPressed,
            onRejectChange = ::rejectChange,
            onRejectAll = ::rejectAll,
        )
    }

    /**
     * The command is run before dismiss, so it is sent even though the sheet closes at once.
     */
    private fun rejectAll() {
        callJsSync("asc_RejectAllChanges")
        dismiss()
    }

    private fun rejectChange() {
        callJsSync("asc_RejectChanges")
        dismiss()
    }
}
