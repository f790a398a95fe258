/*
 * Contract for persisting named signature images and tracking the selected name for each field id;
 * a null fieldId on add or remove leaves the selection untouched.
 */
package lib.editors.gdocs.managers.tools

import kotlinx.coroutines.flow.StateFlow
import lib.editors.gdocs.mvp.models.docs.SignatureImage

interface SignatureStorage {

    val selectedSignatures: StateFlow<Map<String, String>>

    suspend fun hasSignatures(): Result<Boolean>

    suspend fun loadSignatures(): Result<List<SignatureImage>>

    suspend fun add(signature: SignatureImage, fieldId: String? = null): Result<Unit>

    suspend fun remove(name: String, fieldId: String? = null): Result<Unit>

    fun switchSelected(
        fieldId: String,
        name: String,
    )
}
