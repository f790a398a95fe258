package lib.editors.gbase

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.files.UiEvent
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lib.editors.gbase.di.baseModule
import lib.editors.gbase.di.toolsModule
import lib.editors.gbase.mvvm.BaseEditorViewModel
import lib.editors.gbase.mvvm.base.BaseEditorEvent
import lib.editors.gdocs.di.EventComponent
import lib.editors.gdocs.di.docsModule
import org.junit.Assert.assertTrue
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer

/** Koin started as DocsActivity starts it. */
fun startDocsKoin(): Koin = startKoin {
    androidContext(ApplicationProvider.getApplicationContext<Context>())
    modules(docsModule, baseModule, toolsModule)
}.koin

/** Collects the view model's UI events; internal events go to the core as DocsActivity sends them. */
fun Koin.collectEvents(viewModel: BaseEditorViewModel): MutableList<UiEvent> {
    val events = java.util.Collections.synchronizedList(mutableListOf<UiEvent>())
    CoroutineScope(Dispatchers.Main).launch {
        viewModel.getEvents().collect {
            events += it
            if (it is BaseEditorEvent.SendInternalEvent) get<EventComponent>().sendEvent(it.event)
        }
    }
    return events
}

/** Runs the main looper (and lets the IO threads work) until [done] holds, at most 10 s. */
fun idleUntil(what: String, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
    assertTrue("timed out waiting for $what", done())
}

/** The view and every view under it. */
fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** Robolectric draws no frames: Compose content changed after the first layout is measured and placed here, in every window. */
fun layoutCompose() {
    windowRoots().flatMap { views(it) }.filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
}

/** The root views of every window (the Activity's, dialogs', popups'), newest last. */
@Suppress("UNCHECKED_CAST")
fun windowRoots(): List<View> = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    .let { g -> (g.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(g) as List<View>).toList() }

/** Compose's endless frame loops (a popup polling where it stands, endless transitions) stopped as Compose's own test
 *  rule stops them: Robolectric's looper would otherwise never go idle while a popup shows. */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class)
fun stopInfiniteAnimations() = androidx.compose.ui.platform.WindowRecomposerPolicy.setFactory { view ->
    view.createLifecycleAwareWindowRecomposer(object : androidx.compose.ui.platform.InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw kotlinx.coroutines.CancellationException()
    })
}
