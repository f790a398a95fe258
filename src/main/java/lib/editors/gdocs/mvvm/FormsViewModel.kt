/*
 * Turns form-editing UI events into FormController calls and publishes two StateFlows: the view
 * state and a one-slot effect such as loading or an error. The view state is replaced whenever the
 * controller's form state flow emits, and its currentText is refreshed after value-setting events
 * from the JS editor, preferring the list value over the selected text. Picked images are read
 * from a content URI or downloaded with Glide, then added directly or uploaded first, depending on
 * whether documentInfo is set.
 */
package lib.editors.gdocs.mvvm

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import lib.editors.base.cvalue.callJsSync
import lib.editors.base.cvalue.fromCValue
import lib.editors.base.cvalue.toList
import lib.editors.base.data.Rect
import lib.editors.gbase.R
import lib.editors.gbase.managers.network.ImageUploader
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gdocs.managers.tools.FormController
import lib.editors.gdocs.mvp.models.views.DocsFragmentEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class FormsViewModel(
    private val formController: FormController,
    private val fragmentEvents: FragmentEventSubject,
    private val imageUploader: ImageUploader,
    private val preferenceTool: EditorsPreferenceTool
) : ViewModel(), KoinComponent {

    private val _state = MutableStateFlow(FormsViewState())
    val state = _state.asStateFlow()

    /**
     * A StateFlow does not re-emit a value equal to the current one, so ResetEffect back to None
     * is what lets a repeated effect be observed again.
     */
    private val _effect = MutableStateFlow<FormsEffect>(FormsEffect.None)
    val effect: StateFlow<FormsEffect> = _effect

    init {
        viewModelScope.launch {
            formController.formStateFlow.collectLatest {
                // This builds a new state rather than copying, so any currentText held so far goes
                // back to its default whenever the controller emits.
                _state.value = FormsViewState(formFieldType = it)
            }
        }
    }

    private fun updateCurrentText() {
        _state.update {
            // If the list value is blank or null, the selected text is used; if both are blank,
            // currentText becomes null.
            it.copy(currentText = getCurrentListValue() ?: getSelectedComboBoxText())
        }
    }

    fun obtainEvent(event: FormsEvent) {
        when (event) {
            is FormsEvent.SetCustomValue -> {
                formController.setCustomValue(event.value, event.id)
                updateCurrentText()
            }

            is FormsEvent.Image -> {
                // Loading is set before the coroutine starts; only uploadImage clears it on
                // success, and the catch replaces it with Error.
                _effect.value = FormsEffect.Loading
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        // When both a URI and a URL are present, both are loaded and uploaded in
                        // turn, into the same field id.
                        event.imageUri?.let { uri ->
                            get<Context>().contentResolver.openInputStream(uri)?.use {
                                uploadImage(event.id, it.readBytes())
                            }
                        }
                        event.imageUrl?.let { url ->
                            val array: ByteArray = loadImage(url)
                            uploadImage(event.id, array)
                        }
                    } catch (e: Throwable) {
                        withContext(Dispatchers.Main) {
                            _effect.value = FormsEffect.Error(
                                get<Context>().getString(R.string.settings_error_load_image)
                            )
                        }
                    }
                }
            }

            is FormsEvent.CheckBox -> formController.checkedCheckBox(
                id = event.id,
                checked = event.isChecked
            )

            is FormsEvent.Date -> formController.setDate(event.time, event.id)

            FormsEvent.Close -> formController.close()

            is FormsEvent.ClearImage -> formController.clearImage(event.id)

            is FormsEvent.SetValue -> {
                formController.setValue(event.value, event.id)
                // The current text is read only after next() has run, so it reflects the control
                // state after that call.
                formController.next()
                updateCurrentText()
            }

            FormsEvent.Clear -> formController.clear()

            is FormsEvent.ResetEffect -> _effect.value = FormsEffect.None
        }
        // This runs after every branch, so each handled event also emits ClearText.
        fragmentEvents.emit(DocsFragmentEvent.ClearText)
    }

    private suspend fun loadImage(url: String): ByteArray {
        // Glide's submit().get() blocks until the bytes arrive, so it must not run on the main
        // thread.
        return withContext(Dispatchers.IO) {
            Glide.with(get<Context>())
                .`as`(ByteArray::class.java)
                .load(url)
                .submit()
                .get()
        }
    }

    private suspend fun uploadImage(id: String, image: ByteArray) {
        withContext(Dispatchers.Main) {
            // With no documentInfo, only the raw bytes are added; otherwise the bytes go to the
            // uploader on IO and the returned pair is passed along with them.
            if (preferenceTool.documentInfo == null) {
                formController.addImage(id, image)
            } else {
                val links = withContext(Dispatchers.IO) { imageUploader.upload(image) }
                formController.addImage(id, image, links.first, links.second)
            }
            _effect.value = FormsEffect.None
        }
    }

    /**
     * Returns the right anchor position of the current content control as a list of numbers.
     */
    fun getCoordinate(): List<Int> {
        val coord = callJsSync(
            "asc_GetContentControlRightAnchorPosition",
            formController.id
        )
        return coord.toList<Int>()
    }

    /**
     * Returns the bounding rectangle of the current content control, or null if it cannot be obtained.
     */
    fun getCoordinateRect(): Rect? {
        return runCatching {
            val coord = callJsSync("asc_GetContentControlBoundingRect")
            val lsit = coord.toList<Int>()
            // If the engine returns fewer than four numbers, indexing throws and runCatching turns
            // that into null; for example, [10, 20, 110, 60] becomes Rect(10, 20, 110, 60).
            Rect(lsit[0], lsit[1], lsit[2], lsit[3])
        }.getOrNull()
    }

    /**
     * Returns the current value of the list or combo box content control, or null if it is blank.
     */
    fun getCurrentListValue(): String? {
        val result = callJsSync(
            "asc_GetContentControlListCurrentValue",
            formController.id
        )
        val text = result.fromCValue<String>()
        // A value of whitespace only, such as " ", counts as no value.
        return text.takeIf { it.isNotBlank() }
    }

    /**
     * Returns the selected text in the document, or null if it is blank.
     */
    fun getSelectedComboBoxText(): String? {
        val result = callJsSync(
            "asc_GetSelectedText"
        )
        val text = result.fromCValue<String>()
        return text.takeIf { it.isNotBlank() }
    }

}
