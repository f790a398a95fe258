/*
 * An AddImageFragment titled with the replace-image string. An uploaded URI goes to the view model
 * tagged with the image event type or the shape event type, depending on StackSubject.isImage for
 * the editor's type.
 */
package lib.editors.gbase.ui.fragments.common.fragments.add.image

import android.net.Uri
import lib.editors.base.data.constants.Events
import lib.editors.gbase.R
import lib.editors.gbase.rx.StackSubject
import org.koin.android.ext.android.inject

class ReplaceImageFragment(title: Int?) : AddImageFragment(title) {

    private val stackSubject: StackSubject by inject()
    private fun isImage(): Boolean = stackSubject.isImage(editor.editorType)

    companion object {
        val TAG: String = ReplaceImageFragment::class.java.simpleName

        fun newInstance(): ReplaceImageFragment {
            return ReplaceImageFragment(R.string.settings_image_replace)
        }
    }

    override fun upload(uri: Uri?) {
        // A null URI uploads nothing, and isImage is checked at upload time rather than when the
        // fragment is created.
        uri?.let { viewModel.uploadWithUri(uri, if (isImage()) Events.KTEventTypeImage.value else Events.KTEventTypeShape.value) }
    }
}
