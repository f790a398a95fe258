/*
 * Renders CustomPageMarginsScreen inside DocsTheme in a plain activity, with Koin started on
 * previewModule, and works it like a user would. The test checks the labelled rows, steps one
 * margin, switches the orientation and turns on mirror margins. It then presses the apply control
 * and checks the props that onSetCustomMargins received.
 */
package app.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.di.previewModule
import lib.editors.gbase.models.enums.c_oAscPageOrientation
import lib.editors.gbase.models.types.CDocumentSectionProps
import lib.editors.gdocs.ui.fragments.docs.margins.CustomPageMarginsScreen
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import lib.editors.gbase.R as BaseR
import lib.editors.gdocs.R as DocsR

/** The document editor's custom-margins screen, built on the kit: headers, steppers, selects and a switch row. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    @get:Rule val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private fun text(id: Int) = context.getString(id)

    /**
     * Started before the content is set, so the screen can resolve what previewModule provides.
     */
    @Before fun koin() { startKoin { modules(previewModule) } }

    @Test
    fun marginsScreenShowsItsRowsAndHandsTheEditedValuesToItsCaller() {
        var applied: CDocumentSectionProps? = null
        // The values are millimetres and the screen shows centimetres: 25 is shown as 2.5 cm and
        // the top margin's 20 as 2 cm.
        val props = CDocumentSectionProps(w = 210.0, h = 297.0, topMargin = 20.0, bottomMargin = 25.0, leftMargin = 30.0, rightMargin = 15.0, gutter = 0.0)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            DocsTheme(darkTheme = false) { CustomPageMarginsScreen(sectionProps = props, onBack = {}, onSetCustomMargins = { applied = it }) }
        }
        val cm = text(BaseR.string.review_cm)
        // A label may appear more than once, so only its first match is required to exist.
        listOf(DocsR.string.docs_margins_top, DocsR.string.docs_margins_bottom, DocsR.string.docs_margins_left, DocsR.string.docs_margins_right)
            .forEach { compose.onAllNodesWithText(text(it))[0].assertExists() }
        compose.onNodeWithText("2.5 $cm").assertExists()

        // Only the top margin shows 2 cm. Index 1 of the clickable nodes beside that text is used
        // as its increase control, and the next check expects 2.25 cm, so one step adds 0.25 cm.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("2 $cm")))[1].performClick()
        compose.onNodeWithText("2.25 $cm").assertExists()
        compose.onNodeWithText(text(BaseR.string.settings_screen_orientation_portrait)).performScrollTo().performClick()
        compose.onNodeWithText(text(BaseR.string.settings_screen_orientation_landscape)).performClick()
        compose.onNodeWithText(text(DocsR.string.docs_margins_mirror)).performScrollTo().performClick()
        // The last clickable node outside the scrolling content is taken as the apply action that
        // calls onSetCustomMargins.
        compose.onAllNodes(hasClickAction() and !hasAnyAncestor(hasScrollAction())).onLast().performClick()

        val result = applied!!
        // The stepped 2.25 cm comes back as 22.5 mm, while the untouched bottom margin stays at
        // 25.
        assertEquals(22.5, result.topMargin!!, 0.0)
        assertEquals(25.0, result.bottomMargin!!, 0.0)
        assertEquals(c_oAscPageOrientation.PageLandscape, result.orientation)
        assertEquals(true, result.mirrorMargins)
    }
}
