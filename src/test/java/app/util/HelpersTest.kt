/*
 * Each test builds what its helper needs and checks the helper's output on it. Qualifiers are set
 * through RuntimeEnvironment, activities are built by Robolectric, and the ConnectivityManager and
 * activity results go through shadows. No state passes between tests.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.MediaStore
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Calendar

/** Helpers the editors rely on, on real input: device class, date/time formats, fragment transactions, pickers, image capture, network state. */
@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    /**
     * A getter, so each use asks ApplicationProvider again instead of keeping one stored
     * reference.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Test
    fun deviceClassAndOrientationFollowTheConfiguration() {
        // With a smallest width of 360dp in portrait the helpers report a phone, not landscape.
        RuntimeEnvironment.setQualifiers("sw360dp-w360dp-h640dp-port-mdpi")
        assertTrue(DeviceUtils.isPhone(context))
        assertFalse(context.isLandscape())
        // At mdpi one dp is one pixel, so 16 dp gives 16 px; at xhdpi below the factor is 2,
        // giving 32.
        assertEquals(16, DeviceUtils.toPixels(16, context))

        RuntimeEnvironment.setQualifiers("sw800dp-w1280dp-h800dp-land-xhdpi")
        assertTrue(context.isTablet())
        assertTrue(DeviceUtils.isLandscape(context))
        assertEquals(32, DeviceUtils.toPixels(16, context))
    }

    @Test
    fun datesAreFormattedParsedAndCountedDown() {
        // set() uses the default time zone and keeps the current milliseconds, which the formats
        // checked here do not show.
        val date = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 14, 30, 0) }.time
        assertEquals("05 Mar 2024 14:30", DateTimeUtils.formatDateTime(date))
        assertEquals("05/03/2024 14:30:00", DateTimeUtils.formatDateTimeSlash(date))
        assertEquals("-", DateTimeUtils.formatDateTime(null))
        assertEquals("05 Mar 2024", DateTimeUtils.formatRelativeDate(date))
        // The Z suffix means UTC: 2024-03-05T10:00:00Z is 1709632800000 ms after the epoch, and
        // text that is not ISO, such as 5 March, gives null.
        assertEquals(1709632800000L, DateTimeUtils.parseIsoInstant("2024-03-05T10:00:00Z")!!.time)
        assertNull(DateTimeUtils.parseIsoInstant("5 March"))
        assertTrue(DateTimeUtils.isTimeOnlyPattern("HH:mm"))
        assertFalse(DateTimeUtils.isTimeOnlyPattern("dd HH:mm"))

        val now = Instant.now()
        // 40 hours is about 1.67 days and shows as 2 days; 181 minutes is about 3.02 hours and
        // shows as 3 hours, which fits rounding to the nearest unit and rules out rounding up.
        assertEquals("2 days", DateTimeUtils.formatTimeUntil(context, now.plus(40, ChronoUnit.HOURS).toString()))
        assertEquals("3 hours", DateTimeUtils.formatTimeUntil(context, now.plus(181, ChronoUnit.MINUTES).toString()))
        // A time already past gives null.
        assertNull(DateTimeUtils.formatTimeUntil(context, now.minus(1, ChronoUnit.HOURS).toString()))
    }

    @Test
    fun fragmentTransactionsReplaceAndStackUnderTheClassName() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The container gets an explicit id so fragments can be placed into it and found by it.
        val container = FrameLayout(activity).apply { id = 0x7f0a7001 }
        activity.setContentView(container)
        val fm = activity.supportFragmentManager
        val first = Fragment()
        FragmentTransactions.replaceFragment(fm, first, container.id)
        fm.executePendingTransactions()
        assertSame(first, fm.findFragmentById(container.id))
        // replaceFragment adds no back-stack entry.
        assertEquals(0, fm.backStackEntryCount)

        val second = Fragment()
        // The fragment is tagged with its class's simple name, Fragment here, and a back-stack
        // entry is pushed under the name passed last.
        fm.performTransaction(second, container.id, "next")
        fm.executePendingTransactions()
        assertSame(second, fm.findFragmentByTag("Fragment"))
        assertEquals("next", fm.getBackStackEntryAt(0).name)
        // Popping that entry puts the first fragment back in the container.
        fm.popBackStackImmediate()
        assertSame(first, fm.findFragmentById(container.id))
    }

    @Test
    fun fontPickerAsksForAFontFileAndPermissionRequesterReportsTheGrant() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var picked: Uri? = null
        FontPicker(activity.activityResultRegistry) { picked = it }.launchFontPicker()
        // The picker's launch reaches the activity as a started-for-result intent, which the
        // shadow records.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        assertEquals("font/*", request.type)
        val font = Uri.parse("content://fonts/Lato.ttf")
        // The result is fed back through the shadow and reaches the picker's callback through the
        // activity result registry.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(font))
        assertEquals(font, picked)

        // The permission is granted beforehand, so the request can report true without a dialog.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        var granted: Boolean? = null
        SinglePermissionRequester(activity.activityResultRegistry, { granted = it }, Manifest.permission.CAMERA).launch()
        // The looper is idled so the result is delivered before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(true, granted)
    }

    @Test
    fun networkStateFollowsTheConnectivityService() {
        assertTrue(NetworkUtils.isNetworkConnected(context))
        // With no active network info the helper reports no connection.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertFalse(NetworkUtils.isNetworkConnected(context))
        assertEquals("a b/c?d", NetworkUtils.decodeUrl(NetworkUtils.encodeUrl("a b/c?d")))
        // Form-style encoding turns a space into + and a slash into %2F; decoding restores the
        // original text.
        assertEquals("a+b%2Fc", NetworkUtils.encodeUrl("a b/c"))
    }

    /**
     * NATIVE graphics mode lets Bitmap compress and decode real pixels, so the JPEG written below
     * decodes at its true size.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun imageCaptureHandsTheCameraAFileAndDecodesThePhotoItWrote() {
        val capture = ImageCapture(context)
        // Before any capture intent exists there is no photo to load.
        assertNull(capture.loadCapturedBitmap())
        val intent = capture.createCaptureIntent()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, intent.action)
        val output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The output URI belongs to the app's own provider: the package name followed by
        // .asc.provider.
        assertEquals("${context.packageName}.asc.provider", output.authority)

        // The test plays the camera's part and writes a 40×30 JPEG to the URI the intent carries.
        context.contentResolver.openOutputStream(output)!!.use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        assertEquals(40, capture.loadCapturedBitmap()!!.width)
        assertEquals(30, capture.decodeBitmapFromUri(output)!!.height)
        // A URI naming a file that does not exist decodes to null instead of throwing.
        assertNull(capture.decodeBitmapFromUri(Uri.withAppendedPath(output, "missing.jpg")))
    }
}
