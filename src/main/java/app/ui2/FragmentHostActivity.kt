/*
 * Serves as an abstract base activity that hosts fragments and shows error dialogs. onCreate runs
 * init, which builds a Handler holding a Runnable that clears finishRequested, then registers the
 * activity as a back-stack listener. onDestroy undoes both steps. finishRequested is written into
 * the saved-state bundle, and subclasses call showFragment and showError.
 */
package app.ui2

import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.resources.CommonStrings
import app.contract.ActivityContract
import app.resources.ResourceIds
import app.resources.StringIds
import app.util.DeviceUtils
import app.util.DialogUtils
import app.util.FragmentTransactions

abstract class FragmentHostActivity : BaseActivity(), FragmentManager.OnBackStackChangedListener, ActivityContract {
    companion object {
        private fun clearFinishFlag(fha: FragmentHostActivity) {
            fha.finishRequested = false
        }
    }
    private val className = javaClass.simpleName
    private var ready = false
    private var finishRequested = false
    private var handler: Handler? = null
    private var resetTask: Runnable? = null

    private fun init() {
        initHandler()
        initViews()
    }

    private fun initHandler() {
        ready = false
        handler = Handler().also {
            // The Runnable goes through the companion helper, which clears finishRequested on the
            // activity passed to it.
            resetTask = Runnable { clearFinishFlag(this) }
        }
    }

    private fun initViews() {
        supportFragmentManager.addOnBackStackChangedListener(this)
        finishRequested = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any queued run of resetTask and unregisters the listener added in initViews, so
        // neither one still refers to the activity after destroy.
        resetTask?.let { x -> handler?.removeCallbacks(x) }
        supportFragmentManager.removeOnBackStackChangedListener(this)
    }

    override fun onBackStackChanged() {
        // nothing
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("TAG_FINISH", finishRequested)
        super.onSaveInstanceState(outState)
    }

    private fun showAlert(title: String, text: String, detail: String) {
        DialogUtils.showDialog(
            this,
            getString(CommonStrings.dialogTitle),
            title, text, detail
        )
    }

    protected fun showError(event: String) {
        showAlert(
            getString(ResourceIds.errorTitle),
            getString(CommonStrings.errorText),
            event + DeviceUtils.describeDevice(null, false)
        )
    }

    /**
     * Replaces the fragment in the container through FragmentTransactions, under the given tag,
     * which may be null.
     */
    protected fun showFragment(fragment: Fragment, tag: String?) {
        FragmentTransactions.replaceFragment(
            supportFragmentManager,
            fragment,
            StringIds.fragmentContainer,
            tag,
            false
        )
    }

}
