/*
 * Provides a base for property-editing fragments that hides its toolbar when a parent pager hosts
 * it. It hosts Compose content inside the content container and runs coroutines tied to the view's
 * started state. Every subject subscribed through the subscribe helpers is recorded together with
 * its tag, and onDestroyView unsubscribes each one by that tag.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.base

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.managers.tools.StylePreferences
import lib.editors.gbase.managers.ui.StackObjectFragmentFactory
import lib.editors.gbase.rx.BaseFlowSubject
import org.koin.android.ext.android.inject

abstract class BasePropertyFragment<T>(
    contentLayout: Int = 0,
    fragmentTitle: Int? = null,
    childBinder: ((View) -> T)? = null,
) : BaseSettingsFragment<T>(contentLayout, fragmentTitle, childBinder) {

    /**
     * Records every subscription so unsubscribe can release each subject by its tag; it is cleared
     * afterwards so a recreated view starts with no stale entries.
     */
    private var subscribedSubjects: MutableList<SubscribedSubject<*>> = mutableListOf()

    val eventComponent: BaseEventComponent by inject()
    val stackObjectFragmentFactory: StackObjectFragmentFactory by inject()
    protected val stylePreferences: StylePreferences by inject()

    private fun checkPropertyFragment(): Boolean {
        /** Toolbar is shown unless the fragment is attached to the parent BasePropertyPagerFragment's view pager */
        val fragment = this.parentFragment as? BasePropertyPagerFragment
        return fragment == null || !fragment.fragmentAttachedToViewPager(
            this
        )
    }

    override fun initToolbar() {
        if (checkPropertyFragment()) {
            super.initToolbar()
        } else {
            hideToolbar()
        }
    }

    /**
     * Must be called once the view exists, because viewLifecycleOwner throws before onCreateView
     * and after onDestroyView.
     */
    protected fun launchOnStart(block: suspend CoroutineScope.() -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts each time the view reaches STARTED and is cancelled when it drops
            // below it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                block()
            }
        }
    }

    override fun initComposeView(content: @Composable () -> Unit) {
        // When there is no content container, the Compose content is silently not shown.
        getContentContainer()?.let {
            it.addView(
                ComposeView(requireContext()).apply {
                    setContent { content() }
                }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unsubscribe()
    }

    private fun unsubscribe() {
        subscribedSubjects.forEach {
            it.subject.unsubscribe(it.tag)
        }
        subscribedSubjects.clear()
    }

    protected fun <S> subscribe(vararg subjects: SubscribedSubject<S>) {
        // Entries are recorded before subscribing, so the same tag added twice is unsubscribed
        // twice on destroy.
        subscribedSubjects.addAll(subjects.toList())
        subjects.forEach {
            it.subject.subscribe(it.onUpdate, it.tag)
        }
    }

    protected fun <S> subscribe(subject: BaseFlowSubject<S>, tag: String, onUpdate: (S) -> Unit) {
        subscribedSubjects.add(
            SubscribedSubject(
                subject,tag,onUpdate
            )
        )
        subject.subscribe(onUpdate,tag)
    }
}
