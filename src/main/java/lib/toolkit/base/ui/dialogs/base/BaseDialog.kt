package lib.toolkit.base.ui.dialogs.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** A DialogFragment whose subclasses hear, through [onShow], when the dialog window is shown. */
abstract class BaseDialog : DialogFragment(), DialogInterface.OnShowListener {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { it.setOnShowListener(this) }

    override fun onShow(dialogInterface: DialogInterface) = Unit
}
