/*
 * Stores signature images as PNG-named files in an app-private directory and tracks which
 * signature name each field id has selected. File work runs on the IO dispatcher, and each suspend
 * operation reports failures through Result. The selection map is held in memory in a StateFlow,
 * while the image files persist; add, remove and switchSelected all change it through atomic
 * updates.
 */
package lib.editors.gdocs.managers.tools

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.asImageBitmap
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import lib.editors.gdocs.mvp.models.docs.SignatureImage

class SignatureFileStorage(private val context: Context) : SignatureStorage {

    private val _selectedSignatures = MutableStateFlow<Map<String, String>>(emptyMap())
    override val selectedSignatures: StateFlow<Map<String, String>> = _selectedSignatures

    /**
     * Created on first use; the exists check guards before files are listed or written.
     */
    private val signaturesDir by lazy {
        val dir = context.getDir(SIGNATURES_DIR, Context.MODE_PRIVATE)

        if (!dir.exists()) {
            dir.mkdirs()
        }

        dir
    }

    override suspend fun hasSignatures(): Result<Boolean> = withContext(Dispatchers.IO) {
        runCatching {
            // listFiles returns null when the directory can't be read, which gives false rather
            // than an error.
            val files = signaturesDir.listFiles { _, name -> name.endsWith(FILE_EXTENSION) }

            files != null && files.isNotEmpty()
        }
    }

    override suspend fun loadSignatures() = withContext(Dispatchers.IO) {
        runCatching {
            // Sorted by name descending, so "b" comes before "a"; a null listing becomes an empty
            // list.
            val files = signaturesDir.listFiles { _, name -> name.endsWith(FILE_EXTENSION) }
                ?.sortedByDescending { it.nameWithoutExtension }
                .orEmpty()

            // Files that BitmapFactory cannot decode are dropped; each result carries the name and
            // the decoded bitmap, with an empty byte array.
            files.mapNotNull { file ->
                BitmapFactory.decodeFile(file.absolutePath)?.let { bitmap ->
                    SignatureImage(
                        name = file.nameWithoutExtension,
                        imageBytes = byteArrayOf(),
                        bitmap = bitmap.asImageBitmap()
                    )
                }
            }
        }
    }

    override suspend fun add(signature: SignatureImage, fieldId: String?): Result<Unit> {
        return runCatching {
            withContext(Dispatchers.IO) {
                // The name becomes the file name, so reusing a name overwrites that file.
                val file = File(signaturesDir, "${signature.name}$FILE_EXTENSION")

                file.writeBytes(signature.imageBytes)
            }

            // Runs only after the write succeeds, so a failed write leaves the selection
            // untouched.
            if (fieldId != null) {
                switchSelected(fieldId, signature.name)
            }
        }
    }

    override suspend fun remove(name: String, fieldId: String?): Result<Unit> {
        return runCatching {
            withContext(Dispatchers.IO) {
                val file = File(signaturesDir, "$name$FILE_EXTENSION")

                // A missing file is not an error; only a failed delete of an existing file is.
                if (file.exists() && !file.delete()) {
                    throw IOException("Failed to delete ${file.absolutePath}")
                }
            }

            if (fieldId != null) {
                _selectedSignatures.update { map ->
                    if (map[fieldId] == name) map - fieldId else map
                }
            }
        }
    }

    /**
     * Toggles the selection: with {f1="a"}, ("f1","a") gives {} and ("f1","b") gives {f1="b"}.
     */
    override fun switchSelected(fieldId: String, name: String) {
        _selectedSignatures.update { map ->
            if (map[fieldId] == name) {
                map - fieldId
            } else {
                map + (fieldId to name)
            }
        }
    }

    companion object {
        private const val SIGNATURES_DIR = "signatures"

        private const val FILE_EXTENSION = ".png"
    }
}
