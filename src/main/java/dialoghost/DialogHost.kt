package dialoghost

import commondialog.CommonDialogFragment.DialogListener

/** Keeps the listeners that hear the common dialog's buttons. */
interface DialogHost {
    fun addDialogListener(listener: DialogListener?)
    fun removeDialogListener(listener: DialogListener?)
}
