package lib.editors.gbase.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.slides.resources.SlideId
import lib.editors.gbase.rx.EditAccess
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gdocs.shownFragments
import lib.editors.gslides.ui.activities.SlidesActivity
import lib.toolkit.base.managers.utils.EditType
import org.koin.core.context.GlobalContext
import lib.editors.gslides.idle
import lib.editors.gslides.openPresentation
import lib.editors.gslides.tap

/** Shared steps of the shared-UI tests: an editor opened as the launcher opens it, its screen read and touched. */
internal val context: Context get() = ApplicationProvider.getApplicationContext()

/** Opens a one-slide presentation in SlidesActivity by ACTION_VIEW, as a file manager does, and lets the core report it ready. */
internal fun openSlides(): SlidesActivity = openPresentation()

/** Editing as a licensed editor has it (no licence can be had here: the opened editor is read-only). */
internal fun editAsLicensed() {
    GlobalContext.get().get<ViewModeSubject>().init(EditType.Edit(), EditAccess.None)
    idle()
}

internal fun texts(view: View): List<String> = when (view) {
    is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

private fun composeViews(view: View): List<View> = when {
    view is ViewRootForTest -> listOf(view)
    view is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
    else -> emptyList()
}

private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

/** Compose nodes under this view (the activity's decor view: the whole screen) with their Compose view, laid out as a drawn
 *  frame lays them out (Robolectric draws no frames, and a Compose view that keeps its size lays out again only when drawn). */
internal fun View.composeNodes(): List<Pair<View, SemanticsNode>> = composeViews(this).flatMap { v ->
    (v as ViewRootForTest).measureAndLayoutForTest()
    v.semanticsOwner.unmergedRootSemanticsNode.all().map { v to it }
}

internal fun View.composeTexts(): List<String> = composeNodes().flatMap { (_, n) ->
    n.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()
}

/** Taps the Compose element tagged [tag] (or showing [text]) where it shows on the screen. */
internal fun View.tapNode(tag: String? = null, text: String? = null) {
    val (view, node) = composeNodes().firstOrNull { (_, n) ->
        (tag != null && n.config.getOrNull(SemanticsProperties.TestTag) == tag) ||
            (text != null && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true)
    } ?: throw AssertionError("Nothing on screen is ${tag ?: "\"$text\""}; shown: ${composeTexts()}")
    tap(view, node)
}

internal fun tap(view: View, node: SemanticsNode) = node.boundsInRoot.center.let { tap(view, it.x, it.y) }

/** Clicks the clickable Compose element showing [text] through its semantics action (as accessibility does; it may be scrolled away). */
internal fun View.clickNode(text: String) {
    val node = composeViews(this).flatMap { (it as ViewRootForTest).semanticsOwner.rootSemanticsNode.all() }.firstOrNull { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
    } ?: throw AssertionError("Nothing clickable shows \"$text\"; shown: ${composeTexts()}")
    node.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

/** The clickable Compose elements under this view, in screen order. */
internal fun View.clickables(): List<Pair<View, SemanticsNode>> =
    composeNodes().filter { (_, n) -> n.config.getOrNull(SemanticsActions.OnClick) != null }

/** Types [find] and [replace] into the search bar's two fields: answers the button the typed replacement shows. */
internal fun View.findAndReplace(find: String, replace: String): Pair<View, SemanticsNode> {
    fun field(i: Int) = composeNodes().filter { it.second.config.getOrNull(SemanticsActions.SetText) != null }[i].second
    field(0).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(find))
    idle()
    val before = clickables().map { it.second.id }
    field(1).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(replace))
    idle()
    return clickables().first { it.second.id !in before }
}

internal fun View.descriptions(): List<String> =
    composeNodes().flatMap { (_, n) -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

internal fun View.tags(): List<String> = composeNodes().mapNotNull { (_, n) -> n.config.getOrNull(SemanticsProperties.TestTag) }

internal fun SlidesActivity.tagged(tag: String): Boolean = tag in window.decorView.tags()

/** The screen shown in the editor's bottom fragment container, if any. */
internal fun SlidesActivity.bottomScreen(): Fragment? = supportFragmentManager.findFragmentById(SlideId.fragmentContainer)

/** The one screen of type [T] the editor shows, in its bottom container or a dialog. */
internal inline fun <reified T : Fragment> SlidesActivity.shown(): T = shownFragments().filterIsInstance<T>().single()
