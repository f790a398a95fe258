/*
 * Ties a DialogManager to one AppCompatActivity host and shows its dialogs on that host's
 * supportFragmentManager. attachActivity stores the host and observes its lifecycle. onCreate then
 * subscribes to back-stack changes and adopts the CommonDialogFragment found under
 * CommonDialogFragment.TAG, or a new one, and onDestroy undoes this and drops the host. The show
 * methods get a filled builder from the manager, add type-specific settings and show it, returning
 * silently when no host is attached. Button callbacks are forwarded to the manager, which relays
 * them to listeners added here, while touch events go to registered touch listeners and a lazily
 * created helper.
 */
package dialogs

import activityhost.ActivityTouchHost
import android.app.Activity
import android.graphics.Rect
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import commondialog.CommonDialogFragment
import commondialog.CommonDialogFragment.DialogButton
import commondialog.CommonDialogFragment.DialogListener
import dialoghost.DialogDelegate
import dialoghost.DialogHost
import dialogtypes.AcceptDialog
import dialogtypes.DialogType
import dialogtypes.EditDialog
import dialogtypes.InfoDialog
import dialogtypes.ProgressDialog
import dialogtypes.QuestionDialog
import dialogtypes.TextInputDialog
import kotlinx.coroutines.launch
import theme.ColorResources
import activityhost.DispatchTouchListener
import app.util.ClipboardImeUtils
import app.util.DialogUtils
import app.util.StoragePermissions

