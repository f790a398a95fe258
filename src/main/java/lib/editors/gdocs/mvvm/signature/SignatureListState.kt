/*
 * Immutable snapshot of the signature list screen: stored signatures, loading and busy flags, and
 * this field's selection.
 */
package lib.editors.gdocs.mvvm.signature

import lib.editors.gdocs.mvp.models.docs.SignatureImage

data class SignatureListState(
    val signatures: List<SignatureImage> = emptyList(),
    val isLoading: Boolean = true,
    val isProcessing: Boolean = false,
    val selectedSignatureName: String? = null
)
