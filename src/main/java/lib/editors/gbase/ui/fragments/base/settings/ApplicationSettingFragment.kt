/*
 * Shows the editor's application settings as a two-screen Compose navigation graph. The main
 * screen has a spell-check toggle that starts from the fragment argument. Each toggle posts a
 * fragment result under KEY_SPELL_CHECK to the parent fragment manager and sends a spellcheck
 * event to the editor. When the injected measure subject holds a current unit, the main screen
 * also links to a unit picker. The picked unit goes to the subject's emit, and the picker then
 * pops back. Routes are the Screens enum names, so navigate calls and the graph in ComposeContent
 * must use the same strings.
 */
package lib.editors.gbase.ui.fragments.base.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.navigation.compose.composable
import app.ui.AppBar
import app.ui.AppScaffold
import app.ui.NestedColumn
import app.ui.ResourceLabeledButton
import app.ui.ResourceTitledCheckbox
import app.ui.TitledItem
import app.util.performTransaction
import app.util.withArguments
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.MeasureUnit
import lib.editors.gbase.rx.MeasureSubject
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import app.util.popBackStackWhenResumed
import org.koin.android.ext.android.inject

class ApplicationSettingFragment : BaseEditorsComposeFragment() {

    companion object {

        const val KEY_SPELL_CHECK = "spell_check"

        val TAG: String = ApplicationSettingFragment::class.java.simpleName

        fun newInstance(spellCheck: Boolean?): ApplicationSettingFragment {
            // A null spellCheck is still stored under the key, and the main screen's initial state
            // reads that as unchecked.
            return ApplicationSettingFragment().withArguments(KEY_SPELL_CHECK to spellCheck)
        }

        /**
         * With a null manager nothing happens. Otherwise a new fragment is placed in
         * R.id.fragmentContainer with no tag.
         */
        fun show(manager: FragmentManager?, spellCheck: Boolean? = null) {
            manager?.performTransaction(
                fragment = newInstance(spellCheck),
                containerId = R.id.fragmentContainer,
                tag = null
            )
        }
    }

    /**
     * Each name doubles as a navigation route string.
     */
    enum class Screens {
        Main,
        Measure
    }

    val measureSubject: MeasureSubject by inject()

    @Composable
    fun MainScreen(scope: FragmentScope) {
        AppScaffold(
            topBar = {
                AppBar(title = R.string.context_application_setting) {
                    // The app bar's back action calls backStack(), so it does not just pop the
                    // inner navigation graph like the picker does.
                    backStack()
                }
            }
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // A missing argument bundle, a missing key or a null value all read as false, so
                // the checkbox starts unchecked unless true was passed; it then follows each tap.
                val spellCheck = remember { mutableStateOf(arguments?.getBoolean(KEY_SPELL_CHECK) ?: false) }

                ResourceTitledCheckbox(
                    titleRes = R.string.application_settings_spell_check,
                    checked = spellCheck.value,
                ) {
                    spellCheck.value = it
                    // Report the new value to the parent before notifying the editor
                    parentFragmentManager.setFragmentResult(
                        KEY_SPELL_CHECK,
                        bundleOf(KEY_SPELL_CHECK to it)
                    )
                    // The event carries the spellcheck event type's value together with the new
                    // boolean.
                    val spell = InternalEvent.ObjectEvent(Events.KTEventTypeSpellcheckTurnOn.value, it)
                    editor.sendEvent(spell)
                }

                // The unit row appears only while the subject has a current unit. Its value text
                // is that unit's title resource.
                measureSubject.current?.let {
                    TitledItem(
                        title = R.string.settings_unit_of_measurement,
                        value = stringResource(it.title)
                    ) {
                        // This route must match the Measure destination registered in
                        // ComposeContent.
                        scope.navController?.navigate(Screens.Measure.name)
                    }
                }
            }
        }
    }

    @Composable
    fun MeasureScreen(
        scope: FragmentScope,
        value: MeasureUnit?,
        onClick: (MeasureUnit) -> Unit,
    ) {
        AppScaffold(
            topBar = {
                AppBar(title = R.string.settings_unit_of_measurement) {
                    // Back here pops only the inner graph, returning to the Main screen.
                    scope.navController?.popBackStackWhenResumed()
                }
            }
        ) {

            NestedColumn {
                // For example, if value is null, the comparison is against -1, so no row is marked
                // selected unless an item's type is -1.
                for (item in MeasureUnit.getItems()) {
                    ResourceLabeledButton(
                        titleResId = item.title,
                        selected = item.type == (value?.type ?: -1)
                    ) {
                        // The caller's handler runs before the pop, so the choice is passed on
                        // even though the screen then leaves.
                        onClick(item)
                        scope.navController?.popBackStackWhenResumed()
                    }
                }
            }
        }
    }

    @Composable
    override fun FragmentScope.ComposeContent() {
        // Main is the start destination. MeasureScreen gets the subject's current unit for
        // highlighting and its emit as the click handler.
        AppNavHost(Screens.Main.name) {
            composable(Screens.Main.name, content = { MainScreen(this@ComposeContent) })
            composable(
                Screens.Measure.name,
                content = {
                    MeasureScreen(this@ComposeContent, measureSubject.current, measureSubject::emit)
                }
            )
        }
    }
}
