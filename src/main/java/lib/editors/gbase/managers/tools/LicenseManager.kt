package lib.editors.gbase.managers.tools

import android.content.Context
import lib.editors.gbase.managers.utils.License
import lib.editors.gbase.managers.utils.LicenseStatus
import lib.editors.gbase.managers.utils.checkLicense as checkLicenseFile
import lib.editors.gbase.managers.utils.getLicense as readLicenseFile

/**
 * Reads and verifies the signed license file in the app's assets on every call.
 */
class LicenseManager(private val context: Context) : ILicenseManager {

    override fun getLicense(): License? = readLicenseFile(context)

    override fun checkLicense(): LicenseStatus = checkLicenseFile(context)
}
