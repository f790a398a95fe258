/*
 * Builds the cell number-format picker as one Compose navigation graph with four screens: the root
 * list, a group of preset formats, the list of custom formats, and an editor for one custom
 * format. The caller passes in the current format string and the custom format set, and gets
 * choices back through callbacks. Every choice leaves through onApply(groupId, format), and custom
 * formats always use group id -1. The root screen opens either a group route, keyed by a groupId
 * query argument, or the custom list. The custom list opens the editor with the format URL-encoded
 * in a query argument. Only the editor keeps local state, its text and its error message.
 */
package lib.editors.gcells.ui.fragments.cells.editor.format

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import lib.editors.gcells.R as CellsR
import lib.editors.gcells.R as DimensR
import app.orientation.addIf
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.PreviewScope
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.ui.views.compose.EditorsErrorButton
import lib.editors.resources.R as ResourcesR
import app.localization.CellFormat
import theme.textSecondary
import app.util.decodeUrl
import app.util.encodeUrl
import app.util.isTablet
import app.ui.AppScaffold
import app.ui.AppTextField
import app.ui.ArrowItem
import app.ui.DescriptionText
import app.ui.ListDivider
import app.ui.ListItemCheckbox
import app.ui.NestedColumn
import app.ui.ShowIcon
import app.ui.TopBar
import app.ui.VerticalSpacer

@Composable
internal fun MainScreen(
    navController: NavHostController,
    currentFormat: String,
    customFormatList: Set<String>,
    hasBackStack: Boolean,
    onDecreaseDecimal: () -> Unit,
    onIncreaseDecimal: () -> Unit,
    onApply: (Int, String) -> Unit,
    onCreate: (String) -> Boolean,
    onChange: (String, String) -> Boolean,
    onDelete: (String) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit
) {
    // The graph lives only as long as this call, and each destination reads currentFormat and
    // customFormatList from the current composition, so a new value from the caller recomposes
    // whichever screen is showing.
    NavHost(navController = navController, startDestination = FormatRoute.RootRoute.route) {
        composable(route = FormatRoute.RootRoute.route) {
            RootScreen(
                currentFormat = currentFormat,
                hasBackStack = hasBackStack,
                onApply = onApply,
                onGroupClick = { groupId ->
                    if (groupId > 0) {
                        // Only positive ids open the group screen. An id of 0 or below opens the
                        // custom format list instead.
                        navController.navigate("${FormatRoute.GroupRoute.route}?groupId=$groupId")
                    } else {
                        navController.navigate(FormatRoute.CustomFormatRoute.route)
                    }
                },
                onDecreaseDecimal = onDecreaseDecimal,
                onIncreaseDecimal = onIncreaseDecimal,
                onBack = onBack,
                onClose = onClose
            )
        }
        // The groupId query argument is optional, and a navigation that omits it gets the default
        // of -1.
        composable(
            route = "${FormatRoute.GroupRoute.route}?groupId={groupId}",
            arguments = listOf(navArgument("groupId") {
                type = NavType.IntType
                defaultValue = -1
            })
        ) {
            val args = it.arguments
            GroupScreen(
                currentFormat = currentFormat,
                groupId = args?.getInt("groupId") ?: -1,
                onApply = onApply,
                onBack = onBack,
                onClose = onClose
            )
        }
        composable(route = FormatRoute.CustomFormatRoute.route) {
            CustomFormatScreen(
                currentFormat = currentFormat,
                formats = customFormatList,
                onApply = onApply,
                onClick = { format ->
                    val formatEncoded = if (format != null) encodeUrl(format) else null
                    navController.navigate("${FormatRoute.CustomFormatDetailRoute.route}?format=$formatEncoded")
                },
                onBack = onBack,
                onClose = onClose
            )
        }
        composable(
            route = "${FormatRoute.CustomFormatDetailRoute.route}?format={format}",
            arguments = listOf(navArgument("format") {
                type = NavType.StringType
                nullable = true
            })
        ) {
            // The stored argument is still encoded, so it is decoded here before the editor uses
            // it. A missing argument stays null, which puts the editor in create mode.
            val format: String? = it.arguments?.getString("format")?.let { value -> decodeUrl(value) }
            CustomFormatDetail(
                format = format,
                onChange = onChange,
                onCreate = onCreate,
                onDelete = onDelete,
                onBack = onBack
            )
        }
    }
}

