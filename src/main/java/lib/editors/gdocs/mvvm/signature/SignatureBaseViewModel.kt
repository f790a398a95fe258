package lib.editors.gdocs.mvvm.signature

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.editors.gbase.managers.network.ImageUploader
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gdocs.managers.tools.FormController
import lib.editors.gdocs.mvp.models.docs.SignatureImage

/**
 * Базовий ViewModel для роботи з signature.
 *
 * Надає спільну функціональність:
 * - Конвертація Bitmap в SignatureImage
 * - Додавання signature на форму
 *
 * @param formController Контролер для роботи з полями форми
 * @param imageUploader Сервіс для завантаження зображень на сервер (коли є DocumentInfo)
 * @property preferenceTool Сервіс для роботи з налаштуваннями редактора
 */
open class SignatureBaseViewModel(
    protected val formController: FormController,
    protected val imageUploader: ImageUploader,
    protected val preferenceTool: EditorsPreferenceTool,
) : ViewModel() {

    // region Signature Processing

    /**
     * Конвертує Bitmap в SignatureImage з ім'ям за поточним часом.
     *
     * @param signatureBitmap Bitmap для конвертації (може бути null)
     * @return SignatureImage з ім'ям та байтами зображення
     */
    protected fun bitmapToSignature(signatureBitmap: Bitmap?): SignatureImage {
        // A null bitmap skips compression, so the image carries an empty byte array rather than
        // failing. PNG is lossless, so the quality value of 100 has no effect.
        val bytes = ByteArrayOutputStream().use {
            signatureBitmap?.compress(Bitmap.CompressFormat.PNG, 100, it)
            it.toByteArray()
        }
        val name = generateSignatureName()
        return SignatureImage(name, bytes, null)
    }

    private fun generateSignatureName(): String {
        // The name is 14 digits down to the second, so two signatures made within the same second
        // get the same name.
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        return dateFormat.format(Date())
    }

    // endregion

    // region Add Signature to Form

    /**
     * Додає signature на форму.
     *
     * Процес:
     * 1. Конвертує bitmap в SignatureImage
     * 2. Якщо є DocumentInfo:
     *    - Спочатку вантажить зображення на сервер
     *    - Потім додає з зображенням та результатом завантаження
     * 3. Інакше:
     *    - Тільки додає з зображенням
     *
     * @param signatureBitmap Bitmap для додавання на форму
     * @param onSuccess Колбек успішного додавання signature
     * @param onError Колбек помилки
     */
    fun addSignatureToField(
        signatureBitmap: Bitmap?,
        onSuccess: suspend (SignatureImage) -> Unit,
        onError: suspend (Exception) -> Unit,
    ) {
        // Work runs in viewModelScope, so it is cancelled when the ViewModel is cleared. Both
        // callbacks run outside the Default block, on the scope's own dispatcher.
        viewModelScope.launch {
            try {
                withContext(Dispatchers.Default) {
                    val signatureImage = bitmapToSignature(signatureBitmap)
                    val docsInfo = preferenceTool.documentInfo
                    // Without document info the image is added locally and never uploaded.
                    if (docsInfo == null) {
                        val id = formController.id
                        // A missing id is passed on as an empty string.
                        formController.addImage(id ?: "", signatureImage.imageBytes)
                    } else {
                        val result = imageUploader.upload(signatureImage.imageBytes)
                        val id = formController.id
                        formController.addImage(
                            id ?: "",
                            signatureImage.imageBytes,
                            result.first,
                            result.second,
                        )
                    }
                    signatureImage
                }.also {
                    // An exception thrown by onSuccess is caught below and also reaches onError.
                    onSuccess(it)
                }
            } catch (e: Exception) {
                onError(e)
            }
        }
    }


    // endregion
}
