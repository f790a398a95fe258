package lib.editors.gdocs.ui.fragments.docs.editor.toc

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gdocs.R
import lib.editors.gdocs.mvvm.DocsTOCStructureViewModel
import org.koin.androidx.compose.koinViewModel

class DocsTOCStructureFragment : BaseComposePropertyFragment(R.string.docs_toc_structure) {

    companion object {
        fun newInstance() = DocsTOCStructureFragment()
    }

    @Composable
    override fun ComposeContent() {
        val viewModel = koinViewModel<DocsTOCStructureViewModel>()
        // The screen first gets null props, until the view model's flow emits. Every callback goes
        // straight to the view model, so this fragment keeps no state of its own.
        DocsTOCStructureScreen(
            props = viewModel.props.collectAsState(null).value,
            defaultStyles = viewModel.defaultStyles,
            onTOCTypeChanged = viewModel::setStructureIsStyles,
            onTOCLevelUp = viewModel::setLevelUp,
            onTOCLevelDown = viewModel::setLevelDown,
            onTocStyleSet = viewModel::setStyleLevel
        )
    }
}
