/*
 * Runs ML Kit Latin text recognition on a bitmap, passes the result to the editor as a script
 * through FunctionObject, and reports progress as a RecognizerState flow. checkAndRecognize takes
 * the first file in the cache's OCR folder, decodes it and passes the bitmap to
 * recognizeTextFromImage. It then watches state and deletes that file once recognition ends in
 * Error or Recognized. Recognition failures return to Idle after three seconds, while the
 * empty-text error stays until clearResults.
 */
package lib.editors.gbase.mvvm

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.editors.base.data.FunctionObject
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.OCRScriptBuilder
import java.io.File

class ScanDocumentViewModel(private val scriptBuilder: OCRScriptBuilder) : ViewModel() {

    /**
     * One client with the default Latin options, shared by every recognizeTextFromImage call.
     */
    private val recognizer: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    private val _state = MutableStateFlow<RecognizerState>(RecognizerState.Idle)
    val state: StateFlow<RecognizerState> = _state

    private val scope = viewModelScope

    fun checkAndRecognize(cacheDir: File) {
        scope.launch {

            // listFiles gives null when the OCR folder is missing or unreadable, and an empty
            // folder has no first file; either way the coroutine ends and state is left unchanged.
            val dir = File("${cacheDir.absolutePath}/OCR").listFiles()
            val file = dir?.firstOrNull() ?: return@launch
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            // An undecodable file is deleted so a later call does not pick it up again.
            if(bitmap == null) {
                file.delete()
                _state.update { RecognizerState.Error() }
                return@launch
            }

            recognizeTextFromImage(bitmap)
            // Collecting a StateFlow never completes, so this watcher runs until viewModelScope is
            // cancelled.
            state.collect {
                // Error is matched by type, so an Error with or without a message id counts;
                // Recognized is compared as a single value.
                if(it is RecognizerState.Error || it == RecognizerState.Recognized) {
                    file.delete()
                }
            }
        }
    }

    fun clearResults() {
        _state.update { RecognizerState.Idle }
    }

    fun recognizeTextFromImage(image: Bitmap) {
        // Set before launching, so the collector in checkAndRecognize first sees Recognizing.
        _state.update { RecognizerState.Recognizing }
        scope.launch {
            try {
                val inputImage = InputImage.fromBitmap(image, 0)
                // process returns at once, and its outcome arrives later through these listeners,
                // each of which starts a coroutine so it can suspend.
                recognizer.process(inputImage)
                    .addOnFailureListener { it ->
                        scope.launch {
                            _state.update { RecognizerState.Error() }
                            delay(3000)
                            _state.update { RecognizerState.Idle }
                        }
                    }
                    .addOnSuccessListener {
                        scope.launch {
                            val text = it.text
                            // No text found gives Error with the recognize_empty message, which is
                            // not reset to Idle here.
                            if (text.isEmpty()) {
                                _state.update { RecognizerState.Error(R.string.recognize_empty) }
                            } else {
                                val script = scriptBuilder.createScript(it)
                                // native_eval runs before Recognized is set, and both run on the
                                // main thread.
                                withContext(Dispatchers.Main) {
                                    FunctionObject.call("native_eval", arrayOf(script))
                                    _state.update { RecognizerState.Recognized }
                                }
                            }
                        }
                    }
                return@launch
            } catch (e: Exception) {}
            // Reached only when starting recognition failed: show the error, then reset
            _state.update { RecognizerState.Error() }
            delay(3000)
            _state.update { RecognizerState.Idle }
        }
    }
}
