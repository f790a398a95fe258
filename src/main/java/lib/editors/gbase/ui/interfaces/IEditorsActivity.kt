/*
 * Declares what an editor host exposes: its colour, editor type, open file and colour scheme
 * index, plus actions to reopen, share, print, convert and pass on events or dialogs.
 */
package lib.editors.gbase.ui.interfaces

import androidx.documentfile.provider.DocumentFile
import app.files.DocumentFormat
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseSettingsFragment

interface IEditorsActivity {
    val baseIntColor: Int
    val editorType: EditorType
    val file: DocumentFile?
    val colorSchemeIndex: Int
    /**
     * Is false unless an implementer overrides it.
     */
    val isForm : Boolean
        get() = false

    fun reopen()
    fun sendCopy()
    fun printDocument()
    fun showShareSettings(extension: String?)
    fun convert(type: DocumentFormat, send: Boolean = false)
    fun closeFragmentDialog()
    fun sendEvent(event: InternalEvent)
    fun sendViewEvent(event: InternalEvent.ViewEvent)
    fun showDialog(fragment: BaseSettingsFragment<*>)

}
