/*
 * Checks the docs editor's property view models in both directions. Values the core reports
 * through BaseJniCallbacks must appear in each model's state, and choices made in a model must
 * reach the core. openDocument has to run first in every test. It stubs asc_GetOForm, starts Koin,
 * wires a DocNativeView's events into the DocsViewModel, raises document-ready and waits for a
 * HideDialog. sent reads back the payloads that NativeCore recorded for one event type. The tests
 * cover text, shape, chart, table wrap, clipboard, long actions, errors, fonts and colour schemes.
 */
package lib.editors.gbase

import android.content.ClipData
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.files.UiEvent
import app.util.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.base.data.Chart
import lib.editors.base.data.ClipboardFormats
import lib.editors.base.data.ImageProperty
import lib.editors.base.data.ParagraphPr
import lib.editors.base.data.SColorScheme
import lib.editors.base.data.Shape
import lib.editors.base.data.Stroke
import lib.editors.base.data.TextPr
import lib.editors.base.data.constants.Events
import lib.editors.base.view.BaseJniCallbacks
import lib.editors.docs.view.DocNativeView
import lib.editors.gbase.managers.tools.ClipboardManager
import lib.editors.gbase.models.enums.c_oAscTableWrap
import lib.editors.gbase.models.types.CTableProp
import lib.editors.gbase.models.types.asc_CSelectedObject
import lib.editors.gbase.mvp.models.TableWrapStyle
import lib.editors.gbase.mvvm.ChartStyleViewModel
import lib.editors.gbase.mvvm.ColorSchemesViewModel
import lib.editors.gbase.mvvm.FontViewModel
import lib.editors.gbase.mvvm.ShapeBorderTypeViewModel
import lib.editors.gbase.mvvm.TableWrapViewModel
import lib.editors.gbase.mvvm.TextAdditionalState
import lib.editors.gbase.mvvm.TextAdditionalStyle
import lib.editors.gbase.mvvm.TextAdditionalViewModel
import lib.editors.gbase.mvvm.base.BaseEditorEvent
import lib.editors.gbase.ui.dialogs.DialogConfig
import lib.editors.gdocs.mvvm.base.DocsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

