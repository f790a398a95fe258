/*
 * Shows a short-lived popup at the top of a native editor view when the "view_mode" preference
 * becomes true, and hides it after ten seconds. The popup registers itself as a preference
 * listener when it is built. A change to true starts a coroutine that polls the view's window
 * focus, and show() then inflates and measures the content, places it below the view's visible top
 * and starts the hide timer. Waiting and timing both run in the given coroutine scope, and the UI
 * calls switch to the main dispatcher.
 */
package lib.editors.gdocs.ui.views

import android.content.Context
import android.content.SharedPreferences
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.PopupWindow
import lib.editors.base.view.BaseNativeView
import lib.editors.gbase.R
import lib.editors.gdocs.managers.tools.DocsPreferenceTool
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

internal class MobileViewNotificationPopup(
    private val nativeView: BaseNativeView,
    private val coroutineScope: CoroutineScope,
) : PopupWindow(), KoinComponent, SharedPreferences.OnSharedPreferenceChangeListener {

    private val context: Context = nativeView.context
    /**
     * This large margin both narrows the content's width limit and pushes the popup down from the
     * visible top.
     */
    private val margin: Float = context.resources.getDimension(R.dimen.default_margin_large)
    private var timerJob: Job? = null
    private var focusListenerJob: Job? = null

    init {
        animationStyle = R.style.PopupAnimation
        isOutsideTouchable = true
        isClippingEnabled = true
        elevation = context.resources.getDimension(res.R.dimen.popup_elevation)
        setBackgroundDrawable(null)
        getKoin()
            .get<DocsPreferenceTool>()
            .registerChangeListener(this)
    }

    private fun measureChildView() {
        val childView = context.getSystemService(LayoutInflater::class.java)!!.inflate(lib.editors.gdocs.R.layout.popup_mobile_view_notification, null)
        // The width is capped at the view's measured width minus the margin, and the height is
        // unconstrained. For example, a 1080 px view with a 32 px margin allows at most 1048 px.
        childView.measure(
            makeMeasureSpec((nativeView.measuredWidth - margin).toInt(), MeasureSpec.AT_MOST),
            MeasureSpec.UNSPECIFIED
        )
        setPopupContentView(childView)
    }

    private fun runTimer(onTimerEnd: () -> Unit) {
        timerJob?.cancel()
        if (timerJob?.isCancelled == false) {
            return
        }
        // The callback runs on the main dispatcher because it touches the popup window.
        timerJob = coroutineScope.launch {
            delay(TIMER_DURATION)
            withContext(Dispatchers.Main) {
                onTimerEnd.invoke()
            }
            timerJob?.cancel()
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Reacts only to the view_mode key, and only when its value is now true; turning it off
        // does nothing here.
        if (key == "view_mode" && sharedPreferences.getBoolean("view_mode", false)) {
            waitForWindowFocus()
        }
    }

    /**
     * Method for popup content view setup
     * @param contentView [View] - view
     */
    private fun setPopupContentView(contentView: View) {
        contentView.run {
            setContentView(this)
            // The popup takes its size from the content measured in measureChildView, so measuring
            // must come before this.
            this@MobileViewNotificationPopup.width = measuredWidth
            this@MobileViewNotificationPopup.height = measuredHeight
        }
    }

    /**
     * Shows the popup and starts its hide timer
     */
    internal fun show() {
        measureChildView()
        // Horizontally centred, with y set one margin below the top of the view's visible
        // rectangle.
        showAtLocation(nativeView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, margin.toInt() + nativeView.viewVisibleRect.top)
        runTimer {
            dismiss()
        }
    }

    /**
     * Waits until the native view has window focus, then shows the popup
     */
    private fun waitForWindowFocus() {
        focusListenerJob?.cancel()
        if (focusListenerJob?.isCancelled == false) {
            return
        }
        focusListenerJob = coroutineScope.launch {
            // Polls every 300 ms, so the popup is shown only once the native view has window
            // focus.
            while (!nativeView.hasWindowFocus()) {
                delay(300L)
            }
            withContext(Dispatchers.Main) {
                show()
            }
            focusListenerJob?.cancel()
        }
    }

    companion object {
        private val TIMER_DURATION = 10.seconds
    }
}
