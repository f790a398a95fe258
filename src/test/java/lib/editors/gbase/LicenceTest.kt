package lib.editors.gbase

import androidx.test.core.app.ApplicationProvider
import lib.editors.gbase.managers.tools.LicenseManager
import lib.editors.gbase.managers.utils.LicenseStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LicenceTest {

    @Test
    fun withoutALicenceFileTheLicenceIsInvalid() {
        val licence = LicenseManager(ApplicationProvider.getApplicationContext())
        assertEquals(LicenseStatus.Invalid, licence.checkLicense())
        assertNull(licence.getLicense())
    }
}