class DialogPresenter : ActivityTouchHost<AppCompatActivity>(),
    DialogView,
    DefaultLifecycleObserver,
    DialogHost,
    DialogDelegate,
    DialogListener {

    private val dialogManager = DialogManager()
    /**
     * Created on the first addOnDispatchTouchEvent and keyed by hashCode, so a listener whose hash
     * code equals an existing key replaces that entry.
     */
    private var touchListeners: HashMap<Int, DispatchTouchListener>? = null

    /**
     * Built on first use by snackbars, action dialogs, touch dispatch or onDestroy's release call,
     * so onDestroy creates a helper just to release it if none was used before.
     */
    private val helper: DialogHelper by lazy { createHelper() }

    override fun addDialogListener(listener: DialogListener?) {
        dialogManager.addDialogListener(listener)
    }

    override fun removeDialogListener(listener: DialogListener?) {
        dialogManager.removeDialogListener(listener)
    }

    /**
     * suffix is not passed to getEditDialog here; it is applied in the apply block together with
     * validation, storage key and forbidden symbols.
     */
    override fun showEditDialog(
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
    ) {
        // With no attached host, nothing is built or shown.
        val activity = getHost() ?: return
        getEditDialog(
            title = title,
            value = value,
            description = description,
            tag = tag,
            placeHolder = placeHolder,
            hint = hint,
            requestKey = requestKey
        )?.apply {
            setValidate(validate)
            setStorageKey(storageKey)
            setSuffix(suffix)
            setForbiddenSymbols(forbiddenSymbols)
        }?.show(activity.supportFragmentManager)
    }

    override fun showInfoDialog(
        title: String?,
        message: String?,
        value: String?,
        tag: String?
    ) {
        val activity = getHost() ?: return
        createInfoDialog2(
            title = title,
            message = message,
            value = value,
            tag = tag
        )?.show(activity.supportFragmentManager)
    }

    override fun showProgressDialog(
        title: String?,
        loader: Boolean,
        progress: String?,
        tag: String?
    ) {
        val activity = getHost() ?: return
        createProgressDialog2(
            title = title,
            body = progress,
            tag = tag
        )?.apply {
            if (!loader) setMessage(progress)
            // The progress color is applied on every call, whatever the loader flag is.
            setColorRes(ColorResources.progress)
        }?.show(activity.supportFragmentManager)
    }

    /**
     * With no host the resolved text is null and falls back to "", which the other overload
     * rejects at its isEmpty check, so no snackbar appears.
     */
    override fun showSnackBar(stringRes: Int, view: View?) {
        val resources = getHost()?.resources
        val text = resources?.getString(stringRes)
        showSnackBar(text ?: "", view = view)
    }

    override fun showQuestionDialog(
        title: String,
        message: String?,
        positive: String?,
        negative: String?,
        tag: String?,
        shouldBottom: Boolean
    ) {
        val activity = getHost() ?: return
        createQuestionDialog2(
            title = title,
            positive = positive,
            negative = negative,
            tag = tag,
            message = message,
            shouldBottom = shouldBottom
        )?.show(activity.supportFragmentManager)
    }

    override fun showSnackBar(
        string: String,
        icon: String?,
        listener: View.OnClickListener?,
        view: View?,
        actionState: Boolean
    ) {
        // An empty message shows nothing, even when a host is attached.
        if (string.isEmpty()) return
        val activity = getHost() ?: return
        helper.showSnackBar(activity, string, icon, listener, view, actionState)
    }

    fun showActionDialog(
        string: String,
        message: String?,
        size: Int,
        action: View.OnClickListener?
    ) {
        val activity = getHost() ?: return
        helper.showActionDialog(activity, string, message, size, action)
    }

    override fun addOnDispatchTouchEvent(onDispatchTouchEvent: DispatchTouchListener) {
        if (touchListeners == null) {
            touchListeners = HashMap()
        }
        // Non-null assertion is valid because the map was allocated just above when missing.
        touchListeners!!.put(onDispatchTouchEvent.hashCode(), onDispatchTouchEvent)
    }

    override fun removeOnDispatchTouchEvent(onDispatchTouchEvent: DispatchTouchListener) {
        // Guards the non-null assertion below: with no map, or an empty one, there is nothing to
        // remove.
        if (touchListeners.isNullOrEmpty()) return
        touchListeners!!.remove(onDispatchTouchEvent.hashCode())
    }

    fun openUrl(url: String) {
        val activity = getHost() ?: return
        DialogUtils.openUrl(activity, null, url)
    }

    override fun getEditDialog(
        title: String?,
        value: String?,
        description: String?,
        tag: String?,
        placeHolder: String?,
        hint: String?,
        requestKey: String?,
        suffix: String?
    ): EditDialog.Builder? {
        return dialogManager.getEditDialog(
            title,
            value,
            description,
            tag,
            placeHolder,
            hint,
            requestKey,
            suffix
        )
    }

    fun showDialogAt(
        x: Int,
        y: Int,
        flags: Int
    ) {
        val activity = getHost() ?: return
        // y is handed to the permission request, and x and flags to DialogUtils.showDialog, which
        // runs only when the request returns true.
        if (StoragePermissions.requestStoragePermissions(activity, y)) {
            DialogUtils.showDialog(
                activity,
                x,
                flags
            )
        }
    }

    /**
     * Registered touch listeners see the event first, in HashMap order, and then the helper.
     */
    fun dispatchTouch(event: MotionEvent) {
        touchListeners?.forEach { it.value.dispatchTouchEvent(event) }
        helper.dispatchTouchEvent(event)
    }

    fun createTextInputDialog(
        title: String?,
        hint: String?,
        description: String?,
        tag: String?,
        validate: String?
    ): TextInputDialog.Builder? {
        return dialogManager.createTextInputDialog(
            title, hint, description, tag, validate
        )
    }

    fun clearDialog() {
        dialogManager.clear()
    }

    fun createAcceptDialog2(
        view: View,
        acceptListener: () -> Unit, title: String?,
        body: String?,
        tag: String?
    ): AcceptDialog.Builder? {
        return dialogManager.createAcceptDialog(
            view = view,
            acceptListener = acceptListener, title = title,
            body = body,
            tag = tag
        )
    }

    fun hideKeyboard(view: View) {
        ClipboardImeUtils.hideKeyboardFromView(view)
    }

    fun showKeyboard(view: View) {
        ClipboardImeUtils.showKeyboard(view, true)
    }

    override fun updateProgressDialog(
        progress: Int,
        maxProgress: Int
    ) {
        // Updates the progress builder of the current fragment in place without showing anything;
        // with no fragment held this is a no-op.
        getDialog()?.progressDialogBuilder()?.setProgress(progress, maxProgress)
    }

    override fun showWaitingDialog(
        title: String?,
        message: String?,
        type: DialogType.ProgressType,
        tag: String?,
        str: Int,
        hours: Int,
        minutes: Int
    ) {
        val activity = getHost() ?: return
        getWaitingDialog(
            title = title,
            message = message,
            tag = tag
        )?.apply {
            // Type, hours and minutes are applied after the manager has filled in title, message
            // and tag.
            setType(type)
            setHours(hours)
            setMinutes(minutes)
        }?.show(activity.supportFragmentManager)
    }

    fun showCircleWaitingDialog(
        topTitle: String,
        message: String?,
        tag: String?,
        str: Int,
        hours: Int,
        minutes: Int
    ) {
        // Same as showWaitingDialog with the progress type fixed to CIRCLE.
        showWaitingDialog(topTitle, message, DialogType.ProgressType.CIRCLE, tag, str, hours, minutes)
    }

    override fun getWaitingDialog(
        title: String?,
        message: String?,
        tag: String?
    ): DialogType.WaitingDialogBuilder? {
        return dialogManager.getWaitingDialog(title, message, tag)
    }

    override fun hideDialog(fallback: Boolean) {
        val activity = getHost() ?: return
        // Runs in the activity's lifecycleScope, so if the activity is destroyed before it reaches
        // RESUMED the coroutine is cancelled and nothing is dismissed.
        activity.lifecycleScope.launch {
            // Dismissing is deferred until the activity is resumed again
            activity.lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
                val fragment = getDialog()
                // With fallback set, dismissal is tried even when the fragment is not added. A show
                // whose transaction has not run yet is dismissed too, or its dialog would stay up.
                if (fragment?.isAdded == true || fragment?.isShown == true || fallback) {
                    try {
                        // The fragment is read again inside the try, so it is the one held at this
                        // moment that gets dismissed.
                        getDialog()?.dismissAllowingStateLoss()
                    } catch (e: IllegalStateException) {
                        // Without fallback an IllegalStateException is swallowed and the dialog
                        // stays up; with fallback a plain dismiss is tried as well.
                        if (fallback) {
                            getDialog()?.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Registered on the fragment manager in registerWithManager; back-stack changes trigger no
     * action here.
     */
    override fun onBackStackChanged() {
    }

    override fun onAcceptClick(
        button: DialogButton?,
        value: String?,
        tag: String?
    ) {
        dialogManager.onAcceptClick(button, value, tag)
    }

    override fun onCloseCommonDialog() {
        dialogManager.onCloseCommonDialog()
    }

    override fun onCancelClick(
        button: DialogButton?,
        tag: String?
    ) {
        dialogManager.onCancelClick(button, tag)
    }

    /**
     * Only reached after attachActivity has added this observer, so a host is normally present
     * here.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        getHost()?.supportFragmentManager?.let { manager ->
            registerWithManager(manager)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Unregistering needs the host's fragment manager, so it must come before setHost(null)
        // below.
        getHost()?.supportFragmentManager?.let { manager ->
            manager.removeOnBackStackChangedListener(this)
        }
        setHost(null)
        clearDialog()
        // Releases the lazy helper, creating it first if nothing used it earlier.
        helper.release()
        super.onDestroy(owner)
    }

    private fun createHelper(): DialogHelper {
        return DefaultDialogHelper()
    }

    private fun registerWithManager(fragmentManager: FragmentManager) {
        fragmentManager.addOnBackStackChangedListener(this)
        // After setDialog2 runs, getDialog is non-null: when no fragment with that tag exists,
        // setDialogOrDefault installs a new instance.
        val fragment = fragmentManager.findFragmentByTag(CommonDialogFragment.TAG) as CommonDialogFragment?
        setDialog2(fragment)
    }

    fun getDialog(): CommonDialogFragment? {
        return dialogManager.getDialog()
    }

    fun setDialog2(dialog: CommonDialogFragment?) {
        dialogManager.setDialogOrDefault(dialog)
    }

    /**
     * Clears focus only on ACTION_DOWN with a focused EditText; raw screen coordinates are
     * compared with the field's global visible rect. For example, a field at (0,100)-(500,200) and
     * a touch at (250,400) lie apart, so focus is cleared and the keyboard hidden.
     */
    fun handleTouchOutside(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val activity = getHost()
            val currentFocus = activity?.currentFocus
            if (currentFocus is EditText) {
                val outRect = Rect()
                currentFocus.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    clearFocusAndHideKeyboard(currentFocus, event)
                }
            }
        }
    }

    fun clearFocusAndHideKeyboard(view: EditText, event: MotionEvent) {
        view.clearFocus()
        ClipboardImeUtils.hideKeyboardFromView(view)
    }

    // Offers the back press to the innermost visible fragments first
    private fun dispatchBackPress(fragment: Fragment): Boolean {
        // Children are visited from the most recently added, and only resumed, visible ones are
        // recursed into.
        val child = fragment.childFragmentManager.fragments.reversed()
        child.forEach { childFragment ->
            if (childFragment.isResumed && childFragment.isVisible) {
                if (dispatchBackPress(childFragment)) {
                    return true
                }
            }
        }
        // A resumed fragment consumes the press only if it implements BackPressHandler, its
        // onBackPressed returns true, and it is still RESUMED afterwards.
        return if (fragment.isResumed) {
            (fragment as? BackPressHandler)?.onBackPressed() == true &&
                    fragment.lifecycle.currentState == Lifecycle.State.RESUMED
        } else true
    }

    /**
     * Walks the activity's top-level fragments from the most recently added and returns true as
     * soon as one resumed fragment consumes a back press through dispatchBackPress. A call
     * therefore invokes onBackPressed on BackPressHandler fragments along the way.
     */
    fun hasVisibleDialog(): Boolean {
        val activity = getHost() ?: return false
        val fragmentInstances = activity.supportFragmentManager.fragments.reversed()
        fragmentInstances.forEach { fragment ->
            if (fragment.isResumed) {
                if (dispatchBackPress(fragment)) {
                    return true
                }
            }
        }
        return false
    }

    fun attachActivity(activity: AppCompatActivity) {
        setHost(activity)
        // Adding the observer lets the lifecycle deliver onCreate and onDestroy here; an activity
        // already past creation replays the missed events on registration.
        getHost()?.lifecycle?.addObserver(this)
    }

    fun hideSoftInput(binder: IBinder?) {
        val activity = getHost() as? Activity ?: return
        // When no binder is given, the token of the activity's decor view is used.
        val windowToken = binder ?: activity.window.decorView.windowToken
        ClipboardImeUtils.hideKeyboardFromWindow(activity, windowToken)
    }

    fun createInfoDialog2(
        title: String?,
        message: String?,
        value: String?,
        tag: String?
    ): InfoDialog.Builder? {
        return dialogManager.createInfoDialog(title, message, value, tag)
    }

    /**
     * Empty: this presenter takes no action of its own on back press.
     */
    override fun onBackPressed() {
    }

    fun createProgressDialog2(
        title: String?,
        body: String?,
        tag: String?
    ): ProgressDialog.Builder? {
        return dialogManager.createProgressDialog(title, body, tag)
    }

    fun createQuestionDialog2(
        title: String?,
        positive: String?,
        negative: String?,
        tag: String?,
        message: String?,
        shouldBottom: Boolean
    ): QuestionDialog.Builder? {
        return dialogManager.createQuestionDialog(
            title, positive, negative, tag, message, shouldBottom
        )
    }

    fun showInputDialog(title: String, hint: String, description: String?, tag: String?, validate: String?) {
        val activity = getHost() ?: return
        // Uses the same text-input builder as createTextInputDialog; nothing is shown when the
        // manager returns null.
        createTextInputDialog(
            title,
            hint,
            description,
            tag,
            validate
        )?.show(activity.supportFragmentManager)
    }

    fun dismissAll() {
        // Delegates to DialogUtils and does not touch the fragment held by the manager.
        DialogUtils.dismissAll()
    }
}
