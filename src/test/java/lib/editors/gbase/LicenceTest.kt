package lib.editors.gbase

import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.Base64
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import lib.editors.gbase.managers.tools.LicenseManager
import lib.editors.gbase.managers.utils.LicenseStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LicenceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun withoutALicenceFileTheLicenceIsInvalid() {
        val licence = LicenseManager(context)
        assertEquals(LicenseStatus.Invalid, licence.checkLicense())
        assertNull(licence.getLicense())
    }

    /** A context whose assets hold only [files] (name to text), packed as an APK's assets are. */
    private fun withAssets(vararg files: Pair<String, String>): Context {
        val apk = File(context.cacheDir, "assets-${files.contentHashCode()}.apk")
        ZipOutputStream(apk.outputStream()).use { zip ->
            files.forEach { (name, text) -> zip.putNextEntry(ZipEntry("assets/$name")); zip.write(text.toByteArray()); zip.closeEntry() }
        }
        val assets = AssetManager::class.java.getDeclaredConstructor().newInstance()
        AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(assets, apk.path)
        return object : ContextWrapper(context) { override fun getAssets(): AssetManager = assets }
    }

    @Test
    fun anExpiredOrBadlySignedLicenceFileIsRefused() {
        val past = System.currentTimeMillis() - 86_400_000L
        val expired = LicenseManager(withAssets("editors.lic" to """{"company":"Acme","expires":$past,"signature":"AAAA","about":true,"branding":false}"""))
        val status = expired.checkLicense()
        assertTrue(status.toString(), status is LicenseStatus.Expired)
        assertEquals(past, (status as LicenseStatus.Expired).date.time)
        assertEquals("Acme", expired.getLicense()!!.company)

        // Unexpired, but its signature is not one the editor's key verifies.
        val future = System.currentTimeMillis() + 86_400_000L
        val forged = Base64.getEncoder().encodeToString(ByteArray(256) { it.toByte() })
        val badlySigned = LicenseManager(withAssets("editors.lic" to """{"company":"Acme","expires":$future,"signature":"$forged","about":true,"branding":false}"""))
        assertEquals("Acme", badlySigned.getLicense()!!.company)
        assertEquals(LicenseStatus.Invalid, badlySigned.checkLicense())
    }
}
