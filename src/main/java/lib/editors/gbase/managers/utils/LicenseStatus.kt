/*
 * Outcome of checkLicense: valid, invalid, or expired with its expiry date.
 */
package lib.editors.gbase.managers.utils

import java.util.Date

sealed class LicenseStatus {
    object Valid: LicenseStatus()
    object Invalid: LicenseStatus()
    class Expired (val date: Date) : LicenseStatus()
}