/**
 * Preview with one sample custom format that matches the current format, so the custom list shows
 * a highlighted row.
 */
@Preview
@Composable
private fun MainScreenPreview() {
    PreviewScope {
        MainScreen(
            navController = rememberNavController(),
            currentFormat = "0.00",
            customFormatList = setOf("0.00"),
            hasBackStack = false,
            onDecreaseDecimal = {  },
            onIncreaseDecimal = {  },
            onApply = { _, _ ->  },
            onCreate = { true },
            onChange = { _, _ -> true },
            onDelete = {  },
            onBack = {},
            onClose = {},
        )
    }
}

@Composable
private fun RootScreen(
    currentFormat: String,
    hasBackStack: Boolean,
    onApply: (Int, String) -> Unit,
    onGroupClick: (Int) -> Unit,
    onDecreaseDecimal: () -> Unit,
    onIncreaseDecimal: () -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit
) {
    // The root list is read once and kept across recompositions of this screen.
    val formats = remember { CellFormat.rootFormatList }
    AppScaffold(
        topBar = {
            val closeAction = if (hasBackStack) onBack else onClose
            TopBar(
                Modifier.height(dimensionResource(DimensR.dimen.app_bar_height)),
                CellsR.string.cells_settings_format,
                !hasBackStack,
                actions = {
                    if (hasBackStack) {
                        ShowIcon(resId = R.drawable.ic_close, onClick = onClose)
                    }
                },
                onBackClick = closeAction
            )
        }
    ) {
        NestedColumn {
            // Quick actions are only shown on tablets
            if (LocalContext.current.isTablet()) {
                Row(
                    modifier = Modifier
                        .height(48.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // Percentage applies at once with its group id and value. Currency goes
                    // through onGroupClick, so it opens whatever screen MainScreen maps that group
                    // id to.
                    IconButton(
                        onClick = remember(onApply) {
                            { onApply(CellFormat.Percentage.groupId, CellFormat.Percentage.value) }
                        }
                    ) {
                        Icon(painterResource(CellsR.drawable.ic_cell_format_percent), contentDescription = null)
                    }
                    IconButton(
                        onClick = remember(onGroupClick) { { onGroupClick(CellFormat.Currency().groupId) } }
                    ) {
                        Icon(painterResource(CellsR.drawable.ic_cell_format_currency), contentDescription = null)
                    }
                    // The decimal buttons pass the caller's callbacks through unchanged and do not
                    // navigate.
                    IconButton(onClick = onDecreaseDecimal) {
                        Icon(painterResource(CellsR.drawable.ic_cell_format_decimal_decrease), contentDescription = null)
                    }
                    IconButton(onClick = onIncreaseDecimal) {
                        Icon(painterResource(CellsR.drawable.ic_cell_format_decimal_increase), contentDescription = null)
                    }
                }
                ListDivider(padding = 16.dp)
            }
            for (format in formats) {
                // Only leaf ValueFormat entries can be highlighted. A ValueList entry never
                // matches, even when one of its children is the current format.
                val selected = format is CellFormat.ValueFormat && format.value == currentFormat
                // iconRes may be a drawable id or a String name resolved through res().getIcon.
                // Any other type passes -1 as the start icon.
                val icon = when (format.iconRes) {
                    is Int -> format.iconRes
                    is String -> res().getIcon(format.iconRes)
                    else -> -1
                }
                ArrowItem(
                    modifier = Modifier.addIf(selected) {
                        background(MaterialTheme.colors.primary.copy(alpha = 0.2f))
                    },
                    title = format.stringRes,
                    startIcon = icon,
                    arrowVisible = format is CellFormat.ValueList,
                    onClick = {
                        if (format is CellFormat.ValueFormat) {
                            onApply(format.groupId, format.value)
                        } else {
                            val groupId = format.groupId
                            onGroupClick(groupId)
                        }
                    }
                )
            }
        }
    }
}

@Composable
private fun GroupScreen(
    currentFormat: String,
    groupId: Int,
    onApply: (Int, String) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit
) {
    // The group is looked up once, on the first composition of this destination.
    val group = remember { CellFormat.getGroup(groupId) }
    AppScaffold(
        topBar = {
            TopBar(
                Modifier.height(dimensionResource(DimensR.dimen.app_bar_height)),
                group.stringRes,
                actions = {
                    ShowIcon(resId = R.drawable.ic_close, onClick = onClose)
                },
                onBackClick = onBack
            )
        }
    ) {
        NestedColumn {
            // A group that is not a ValueList has no child values, so the screen shows only its
            // top bar.
            val item = group as? CellFormat.ValueList
            val children = item?.values
            if (children != null) {
                for (it in children) {
                    // The highlight compares the child's format string, not its title or display
                    // text, with the cell's current format.
                    val selected = currentFormat == it.format
                    CellFormatItem(
                        selected = selected,
                        title = it.title,
                        displayFormat = it.displayFormat,
                        onClick = remember(onApply, groupId, it) { { onApply(groupId, it.format) } }
                    )
                }
            }
        }
    }
}

@Composable
private fun CustomFormatScreen(
    currentFormat: String,
    formats: Set<String>,
    onApply: (Int, String) -> Unit,
    onClick: (String?) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit
) {
    AppScaffold(
        topBar = {
            TopBar(
                Modifier.height(dimensionResource(DimensR.dimen.app_bar_height)),
                CellsR.string.cells_settings_format_custom,
                actions = {
                    ShowIcon(resId = R.drawable.ic_close, onClick = onClose)
                },
                onBackClick = onBack
            )
        }
    ) {
        NestedColumn {
            // The create row passes null, which MainScreen turns into an editor route with no
            // existing format.
            CreateFormatItem(remember(onClick) { { onClick(null) } })
            ListDivider()
            // Rows follow the iteration order of the Set the caller passed in.
            for (format in formats) {
                val selected = currentFormat == format
                CustomFormatItem(
                    format = format,
                    selected = selected,
                    onClick = remember(onApply, format) { { onApply(-1, format) } },
                    onContextClick = remember(onClick, format) { { onClick(format) } }
                )
            }
        }
    }
}

@Composable
private fun CustomFormatDetail(
    format: String?,
    onChange: (String, String) -> Boolean,
    onCreate: (String) -> Boolean,
    onDelete: (String) -> Unit,
    onBack: () -> Unit
) {
    // The text field starts from the existing format, or from an empty string when creating. It is
    // set only on first composition.
    val state = remember { mutableStateOf(format.orEmpty()) }
    // A null error means no error is shown. The done action sets it and the text field displays
    // it.
    val errorState = remember { mutableStateOf<String?>(null) }
    // The message is resolved here because stringResource must run in composition, not inside the
    // click lambda.
    val errorString = stringResource(CellsR.string.cells_settings_format_custom_create_exists_error)

    AppScaffold(
        topBar = {
            val title = if (!format.isNullOrEmpty()) {
                CellsR.string.cells_settings_format_custom_change_title
            } else {
                CellsR.string.cells_settings_format_custom_create_title
            }
            TopBar(
                Modifier.height(dimensionResource(DimensR.dimen.app_bar_height)),
                title,
                actions = {
                    ShowIcon(
                        resId = ResourcesR.drawable.gd_ic_done,
                        enabled = state.value.isNotEmpty(),
                        onClick = remember(format, onCreate, errorString, onChange, onBack) {
                            // On a true result the error text is set and the editor stays open, so
                            // the user can edit and try again. For example, renaming "0.00" to a
                            // value for which onChange returns true shows the error and does not
                            // navigate. A false result pops back.
                            click@{
                                // onCreate and onChange return true when the format already exists
                                if (format == null) {
                                    if (onCreate(state.value)) {
                                        errorState.value = errorString
                                        return@click
                                    }
                                } else if (onChange(format, state.value)) {
                                    errorState.value = errorString
                                    return@click
                                }
                                onBack()
                            }
                        }
                    )
                },
                onBackClick = onBack
            )
        }
    ) {
        NestedColumn(horizontalAlignment = Alignment.CenterHorizontally) {
            VerticalSpacer(16.dp)
            AppTextField(
                modifier = Modifier.padding(horizontal = 16.dp),
                state = state,
                label = CellsR.string.cells_settings_clear_context_format,
                errorState = errorState
            )
            DescriptionText(text = CellsR.string.cells_settings_format_custom_desc)
            VerticalSpacer(16.dp)
            // Delete is offered only when editing an existing, non-empty format. It removes the
            // format the editor was opened with, not the edited text, and then navigates back.
            if (!format.isNullOrEmpty()) {
                EditorsErrorButton(
                    title = CellsR.string.cells_settings_format_custom_delete,
                    onClick = remember(onDelete, format, onBack) {
                        {
                            onDelete(format)
                            onBack()
                        }
                    }
                )
            }
        }
    }
}

@Composable
private fun CellFormatItem(
    selected: Boolean,
    @StringRes title: Int,
    @StringRes displayFormat: Int,
    onClick: () -> Unit
) {
    // The column has a fixed list-item height. The row takes all of that height except the divider
    // beneath it.
    Column(
        modifier = Modifier
            .height(dimensionResource(DimensR.dimen.list_item_height))
            .addIf(selected) { background(MaterialTheme.colors.primary.copy(alpha = 0.2f)) }
    ) {
        // Only the row is clickable, so the divider beneath it does not respond to taps. Padding
        // is applied after clickable, so the whole row width reacts to a tap.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .clickable(onClick = onClick)
                .weight(1f)
                .padding(horizontal = 16.dp)
        ) {
            // The weighted title fills the free width and pushes the sample display format to the
            // end of the row.
            Text(
                stringResource(title),
                style = MaterialTheme.typography.body1,
                modifier = Modifier
                    .weight(1f)
            )
            Text(
                stringResource(displayFormat),
                color = MaterialTheme.colors.textSecondary,
                style = MaterialTheme.typography.body1
            )
        }
        ListDivider(padding = 16.dp)
    }
}

@Composable
internal fun CreateFormatItem(
    onClick: () -> Unit
) {
    // The title is drawn in the primary color and without its own divider, because
    // CustomFormatScreen adds a ListDivider right after this row.
    ListItemCheckbox(
        title = stringResource(CellsR.string.cells_settings_format_custom_create),
        titleColor = MaterialTheme.colors.primary,
        showDivider = false,
        onClick = onClick
    )
}

@Composable
private fun CustomFormatItem(
    format: String,
    selected: Boolean,
    onClick: () -> Unit,
    onContextClick: () -> Unit
) {
    // Tapping the row body and tapping the overflow icon run separate callbacks, for applying the
    // format and for editing it.
    ListItemCheckbox(
        title = format,
        modifier = Modifier.addIf(selected) { background(MaterialTheme.colors.primary.copy(alpha = 0.2f)) },
        onClick = onClick,
        endContent = {
            IconButton(
                onClick = onContextClick,
                modifier = Modifier.offset(x = 16.dp)
            ) {
                Icon(Icons.Default.MoreVert, contentDescription = null)
            }
        }
    )
}
