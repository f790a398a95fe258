/*
 * Lets the user pick how the table of contents is built: from heading levels, or from a chosen set
 * of styles. The fragment gets a Koin view model, collects its props flow and hands the props,
 * default style names and the view model's setters to a composable that holds no state of its own.
 * The composable shows a level-count stepper when props has no styles, and otherwise one checkbox
 * and stepper row per default style. Every change goes back through the callbacks, so the shown
 * values change only when the view model emits new props. While props is still null, the level
 * mode is shown with "-" as the count.
 */
package lib.editors.gdocs.ui.fragments.docs.editor.toc

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gdocs.R
import lib.editors.gdocs.mvvm.DocsTOCStructureViewModel
import org.koin.androidx.compose.koinViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.ResourceLabeledButton
import app.ui.ShowIcon
import app.ui.titledStepper
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.models.types.CTableOfContentsPr
import lib.editors.gdocs.mvp.models.docs.LocalizedString

class DocsTOCStructureFragment : BaseComposePropertyFragment(R.string.docs_toc_structure) {

    companion object {
        fun newInstance() = DocsTOCStructureFragment()
    }

    @Composable
    override fun ComposeContent() {
        val viewModel = koinViewModel<DocsTOCStructureViewModel>()
        // Collecting with an initial null means the first frame is drawn before the view model
        // emits, which the screen handles as level mode.
        DocsTOCStructureScreen(
            props = viewModel.props.collectAsState(null).value,
            defaultStyles = viewModel.defaultStyles,
            onSetStructureIsStyles = viewModel::setStructureIsStyles,
            onLevelUp = viewModel::setLevelUp,
            onLevelDown = viewModel::setLevelDown,
            onStyleLevel = viewModel::setStyleLevel
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DocsTOCStructureScreen(
    modifier: Modifier = Modifier,
    props: CTableOfContentsPr?,
    defaultStyles: List<String>,
    onSetStructureIsStyles: (isStyles: Boolean) -> Unit,
    onLevelUp: () -> Unit,
    onLevelDown: () -> Unit,
    onStyleLevel: (style: String, level: Int) -> Unit,
) {
    val context = LocalContext.current
    val localizedStrings = remember(context) { LocalizedString.getStrings(context) }
    LazyColumn(
        modifier = modifier
            .background(MaterialTheme.colors.background)
    ) {
        // The mode comes only from whether props carries a non-empty styles list, and the branch
        // below tests the same condition.
        val isStyles = !props?.styles.isNullOrEmpty()
        // Switches between level-based and style-based structure
        item {
            ResourceLabeledButton(
                titleResId = R.string.docs_toc_structure_levels,
                icon = !isStyles
            ) {
                // Tapping the option that is already selected does nothing, so the callback fires
                // only when the mode actually switches.
                if (isStyles) {
                    onSetStructureIsStyles(false)
                }
            }
        }
        item {
            ResourceLabeledButton(
                titleResId = R.string.docs_toc_structure_styles,
                icon = isStyles
            ) {
                if (!isStyles) {
                    onSetStructureIsStyles(true)
                }
            }
            ShowIcon()
        }

        if (props?.styles.isNullOrEmpty()) {
            item {
                titledStepper(
                    Modifier.animateItem(),
                    title = stringResource(R.string.docs_toc_structure_levels_amount),
                    value = props?.outlineEnd?.toString() ?: "-",
                    divider = false,
                    onDecrease = { onLevelDown() },
                    onIncrease = { onLevelUp() }
                )
                ShowIcon()
            }
        } else {
            // Rows follow defaultStyles, not props.styles, so a default style missing from props
            // still gets a row, shown unchecked with "-".
            items(
                count = defaultStyles.size,
                contentType = { null }
            ) { index ->
                val name = defaultStyles[index]
                // This is null when the style is not in props.styles, and that null drives both
                // the unchecked box and the "-" value.
                val lvl = props?.styles?.find { it.name == name }?.lvl

                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.padding(start = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Turning off minimum touch-target enforcement removes the extra padding
                        // around the checkbox, so it sits tight against the stepper.
                        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                            // The local checked state is keyed on lvl, so it resets whenever new
                            // props bring a different level for this style.
                            val checked = remember(lvl) { mutableStateOf(lvl != null) }
                            Checkbox(
                                checked = checked.value,
                                onCheckedChange = {
                                    if ((it || !it && ((props?.styles?.size ?: 0)) > 1)) {
                                        checked.value = it
                                        onStyleLevel(
                                            name,
                                            if (it) 1 else 0
                                        )
                                    }
                                },
                                colors = CheckboxDefaults.colors(
                                    checkedColor = MaterialTheme.colors.primary
                                )
                            )
                        }
                        // Increase sends lvl + 1, so a style without a level goes straight to 1.
                        // The title falls back to the raw style name when the localized lookup
                        // throws or returns null.
                        titledStepper(
                            Modifier.animateItem(),
                            title = kotlin.runCatching { localizedStrings.getString(name) }
                                .getOrNull() ?: name,
                            value = (lvl ?: "-").toString(),
                            divider = false,
                            onDecrease = {
                                if (
                                    ((lvl ?: 0)) > 1 ||
                                    ((props?.styles?.size ?: 0)) > 1
                                ) {
                                    onStyleLevel(
                                        name,
                                        ((lvl ?: 0)) - 1
                                    )

                                }
                            },
                            onIncrease = { onStyleLevel(name, ((lvl ?: 0)) + 1) }
                        )
                    }
                    ShowIcon(size = 16.dp)
                }
            }
        }
    }
}

/**
 * A null props preview shows level mode with "-" as the count, plus the three sample style names,
 * which are unused in that mode.
 */
@Preview
@Composable
private fun DocsTOCStructureScreenPreview1() {
    DocsTheme {
        DocsTOCStructureScreen(
            modifier = Modifier,
            props = null,
            defaultStyles = listOf("Заголовок 1", "Заголовок 2", "Заголовок 3"),
            onSetStructureIsStyles = { },
            onLevelDown = { },
            onLevelUp = { },
            onStyleLevel = { _, _ -> }
        )
    }
}
