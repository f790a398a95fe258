/*
 * Defines the fixed set of passcode screen steps, each carrying string resource ids for its title,
 * subtitle and button, with null where a step has no subtitle or button.
 */
package app.passcode

import androidx.annotation.StringRes
import app.resources.ResourceIds

sealed class PasscodeStep(
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int?,
    @StringRes val buttonRes: Int?
) {
    data object UnlockApp : PasscodeStep(
        titleRes = ResourceIds.unlockAppTitle,
        subtitleRes = null,
        buttonRes = ResourceIds.passcodeButton
    )

    /**
     * SetPasscode is the only step with a null button resource.
     */
    data object SetPasscode : PasscodeStep(
        titleRes = ResourceIds.setPasscodeTitle,
        subtitleRes = ResourceIds.setPasscodeSubtitle,
        buttonRes = null
    )

    data object Confirm : PasscodeStep(
        titleRes = ResourceIds.confirmPasscodeTitle,
        subtitleRes = ResourceIds.confirmPasscodeSubtitle,
        buttonRes = ResourceIds.confirmPasscodeButton
    )

    data object ChangePasscode : PasscodeStep(
        titleRes = ResourceIds.changePasscodeTitle,
        subtitleRes = null,
        buttonRes = ResourceIds.passcodeButton
    )

    /**
     * ResetPasscode uses the same resource ids as ChangePasscode, so only its type tells the two
     * apart.
     */
    data object ResetPasscode : PasscodeStep(
        titleRes = ResourceIds.changePasscodeTitle,
        subtitleRes = null,
        buttonRes = ResourceIds.passcodeButton
    )
}
