package lib.editors.gbase.ui.fragments.common.fragments.property.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.util.DeviceUtils
import io.reactivex.disposables.CompositeDisposable
import lib.editors.gbase.databinding.PropertyChildFragmentBinding
import lib.editors.gbase.ui.binders.appbar.PropertyToolbar
import lib.editors.gbase.ui.interfaces.IEditorEventHandler
import lib.editors.gbase.ui.interfaces.IEditorsActivity
import moxy.MvpAppCompatFragment

/**
 * A settings screen of the editor: a toolbar over a content container that holds contentLayout
 * (bound through childBinder) or Compose content. Screens stack in the container that holds them:
 * showFragment pushes, backStack pops and the first screen closes the host dialog.
 */
abstract class BaseSettingsFragment<T>(
    @LayoutRes private val contentLayout: Int = 0,
    @StringRes private var fragmentTitle: Int? = null,
    private val childBinder: ((View) -> T)? = null
) : MvpAppCompatFragment() {

    private var binding: PropertyChildFragmentBinding? = null

    var childBinding: T? = null
        private set

    var propertyToolbar: PropertyToolbar? = null
        private set

    val editor: IEditorsActivity get() = requireActivity() as IEditorsActivity

    /** Subscriptions of the current view; cleared when the view is destroyed. */
    val disposable = CompositeDisposable()

    /** The title resource, also the tab title when the screen is a pager page. */
    val titleRes: Int? get() = fragmentTitle

    /** The fragment manager of the container this screen is stacked in. */
    val currentFragmentManager: FragmentManager get() = parentFragmentManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = PropertyChildFragmentBinding.inflate(inflater, container, false)
        binding = root
        propertyToolbar = PropertyToolbar(root.propertyToolbar)
        if (contentLayout != 0) {
            val content = inflater.inflate(contentLayout, root.contentContainer, false)
            root.contentContainer.addView(content)
            childBinding = childBinder?.invoke(content)
        }
        return root.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable.clear()
        binding = null
        childBinding = null
        propertyToolbar = null
    }

    open fun initViews() = Unit

    open fun initToolbar() {
        fragmentTitle?.let { propertyToolbar?.setTitle(it) }
        propertyToolbar?.setCloseButton(currentFragmentManager.backStackEntryCount == 0, ::backStack)
    }

    fun hideToolbarCloseButton() {
        propertyToolbar?.hideCloseButton()
    }

    fun hideToolbar() {
        propertyToolbar?.setVisible(false)
    }

    fun setFragmentTitle(@StringRes title: Int) {
        fragmentTitle = title
        propertyToolbar?.setTitle(title)
    }

    fun getContentContainer(): ViewGroup? = binding?.contentContainer

    open fun initComposeView(content: @Composable () -> Unit) {
        getContentContainer()?.addView(ComposeView(requireContext()).apply { setContent { content() } })
    }

    /** Pushes fragment onto this container's stack; with forTablet false it opens in its own editor dialog instead. */
    fun showFragment(fragment: Fragment, forTablet: Boolean = true) {
        (parentFragment as? BasePropertyPagerFragment)?.takeIf { it.fragmentAttachedToViewPager(this) }?.let {
            it.showFragment(fragment)
            return
        }
        if (!forTablet && fragment is BaseSettingsFragment<*>) {
            editor.showDialog(fragment)
            return
        }
        val containerId = (view?.parent as? View)?.id ?: return
        currentFragmentManager.beginTransaction()
            .replace(containerId, fragment, fragment.javaClass.simpleName)
            .addToBackStack(null)
            .commit()
    }

    /** The activity's fragment manager: a screen shown there opens in its own editor dialog. */
    val activityFragmentManager: FragmentManager get() = requireActivity().supportFragmentManager

    /** Shows fragment (args added to its arguments) on fragmentManager: this stack, or the activity's as its own dialog. */
    fun showFragment(fragment: Fragment, fragmentManager: FragmentManager?, forTablet: Boolean = true, vararg args: Pair<String, Any?>) {
        if (args.isNotEmpty()) fragment.arguments = (fragment.arguments ?: Bundle()).apply { putAll(bundleOf(*args)) }
        if (fragmentManager == null || fragmentManager === currentFragmentManager) {
            showFragment(fragment, forTablet)
        } else if (fragment is BaseSettingsFragment<*>) {
            editor.showDialog(fragment)
        } else if (fragment is DialogFragment) {
            fragment.show(fragmentManager, fragment.javaClass.simpleName)
        }
    }

    /** Shows fragment on fragmentManager; onResult gets the Bundle it sets with setFragmentResult. */
    fun showFragmentWithResult(fragment: Fragment, fragmentManager: FragmentManager?, onResult: (Bundle) -> Unit) {
        (fragmentManager ?: currentFragmentManager).setFragmentResultListener(RESULT_KEY, this) { _, data -> onResult(data) }
        showFragment(fragment, fragmentManager)
    }

    /** Hands data to the screen that opened this one (see showFragmentWithResult). */
    fun setFragmentResult(data: Bundle) {
        parentFragmentManager.setFragmentResult(RESULT_KEY, data)
        if (parentFragmentManager !== activityFragmentManager) {
            activityFragmentManager.setFragmentResult(RESULT_KEY, data)
            activityFragmentManager.clearFragmentResult(RESULT_KEY)
        }
    }

    /** Like showFragment; onResult runs once the shown fragment is gone again. */
    fun showFragmentWithResult(fragment: Fragment, onResult: () -> Unit) {
        currentFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f === fragment) {
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    onResult()
                }
            }
        }, false)
        showFragment(fragment)
    }

    open fun backStack() {
        if (currentFragmentManager.backStackEntryCount > 0) currentFragmentManager.popBackStack() else dismiss()
    }

    open fun onBackPressed(): Boolean {
        backStack()
        return true
    }

    /** Closes the editor dialog or bottom container that hosts the stack. */
    fun dismiss() {
        (parentFragment as? DialogFragment)?.dismiss() ?: editor.closeFragmentDialog()
    }

    fun isTablet(): Boolean = DeviceUtils.isTablet(requireContext())

    fun showWaitingDialog(message: String) {
        (activity as? IEditorEventHandler)?.onShowWaitingDialog(message)
    }

    fun hideDialog() {
        (activity as? IEditorEventHandler)?.onHideDialog()
    }

    /** A touch on the sheet hosting this fragment; settings with edit fields override it. */
    open fun dispatchTouchEvent(ev: MotionEvent) {}

    fun showSnackBar(message: String) {
        (activity as? IEditorEventHandler)?.onMessage(message)
    }

    fun showSnackBar(@StringRes message: Int) {
        showSnackBar(getString(message))
    }

    fun showQuestionDialog(title: String, tag: String, acceptTitle: String, cancelTitle: String?, description: String?) {
        (activity as? IEditorEventHandler)?.onShowQuestionDialog(title, tag, acceptTitle, cancelTitle.orEmpty(), description)
    }

    companion object {
        /** Results between settings screens travel under this one key. */
        const val RESULT_KEY = ""
    }
}