/** Feature view models of the shared core, on a document opened in the docs editor. */
@RunWith(RobolectricTestRunner::class)
class PropertyViewModelsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * These fields are set only by openDocument, so reading them before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var koin: Koin
    private lateinit var editor: DocsViewModel
    private lateinit var core: BaseJniCallbacks
    private lateinit var events: MutableList<UiEvent>

    private fun openDocument() {
        NativeCore.syncAnswers["asc_GetOForm"] = java.util.function.Function { CValue.createObject().apply { setProperty("roles", CValue.createArray(0)) } }
        koin = startDocsKoin()
        editor = koin.get()
        events = koin.collectEvents(editor)
        val view = DocNativeView(context)
        editor.subscribeNativeEvent(view.eventsFlow)
        core = BaseJniCallbacks(view)
        core.onEvents(BaseJniCallbacks.EVENT_JNI_CODE_DOCUMENT_READY)
        // A HideDialog event is taken as the sign that the ready event has been handled.
        idleUntil("the document ready") { events.any { it is BaseEditorEvent.HideDialog } }
    }

    /** What the editor sent the core as [type] events. */
    private fun sent(type: Events): List<Any?> = (NativeCore.callsOf("CoreExtBase.callEvent") + NativeCore.callsOf("CoreExtDocs.callEvent"))
        .filter { it.args[0] == type.value }.map { it.args[1] }

    /**
     * Starts a collector on the main dispatcher that ignores every value, so the flow has a
     * subscriber while the test reads it.
     */
    private fun <T> Flow<T>.watch() = CoroutineScope(Dispatchers.Main).launch { collect {} }

    @Test
    fun textPropertiesShowTheCoreValuesAndSendTheChosenOnes() {
        openDocument()
        val text = koin.get<TextAdditionalViewModel>().apply { state.watch() }
        core.onParagraphPr(ParagraphPr().apply { strikeout = true })
        core.onTextPr(TextPr(spacing = Dp.fromValue(2.0)))
        // Strikeout from the paragraph properties and spacing 2.0 from the text properties combine
        // into one state.
        idleUntil("the core's text properties") { text.state.value == TextAdditionalState(listOf(TextAdditionalStyle.Strikethrough), 2.0) }

        // Selecting the style that is already active turns it off, so the paragraph is sent with
        // strikeout false. onSpacingUp takes the spacing from 2.0 to 3.0.
        text.selectStyle(TextAdditionalStyle.Strikethrough)
        text.onSpacingUp()
        idleUntil("the changes sent") { sent(Events.KTEventTypeText).isNotEmpty() && sent(Events.KTEventTypeParagraph).isNotEmpty() }
        assertEquals(false, (sent(Events.KTEventTypeParagraph).last() as ParagraphPr).strikeout)
        // The spacing goes through Dp, so it is compared within a 1e-9 tolerance.
        assertEquals(3.0, Dp.toValue((sent(Events.KTEventTypeText).last() as TextPr).spacing!!), 1e-9)
    }

    @Test
    fun shapeAndChartPropertiesShowTheCoreValuesAndSendTheChosenOnes() {
        openDocument()
        val shape = koin.get<ShapeBorderTypeViewModel>()
        val chart = koin.get<ChartStyleViewModel>()
        var style: Int? = null
        CoroutineScope(Dispatchers.Main).launch { chart.currentStyle.collect { style = it } }
        // The core reports a shape with dash preset 1 and a chart with style 3 and type 5.
        core.onImageProperty(ImageProperty().apply {
            shapeProperty = Shape().apply { stroke = Stroke().apply { prstDash = 1 } }
            chartProperty = Chart(style = 3, type = 5)
        })
        // Core chart style 3 is shown as 2, one less. Likewise setStyle(0) below is sent as 1.
        idleUntil("the core's shape and chart") { shape.selectedType.value == 1 && style == 2 }
        // The chart type, 5, is what the chart styles are requested for.
        idleUntil("the chart styles asked for") { sent(Events.KTEventTypeDocumentChartstyles) == listOf(5) }

        shape.setBorder(4)
        chart.setStyle(0)
        idleUntil("the changes sent") { sent(Events.KTEventTypeImage).isNotEmpty() && sent(Events.KTEventTypeChart).isNotEmpty() }
        assertEquals(4, (sent(Events.KTEventTypeImage).last() as ImageProperty).shapeProperty!!.stroke!!.prstDash)
        assertEquals(1, (sent(Events.KTEventTypeChart).last() as Chart).style)
    }

    @Test
    fun tablePropertiesShowTheFocusedTableAndApplyTheChosenWrap() {
        openDocument()
        val table = koin.get<TableWrapViewModel>()
        // Focusing an inline table fills the wrap view model's state.
        editor.setOnFocusObject(listOf(asc_CSelectedObject(table = CTableProp(wrappingStyle = c_oAscTableWrap.Inline))))
        idleUntil("the focused table") { table.state.value.wrapStyle == TableWrapStyle.INLINE }

        table.setWrapStyle(TableWrapStyle.FLOW)
        // This is read without idling, so the tblApply call must already have happened during
        // setWrapStyle. Its first argument is the table property.
        val applied = (NativeCore.callsOf("Native.callFunction").last { it.args[0] == "tblApply" }.args[1] as Array<*>)[0] as CValue
        // TableWrapStyle.FLOW reaches the core as c_oAscTableWrap.Wrap.
        assertEquals(c_oAscTableWrap.Wrap, applied.fromCValue<CTableProp>().wrappingStyle)
    }

    @Test
    fun copyTakesTheCoreSelectionAndPasteGivesTheClipboardBack() {
        openDocument()
        // The core's answer to the copy event is stubbed with this text.
        NativeCore.eventAnswers[Events.KTEventTypeContextMenuCopy.value] = java.util.function.Function { ClipboardFormats(textUnicode = "Quarterly plan") }
        val system = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        val clipboard = koin.get<ClipboardManager>()
        clipboard.performCutOrCopy(false)
        idleUntil("the copy") { system.primaryClip?.getItemAt(0)?.text == "Quarterly plan" }
        // A copy also reports the "copied" string as a ResourceLoaded event.
        idleUntil("the copied message") { UiEvent.ResourceLoaded(context.getString(R.string.popup_copied)) in events }
        clipboard.paste()
        idleUntil("the paste") { sent(Events.KTEventTypeContextMenuPaste).isNotEmpty() }
        assertEquals("Quarterly plan", (sent(Events.KTEventTypeContextMenuPaste).last() as ClipboardFormats).textUnicode)

        // Text copied in another app is pasted as text.
        clipboard.clear()
        // After clear, the text pasted next comes from this system clip set by another app.
        system.setPrimaryClip(ClipData.newPlainText("", "From elsewhere"))
        clipboard.paste()
        idleUntil("the second paste") { sent(Events.KTEventTypeContextMenuPaste).size == 2 }
        assertEquals("From elsewhere", (sent(Events.KTEventTypeContextMenuPaste).last() as ClipboardFormats).textUnicode)
    }

    @Test
    fun longActionsShowAWaitingDialogUntilTheyEndAndErrorsAMessage() {
        openDocument()
        // Long action 19 shows a waiting dialog with the sending-form title.
        core.onMessage(Events.KTEventLongActionBegin.value, """{"type":"action","id":19}""")
        idleUntil("the waiting dialog") { events.any { it == BaseEditorEvent.ShowDialog(DialogConfig.Waiting(context.getString(R.string.sending_form_title), false)) } }
        core.onMessage(Events.KTEventLongActionEnd.value, """{"type":"action","id":19}""")
        // HideDialog carries the id of the action that ended.
        idleUntil("the dialog hidden") { events.contains(BaseEditorEvent.HideDialog(19)) }

        // API error -22 is shown as the users-exceed message.
        core.onMessage(Events.KTEventApiError.value, """{"type":"error","id":-22}""")
        idleUntil("the error") { events.any { it is BaseEditorEvent.ShowEditorMessage && it.message == context.getString(R.string.error_users_exceed) } }
        core.onMessage(Events.KTEventLongActionEnd.value, """{"type":"action","id":7}""") // the failed action's end keeps the error shown
        core.onMessage(Events.KTEventLongActionEnd.value, """{"type":"action","id":8}""")
        // The end of action 8 hides its dialog, while the end of action 7 after the error emitted
        // no HideDialog.
        idleUntil("the next action's end") { events.contains(BaseEditorEvent.HideDialog(8)) }
        assertTrue(BaseEditorEvent.HideDialog(7) !in events)
    }

    @Test
    fun fontsAndColourSchemesListTheCoreOnesAndTheChosenSchemeIsApplied() {
        openDocument()
        val fonts = koin.get<FontViewModel>()
        core.onAvailableFonts(arrayOf("Arial", "Open Sans"))
        // The fonts are listed in the order the core gave them.
        idleUntil("the fonts") { fonts.fontListState.value.fonts.map { it.name } == listOf("Arial", "Open Sans") }

        core.onColorSchemes(arrayOf(SColorScheme("Office", null), SColorScheme("Grayscale", null)))
        // The main looper is drained after the schemes arrive and before the model is taken from
        // Koin.
        shadowIdle()
        val schemes = koin.get<ColorSchemesViewModel>()
        idleUntil("the schemes") { schemes.state.value.colorSchemes.map { it.name } == listOf("Office", "Grayscale") }
        // The first scheme is selected at the start.
        assertEquals(0, schemes.state.value.selected)
        schemes.select(1)
        // This is checked without idling, so select sends the index to the core during the call.
        assertEquals(listOf<Any?>(1), sent(Events.KTEventTypeChangeColorSchemes))
    }

    /**
     * Runs the tasks queued on the main looper.
     */
    private fun shadowIdle() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
}
