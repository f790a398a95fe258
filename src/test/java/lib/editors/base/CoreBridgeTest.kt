/*
 * Checks the layer that converts Kotlin values to the native core's CValue and back, with
 * NativeCore recording each call by name, answering sync calls from syncAnswers and reporting
 * whether a fired event reached a subscriber. Align and Run are annotated sample types: they go
 * out through callJs and come back through callJsSyncAs and fromCValue. Properties are expected
 * under the CValueProperty name or else the Kotlin name, enums as their value, lists as arrays and
 * null as a null CValue. The remaining tests follow events from BaseEventsController and
 * BaseJniCallbacks to core calls or to a view's eventsFlow, idling the main looper after each step
 * so queued delivery runs.
 */
package lib.editors.base

import android.os.Looper
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueEnum
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.CValueProperty
import lib.editors.base.cvalue.callJs
import lib.editors.base.cvalue.callJsSyncAs
import lib.editors.base.cvalue.fromCValue
import lib.editors.base.cvalue.subscribeToNativeEvent
import lib.editors.base.cvalue.unsubscribeFromNativeEvent
import lib.editors.base.data.ImageProperty
import lib.editors.base.data.Shape
import lib.editors.base.data.constants.Events
import lib.editors.base.events.BaseEventsController
import lib.editors.base.events.InternalEvent
import lib.editors.base.view.BaseJniCallbacks
import lib.editors.base.view.NativeEvent
import lib.editors.docs.view.DocNativeView
import lib.editors.gbase.models.types.CTablePositionV
import lib.editors.gbase.models.types.asc_ColorScheme
import lib.editors.gbase.models.types.asc_ColorSchemes
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.core.NativeCore

/**
 * Converted through value, so Center crosses as 2 and 1 comes back as Left.
 */
@CValueEnum
enum class Align(val value: Int) { Left(1), Center(2) }

/**
 * text is stored as "Text" on the core side; the other fields keep their Kotlin names, as the
 * getProperty calls below expect.
 */
@CValueObject
data class Run(@CValueProperty("Text") val text: String, val size: Double?, val align: Align, val marks: List<Int>)

@RunWith(RobolectricTestRunner::class)
class CoreBridgeTest {

