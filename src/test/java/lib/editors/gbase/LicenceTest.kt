/*
 * Checks how LicenseManager rates a missing licence file, an expired one and one whose signature
 * does not verify, and checks that a docs editor given an invalid licence opens read-only.
 * withAssets builds a ContextWrapper whose AssetManager reads a zip written to the cache folder,
 * so each test decides exactly which assets exist. assertEditorRefuses puts the licence manager
 * into Koin, opens a file in a DocsViewModel and raises the core's document-ready callback. It
 * then reads the emitted events, the current view mode and the restriction call that NativeCore
 * recorded.
 */
package lib.editors.gbase

import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.Base64
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import android.content.Intent
import android.net.Uri
import lib.editors.base.cvalue.CValue
import lib.editors.base.view.BaseJniCallbacks
import lib.editors.docs.view.DocNativeView
import lib.editors.gbase.managers.tools.ILicenseManager
import lib.editors.gbase.managers.tools.LicenseManager
import lib.editors.gbase.mvvm.base.BaseEditorEvent
import lib.editors.gbase.rx.EditAccess
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.utils.EditorInitParams
import lib.editors.gdocs.mvvm.base.DocsViewModel
import lib.toolkit.base.managers.utils.EditType
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import stubs.core.NativeCore
import lib.editors.gbase.managers.utils.LicenseStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LicenceTest {

    /**
     * The plain application context is used as it is for the no-licence case, and withAssets wraps
     * it for the other cases.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun withoutALicenceFileTheLicenceIsInvalid() {
        val licence = LicenseManager(context)
        // With no licence file, checkLicense reports Invalid and getLicense has nothing to return.
        assertEquals(LicenseStatus.Invalid, licence.checkLicense())
        assertNull(licence.getLicense())
        assertEditorRefuses(licence)
    }

    /** A context whose assets hold only [files] (name to text), packed as an APK's assets are. */
    private fun withAssets(vararg files: Pair<String, String>): Context {
        // contentHashCode hashes the pairs' contents, so equal asset sets reuse one file name in
        // the shared cache folder, and different sets usually get different names.
        val apk = File(context.cacheDir, "assets-${files.contentHashCode()}.apk")
        ZipOutputStream(apk.outputStream()).use { zip ->
            files.forEach { (name, text) -> zip.putNextEntry(ZipEntry("assets/$name")); zip.write(text.toByteArray()); zip.closeEntry() }
        }
        // The AssetManager constructor and addAssetPath are reached by reflection. Only entries
        // under "assets/" inside the added zip are exposed as assets.
        val assets = AssetManager::class.java.getDeclaredConstructor().newInstance()
        AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(assets, apk.path)
        // Only getAssets is overridden, and every other call is delegated to the application
        // context.
        return object : ContextWrapper(context) { override fun getAssets(): AssetManager = assets }
    }

    @Test
    fun anExpiredOrBadlySignedLicenceFileIsRefused() {
        // This is one day (86,400,000 ms) before now, so the licence has already expired when it
        // is checked.
        val past = System.currentTimeMillis() - 86_400_000L
        val expired = LicenseManager(withAssets("editors.lic" to """{"company":"Acme","expires":$past,"signature":"AAAA","about":true,"branding":false}"""))
        val status = expired.checkLicense()
        // The status text is the failure message, so a wrong status shows up in the report. The
        // Expired status carries the expiry date, and that date must equal the file's "expires"
        // value to the millisecond.
        assertTrue(status.toString(), status is LicenseStatus.Expired)
        assertEquals(past, (status as LicenseStatus.Expired).date.time)
        // An expired file is still parsed, so its fields stay readable.
        assertEquals("Acme", expired.getLicense()!!.company)

        // Unexpired, but its signature is not one the editor's key verifies.
        val future = System.currentTimeMillis() + 86_400_000L
        // These are 256 bytes counting up from 0, Base64-encoded. The signature is well formed but
        // is not one the key verifies.
        val forged = Base64.getEncoder().encodeToString(ByteArray(256) { it.toByte() })
        val badlySigned = LicenseManager(withAssets("editors.lic" to """{"company":"Acme","expires":$future,"signature":"$forged","about":true,"branding":false}"""))
        // getLicense still parses the file, and only checkLicense rejects it.
        assertEquals("Acme", badlySigned.getLicense()!!.company)
        assertEquals(LicenseStatus.Invalid, badlySigned.checkLicense())
    }

    /** The docs editor opening a file with [licence] goes read-only and shows the licence status, as without a licence. */
    private fun assertEditorRefuses(licence: ILicenseManager) {
        // The core's answer to asc_GetOForm is stubbed as an object with an empty "roles" array
        // before the editor starts.
        NativeCore.syncAnswers["asc_GetOForm"] = java.util.function.Function { CValue.createObject().apply { setProperty("roles", CValue.createArray(0)) } }
        val koin = startDocsKoin()
        try {
            // This override makes the DocsViewModel from Koin use the licence under test instead
            // of the default binding.
            koin.loadModules(listOf(module { single<ILicenseManager> { licence } }))
            val editor = koin.get<DocsViewModel>()
            val events = koin.collectEvents(editor)
            val view = DocNativeView(context)
            // The view model subscribes to the view's events before the document-ready callback
            // below is raised through that view.
            editor.subscribeNativeEvent(view.eventsFlow)
            val file = File(context.filesDir, "a.docx").apply { writeText("a") }
            // The file is opened for editing with EditAccess.None. The assertions below expect it
            // to end up ReadOnly.
            editor.init(EditorInitParams(EditType.Edit(), EditAccess.None, Intent.ACTION_VIEW, Uri.fromFile(file), null, null))
            BaseJniCallbacks(view).onEvents(BaseJniCallbacks.EVENT_JNI_CODE_DOCUMENT_READY)
            idleUntil("the licence status") { events.any { it is BaseEditorEvent.ShowLicenseStatus } }
            // Only the classes are compared, because an Expired status also carries a date. The
            // status the editor shows must be the same kind that checkLicense reports.
            assertEquals(licence.checkLicense().javaClass, events.filterIsInstance<BaseEditorEvent.ShowLicenseStatus>().single().status.javaClass)
            assertEquals(EditAccess.ReadOnly, koin.get<ViewModeSubject>().current!!.editAccess)
            // This takes the last asc_setRestriction call; its second argument is the array of
            // values passed to the core.
            val restriction = NativeCore.callsOf("Native.callFunctionSync").last { it.args[0] == "asc_setRestriction" }.args[1] as Array<*>
            assertEquals(128, (restriction[0] as CValue).toInt()) // the core is told: read-only
        } finally {
            // Koin is stopped in the finally block, so a failed assertion does not leave it
            // running for the next test.
            stopKoin()
        }
    }
}
