package lib.editors.gbase.managers.tools

import lib.editors.gbase.managers.utils.License
import lib.editors.gbase.managers.utils.LicenseStatus

/**
 * Supplies the current license and checks its status.
 */
interface ILicenseManager {

    /**
     * Null when no readable license file is installed.
     */
    fun getLicense(): License?

    fun checkLicense(): LicenseStatus
}
