/*
 * Builds encoding settings from X2t's encodings, pairing each display name with its index.
 */
package lib.editors.gbase.mvp.presenters.base

import lib.editors.gbase.mvp.models.EncodingCodeSettings
import lib.x2t.X2t

@Suppress("SpellCheckingInspection")
private fun BasePresenter<*>._getEncodings2(): ArrayList<EncodingCodeSettings> {
    return arrayListOf<EncodingCodeSettings>().apply {
        // Null encodings give an empty list, and entries without a display name are skipped.
        X2t.encodings?.forEach { x2tEncoding ->
            x2tEncoding.displayName
                ?.let { displayName -> add(EncodingCodeSettings(displayName, x2tEncoding.index)) }
        }
    }
}
