/*
 * Declares what an activity asks of its dialog presenter: edit, info, progress, question and
 * waiting dialogs, snackbars, hiding and back presses. By extending TouchEventHost and
 * FragmentManager.OnBackStackChangedListener, one implementing presenter can also take the
 * activity's touch events and back-stack changes.
 */
package dialogs

import activityhost.TouchEventHost
import android.view.View
import androidx.fragment.app.FragmentManager
import dialogtypes.DialogType

/** What an activity asks of its dialog presenter. */
interface DialogView : TouchEventHost, FragmentManager.OnBackStackChangedListener {
    fun showEditDialog(
        title: String?,
        value: String?,
        description: String?,
        tag: String?,
        placeHolder: String?,
        hint: String?,
        validate: Boolean,
        storageKey: String?,
        requestKey: String?,
        suffix: String?,
        forbiddenSymbols: String
    )

    fun showInfoDialog(title: String?, message: String?, value: String?, tag: String?)
    fun showProgressDialog(title: String?, loader: Boolean, progress: String?, tag: String?)
    fun showSnackBar(stringRes: Int, view: View?)
    /**
     * Only the text is required; by default there is no icon, no listener, no anchor view, and the
     * snackbar is not held open.
     */
    fun showSnackBar(string: String, icon: String? = null, listener: View.OnClickListener? = null, view: View? = null, actionState: Boolean = false)
    fun showQuestionDialog(title: String, message: String?, positive: String?, negative: String?, tag: String?, shouldBottom: Boolean)
    /**
     * Moves a progress dialog that is already shown to progress out of maxProgress.
     */
    fun updateProgressDialog(progress: Int, maxProgress: Int)
    /**
     * The type chooses between circle and horizontal progress; hours and minutes are passed along
     * for the waiting dialog's config.
     */
    fun showWaitingDialog(title: String?, message: String?, type: DialogType.ProgressType, tag: String?, str: Int, hours: Int, minutes: Int)
    fun hideDialog(fallback: Boolean)
    fun onBackPressed()
}
