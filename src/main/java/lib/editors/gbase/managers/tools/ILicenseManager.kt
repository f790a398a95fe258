package lib.editors.gbase.managers.tools

/**
 * Supplies the current license and checks its status.
 */
interface ILicenseManager {

    fun getLicense(): License

    fun checkLicense(): LicenseStatus
}