    /**
     * Queued work, such as event delivery, runs only when the main looper is idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun callJsConvertsValuesObjectsListsAndEnumsForTheCore() {
        // The function name comes first, then the int, the string and the object together in one
        // array.
        callJs("asc_AddRun", 3, "x", Run("Hi", null, Align.Center, listOf(4, 5)))

        val args = NativeCore.callsOf("Native.callFunction").single().args
        assertEquals("asc_AddRun", args[0])
        val values = args[1] as Array<*>
        assertEquals(3, (values[0] as CValue).toInt())
        assertEquals("x", values[1].toString())
        val run = values[2] as CValue
        assertEquals("Hi", run.getProperty("Text").toString())
        // A null size is sent as a null property, not left out.
        assertTrue(run.getProperty("size").isNull())
        assertEquals(2, run.getProperty("align").toInt())
        assertEquals(2, run.getProperty("marks").count())
        assertEquals(5, run.getProperty("marks").getAt(1).toInt())
    }

    @Test
    fun callJsSyncReadsTheCoreAnswerBackIntoTheKotlinType() {
        // The stub builds this object whenever asc_GetRun is called synchronously; it is read back
        // under the same property names, so align 1 becomes Align.Left.
        NativeCore.syncAnswers["asc_GetRun"] = java.util.function.Function {
            CValue.createObject().apply {
                setProperty("Text", CValue.fromString("Bye"))
                setProperty("size", CValue.fromDouble(11.5))
                setProperty("align", CValue.fromInt(1))
                setProperty("marks", CValue.createArray(1).apply { setAt(0, CValue.fromInt(7)) })
            }
        }

        assertEquals(Run("Bye", 11.5, Align.Left, listOf(7)), callJsSyncAs<Run>("asc_GetRun"))
        assertEquals(Align.Center, CValue.fromInt(2).fromCValue<Align>())
    }

    @Test
    fun nativeEventsReachTheSubscriberUntilItUnsubscribes() {
        val received = mutableListOf<Int>()
        // The id is kept for unsubscribing; idling lets the subscription register before anything
        // is fired.
        val (_, id) = subscribeToNativeEvent<Int>("asc_onCountPages") { received += it }
        idle()

        // fireEvent returns true while a subscriber exists. After unsubscribing it returns false,
        // and 13 never reaches received.
        assertTrue(NativeCore.fireEvent("asc_onCountPages", CValue.fromInt(12)))
        idle()
        assertEquals(listOf(12), received)

        assertTrue(unsubscribeFromNativeEvent("asc_onCountPages", id))
        assertFalse(NativeCore.fireEvent("asc_onCountPages", CValue.fromInt(13)))
        assertEquals(listOf(12), received)
    }

    @Test
    fun internalEventsBecomeCoreCalls() {
        val controller = BaseEventsController()
        var saved: Any? = null
        // The test expects code 1013 to reach the core as insertText carrying its string, and code
        // 1006 to call its callback with true.
        controller.sendEvent(InternalEvent.ObjectEvent(1013, "typed"))
        idle()
        controller.sendEvent(InternalEvent.ObjectEvent(1006, "/tmp/out.bin") { saved = it })
        idle()

        assertEquals(listOf(listOf("typed")), NativeCore.callsOf("CoreExtBase.insertText").map { it.args })
        assertEquals(true, saved)
        // A new controller is expected to report colour scheme index 0.
        assertEquals(0, controller.getColorSchemeIndex())
    }

    @Test
    fun aShapeChangeReachesTheCoreOnceWrappedInAnImageProperty() {
        val shape = Shape().apply { type = "ellipse" }
        // The shape has to reach callEvent exactly once, wrapped in an ImageProperty whose
        // shapeProperty equals it.
        BaseEventsController().sendEvent(InternalEvent.ObjectEvent(Events.KTEventTypeShape.value, shape))
        idle()

        val sent = NativeCore.callsOf("CoreExtBase.callEvent").filter { it.args[0] == Events.KTEventTypeShape.value }
        assertEquals(1, sent.size)
        assertEquals(shape, (sent.single().args[1] as ImageProperty).shapeProperty)
    }

    @Test
    fun nativeCallbacksBecomeEventsOnTheViewsFlow() {
        val view = DocNativeView(ApplicationProvider.getApplicationContext())
        val seen = mutableListOf<Int>()
        // The collector has to be running, and is given an idle, before the callbacks fire; the
        // cast fails on any event that is not an EmptyEvent.
        val job = CoroutineScope(Dispatchers.Main).launch {
            view.eventsFlow.collect { seen += (it as NativeEvent.EmptyEvent).type }
        }
        idle()
        val callbacks = BaseJniCallbacks(view)
        callbacks.onInit()
        callbacks.onEvents(1002)
        callbacks.onEvents(1101)
        idle()
        job.cancel()

        // onInit plus two onEvents calls must give exactly these three types in this order, and
        // must mark the control as initialised.
        assertEquals(listOf(60003, 60000, 60002), seen)
        assertTrue(view.isControlInit)
    }

    @Test
    fun aTablesVerticalPositionReadsItsAlignmentAsAVerticalOne() {
        // Read through CTablePositionV, so the int 1 under Align is expected to give the vertical
        // alignment named Center.
        val position = CTablePositionV.fromCValue(CValue.createObject().apply {
            setProperty("RelativeFrom", CValue.fromInt(2))
            setProperty("UseAlign", CValue.fromBoolean(true))
            setProperty("Align", CValue.fromInt(1))
            setProperty("Value", CValue.fromDouble(0.0))
        })

        assertEquals("Center", position.align?.name)
    }

    @Test
    fun aColorSchemeSetReadsEachSchemeAsAColorScheme() {
        // Round trip: the set is built, turned into its cValue and read back, and its only scheme
        // keeps its name.
        val schemes = asc_ColorSchemes.fromCValue(asc_ColorSchemes(listOf(asc_ColorScheme("Office"))).cValue)

        assertEquals("Office", schemes.schemes.single().name)
    }
}
