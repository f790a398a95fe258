package lib.editors.gdocs.ui.fragments.docs.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import app.ui.AppScaffold
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gdocs.managers.tools.FormFieldType
import lib.editors.gdocs.ui.fragments.docs.base.BaseDocsFragment

class DocsFormsFragment : BaseDocsFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // The tag lets onViewCreated find this ComposeView again without a binding.
        composeView.tag = TAG_VIEW
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // A missing type argument throws IllegalStateException, and a string that is not valid
            // FormFieldType JSON throws from decodeFromString, both inside this coroutine.
            when (Json.decodeFromString<FormFieldType>(checkNotNull(arguments?.getString(TYPE_KEY)))) {
                is FormFieldType.ComboBox,
                is FormFieldType.Picture,
                is FormFieldType.DropDownList,
                -> {
                    hideKeyboard()
                    view.findViewWithTag<ComposeView>(TAG_VIEW).setContent {
                        DocsTheme {
                            AppScaffold {
                                // Dismiss is posted so it runs after the current callback returns,
                                // not while FormsView is still handling it.
                                FormsView { view.post { dismiss() } }
                            }
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    companion object {
        val TAG = DocsFormsFragment::class.java.simpleName

        private const val TAG_VIEW = "compose_view"
        private const val TYPE_KEY = "type"

        /**
         * A null formType is accepted here but fails later in onViewCreated.
         */
        fun newInstance(formType: String?) = DocsFormsFragment().apply {
            arguments = Bundle(1).apply {
                putString(TYPE_KEY, formType)
            }
        }
    }
}
