/*
 * Hosts the Compose editor for a form field. The fragment decodes its form type from a JSON string
 * argument and, only for combo box, picture and drop-down list types, hides the keyboard and sets
 * FormsView as the content of the tagged ComposeView; other types leave it empty. FormsView reads
 * the field state from the view model's form controller and renders the matching item, turning
 * each user action into a FormsEvent keyed by the field's internalId. Back presses and each item's
 * onBackPressed call onClose, which the fragment posts as dismiss; leaving composition sends
 * FormsEvent.Close and removes the back callback.
 */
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
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import lib.editors.gdocs.R
import lib.editors.gdocs.mvvm.FormsEvent
import lib.editors.gdocs.mvvm.FormsViewModel
import lib.editors.gdocs.ui.views.forms.FormsComboBoxItem
import lib.editors.gdocs.ui.views.forms.FormsDropDownItem
import lib.editors.gdocs.ui.views.forms.FormsImageItem
import lib.toolkit.base.managers.utils.UiUtils
import org.koin.androidx.compose.koinViewModel

class DocsFormsFragment : BaseDocsFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // The tag lets onViewCreated find this view again with findViewWithTag.
        composeView.tag = TAG_VIEW
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // checkNotNull throws IllegalStateException if the arguments or the type string are
            // missing, and malformed JSON makes decoding throw; both happen inside the launched
            // coroutine.
            when (Json.decodeFromString<FormFieldType>(checkNotNull(arguments?.getString(TYPE_KEY)))) {
                is FormFieldType.ComboBox,
                is FormFieldType.Picture,
                is FormFieldType.DropDownList,
                -> {
                    hideKeyboard()
                    view.findViewWithTag<ComposeView>(TAG_VIEW).setContent {
                        DocsTheme {
                            AppScaffold {
                                // dismiss is posted to the view's queue instead of being called
                                // directly, so it runs after the current callback returns.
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
         * A null formType is stored as null and later makes onViewCreated fail at checkNotNull.
         */
        fun newInstance(formType: String?) = DocsFormsFragment().apply {
            arguments = Bundle(1).apply {
                putString(TYPE_KEY, formType)
            }
        }
    }
}

@Composable
fun FormsView(onClose: () -> Unit, viewModel: FormsViewModel = koinViewModel<FormsViewModel>()) {
    val context = LocalContext.current
    // Recomposes on each emission of the state flow; a null state renders nothing.
    val formState by viewModel.formController.formStateFlow.collectAsState()
    // A cancelled pick returns a null uri and sends nothing; the target key is read from the state
    // when the result arrives, with an empty string as fallback.
    val imageResult = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            val targetKey = formState?.formObject?.value?.internalId ?: ""
            viewModel.obtainEvent(FormsEvent.Image(targetKey, it))
        }
    }
    val onBackPressedDispatcher =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Back presses close the forms view while it is shown
    val callback = remember {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onClose()
            }
        }
    }
    // Keyed on the dispatcher: if it changes, onDispose runs for the old one, sending Close and
    // removing the callback, before the callback is added to the new one.
    DisposableEffect(onBackPressedDispatcher) {
        onBackPressedDispatcher?.addCallback(callback)
        onDispose {
            viewModel.obtainEvent(FormsEvent.Close)
            callback.remove()
        }
    }
    formState?.let { form ->
        when (form) {
            is FormFieldType.ComboBox -> {
                // list and selectedInt are read from the view model again on each recomposition of
                // this branch.
                FormsComboBoxItem(
                    form = form.formObject,
                    placeholder = form.formObject.value?.placeholderText,
                    list = viewModel.getCurrentText(),
                    selectedInt = viewModel.getSelectedText(),
                    selectAction = { entry ->
                        val targetKey = form.formObject.value?.internalId ?: ""
                        viewModel.obtainEvent(FormsEvent.SetValue(entry, targetKey))
                    },
                    customValue = {
                        UiUtils.showEditDialog(
                            context = context,
                            title = context.getString(R.string.forms_enter_option_title),
                            onSubmit = {
                                val targetKey = form.formObject.value?.internalId ?: ""
                                viewModel.obtainEvent(FormsEvent.SetCustomValue(it, targetKey))
                            }
                        )
                    },
                    onBackPressed = onClose
                )
            }

            is FormFieldType.DropDownList -> {
                FormsDropDownItem(
                    form = form.formObject,
                    placeholder = form.formObject.value?.placeholderText,
                    list = viewModel.getCurrentText(),
                    selectedInt = viewModel.getSelectedText(),
                    selectAction = { entry ->
                        val targetKey = form.formObject.value?.internalId ?: ""
                        viewModel.obtainEvent(FormsEvent.SetValue(entry, targetKey))
                    },
                    onBackPressed = onClose
                )
            }

            is FormFieldType.Picture -> {
                // imageAction opens the content picker limited to image MIME types, and its result
                // arrives in imageResult above.
                FormsImageItem(
                    title = stringResource(lib.editors.gbase.R.string.settings_add_image_title),
                    imageAction = {
                        imageResult.launch("image/*")
                    },
                    imageFromUrl = { url ->
                        val targetKey = form.formObject.value?.internalId ?: ""
                        viewModel.obtainEvent(FormsEvent.Image(targetKey, url = url))
                    },
                    removeImage = {
                        val targetKey = form.formObject.value?.internalId ?: ""
                        viewModel.obtainEvent(FormsEvent.ClearImage(targetKey))
                    },
                    onBackPressed = onClose
                )
            }

            else -> {
                // A state of any other type shows nothing and triggers a back press through the
                // dispatcher; without a dispatcher nothing happens.
                onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
