/*
 * Defines the closed set of commands the editor's settings menu can raise. Most are stateless
 * singletons; AutoSave, Mobile and Save carry flags, so a `when` over this type must handle every
 * case.
 */
package lib.editors.gbase.mvp.models.settings

sealed class SettingsAction {

    object HelpAndFeedback : SettingsAction()
    object Settings : SettingsAction()
    object AppSetting : SettingsAction()
    class AutoSave(val isEnable: Boolean) : SettingsAction()
    object Export : SettingsAction()
    object Print : SettingsAction()
    object Info : SettingsAction()
    object Share : SettingsAction()
    object SendCopy : SettingsAction()
    object Download : SettingsAction()
    object Protection : SettingsAction()
    object Search : SettingsAction()
    object AiSettings : SettingsAction()
    object Layout : SettingsAction()
    object Headings : SettingsAction()
    object Footnotes : SettingsAction()
    object ClearFields : SettingsAction()
    object Region : SettingsAction()
    object None : SettingsAction()
    object About : SettingsAction()
    class Mobile(val isEnable: Boolean) : SettingsAction()
    /**
     * Save pairs whether saving is enabled with whether there are unsaved changes. As a plain
     * class, two instances compare by identity, not by these values.
     */
    class Save(val isEnabled: Boolean, val hasChanges: Boolean) : SettingsAction()

}
