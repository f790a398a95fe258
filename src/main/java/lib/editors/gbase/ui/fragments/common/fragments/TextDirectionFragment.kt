/*
 * Displays left-to-right and right-to-left choices that reflect the direction emitted by the
 * injected `TextDirectionSubject`. Picking one sends the boolean to the editor through
 * `callJs("asc_setRtlTextDirection", ...)`.
 */
package lib.editors.gbase.ui.fragments.common.fragments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import lib.editors.base.cvalue.callJs
import lib.editors.gbase.R
import lib.editors.gbase.rx.TextDirectionSubject
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import org.koin.compose.koinInject

class TextDirectionFragment : BaseComposePropertyFragment(R.string.text_direction_title) {

    @Composable
    override fun ComposeContent() {
        val subject = koinInject<TextDirectionSubject>()
        // The state is null until the subject emits, and while it is null neither option is
        // marked.
        val state = subject.subject.collectAsState(initial = null)

        TextDirectionScreen(isRtl = state.value) {
            callJs("asc_setRtlTextDirection", it)
        }
    }

    companion object {
        fun newInstance(): TextDirectionFragment = TextDirectionFragment()
    }

}
