/*
 * Builds the Compose screens for picking a cell number format: a navigation host switches between
 * a root list, a group list chosen by an integer id, a list of custom format strings and an editor
 * for a single custom format. The caller's callbacks are passed down into each screen, so
 * applying, creating, changing and deleting formats are handled outside these composables. The
 * group id and the custom format text travel as query arguments on their routes and are read back
 * from the back stack entry by the content helpers. The editor keeps its text and error message in
 * remembered state that its top bar actions and body share.
 */
package lib.editors.gcells.ui.fragments.cells.editor.format

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import theme.getColorTextSecondary
import app.ui.AppDivider
import app.ui.AppListItem
import app.ui.AppScaffold
import app.ui.AppTopBar
import app.ui.NestedColumn
import lib.editors.gbase.compose.CellsTheme
import lib.editors.gcells.mvp.models.cells.CellFormat
import lib.editors.gcells.R.string as RString
import lib.toolkit.base.R

/**
 * Root is the start destination, so the root list is shown first; the controller goes to the root
 * and custom list content so they can navigate onward.
 */
@Composable
internal fun MainScreen(
    controller: NavHostController,
    customFormatList: Set<String>,
    hasBackStack: Boolean,
    onApply: (formatCode: Int, formatValue: String) -> Unit,
    onCreate: (previous: String) -> Boolean,
    onChange: (previous: String, newValue: String) -> Boolean,
    onDelete: (format: String) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
) = NavHost(navController = controller, startDestination = FormatScreen.Root.route) {
    composable(route = FormatScreen.Root.route) {
        mainRootContent(hasBackStack, onApply, onBack, onClose, controller)
    }
    // The group id travels as a query argument, and groupIdArgument configures it; the back stack
    // entry carries the parsed value to mainGroupContent.
    composable(
        route = "${FormatScreen.Group.route}?groupId={groupId}",
        arguments = listOf(navArgument("groupId") { groupIdArgument() }),
    ) { backStackEntry ->
        mainGroupContent(backStackEntry, onApply, onBack, onClose)
    }
    composable(route = FormatScreen.CustomFormat.route) {
        mainCustomFormatContent(customFormatList, onApply, onBack, onClose, controller)
    }
    // One destination serves both creating and changing a custom format; the format query argument
    // decides which, as CustomFormatDetail shows.
    composable(
        route = "${FormatScreen.CustomFormatDetail.route}?format={format}",
        arguments = listOf(navArgument("format") { formatArgument() }),
    ) { backStackEntry ->
        mainCustomFormatDetailContent(backStackEntry, onChange, onCreate, onDelete, onBack)
    }
}

@Composable 
internal fun GroupScreen(groupId: Int, onApply: (formatCode: Int, formatValue: String) -> Unit, onBack: () -> Unit, onClose: () -> Unit) {
    // remember has no key, so the group is looked up once while this screen stays composed, not on
    // every recomposition.
    val format = remember { CellFormat.getGroup(groupId) }
    AppScaffold(
        topBar = {
            AppTopBar(
                modifier = Modifier.height(dimensionResource(R.dimen.default_tab_layout_height)),
                title = format.stringRes,
                actions = { groupTopBarActions(onClose) },
                onNavigationClick = onBack,
            )
        }
    ) {
        NestedColumn {
            groupFormatList(format, onApply, groupId)
        }
    }
}

/**
 * Both title and displayValue are string resource ids, resolved during composition rather than
 * passed as text.
 */
@Composable 
internal fun CellFormatItem(title: Int, displayValue: Int, onClick: () -> Unit) {
    Column(
        modifier = Modifier.height(dimensionResource(R.dimen.item_one_line_height)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 1 inside the fixed-height column stretches the clickable row over all the height
        // left above the divider, so the whole line responds to taps.
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .weight(1F).padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 on the title pushes the value text to the trailing edge.
            Text(
                text = stringResource(title),
                modifier = Modifier.weight(1F),
                style = MaterialTheme.typography.body1
            )
            Text(
                text = stringResource(displayValue),
                color = MaterialTheme.colors.getColorTextSecondary(),
                style = MaterialTheme.typography.body1
            )
        }
        AppDivider(paddingStart = 16.dp)
    }
}

@Composable 
internal fun RootScreen(hasBackStack: Boolean, onApply: (formatCode: Int, formatValue: String) -> Unit, onGroupClick: (groupId: Int) -> Unit, onBack: () -> Unit, onClose: () -> Unit) {
    val list = remember { CellFormat.getRootFormatList() }
    // Without a back stack the bar can collapse and its navigation button closes the screen, while
    // with one it goes back instead.
    AppScaffold(
        topBar = {
            AppTopBar(
                modifier = Modifier.height(dimensionResource(R.dimen.default_tab_layout_height)),
                title = RString.cells_settings_clear_context_format,
                collapsible = !hasBackStack,
                actions = { rootTopBarActions(hasBackStack, onClose) },
                onNavigationClick = if (hasBackStack) onBack else onClose,
            )
        }
    ) {
        NestedColumn {
            rootFormatList(list, onApply, onGroupClick)
        }
    }
}

@Composable
internal fun CustomFormatScreen(formats: Set<String>, onApply: (formatCode: Int, formatValue: String) -> Unit, onClick: (format: String?) -> Unit, onBack: () -> Unit, onClose: () -> Unit) {
    // Like GroupScreen, the navigation button always goes back, and only the actions slot can
    // close.
    AppScaffold(
        topBar = { AppTopBar(
            modifier = Modifier.height(dimensionResource(R.dimen.default_tab_layout_height)),
            title = RString.cells_settings_format_custom,
            actions = { customFormatTopActions(onClose) },
            onNavigationClick = onBack,
        ) }
    ) {
        NestedColumn {
            customFormatItems(onClick, formats, onApply)
        }
    }
}

@Composable
internal fun CustomFormatDetail(format: String?, onChange: (previous: String, newValue: String) -> Boolean, onCreate: (previous: String) -> Boolean, onDelete: (format: String) -> Unit, onBack: () -> Unit) {
    // The editor starts from the given format, or from an empty string when none is given, and
    // keeps edits across recompositions.
    val state = remember { mutableStateOf(format ?: "") }
    val errorState = remember { mutableStateOf<String?>(null) }
    // The error text is resolved here, in composition, and handed to the top bar actions together
    // with errorState.
    val errorString = stringResource(RString.cells_settings_format_custom_create_exists_error)
    // A non-empty format picks the change title, while null or "" picks the create title, e.g.
    // "0.00" gives change and null gives create.
    AppScaffold(
        topBar = { AppTopBar(
            modifier = Modifier.height(dimensionResource(R.dimen.default_tab_layout_height)),
            title = if (format?.isNotEmpty() == true) RString.cells_settings_format_custom_change_title else RString.cells_settings_format_custom_create_title,
            actions = { customFormatDetailTopActions(state, format, onCreate, errorString, onChange, onBack, errorState) },
            onNavigationClick = onBack,
        ) },
    ) {
        NestedColumn(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The body gets the same state and errorState objects as the top bar actions, so text
            // typed here is what those actions see.
            customFormatDetailContent(state, errorState, format, onDelete, onBack)
        }
    }
}

@Composable
internal fun CreateFormatItem(onClick: () -> Unit) {
    // Drawn in the primary color and without a divider, it reads as an action rather than as a
    // stored format.
    AppListItem(
        title = stringResource(RString.cells_settings_format_custom_create),
        titleColor = MaterialTheme.colors.primary,
        dividerVisible = false,
        onClick = onClick,
    )
}

@Composable
internal fun CustomFormatItem(format: String, onClick: () -> Unit, onContextClick: () -> Unit) {
    // A tap on the row and a tap on the trailing icon call separate callbacks, so the icon can
    // open a context menu without applying the format.
    AppListItem(
        title = format,
        onClick = onClick,
        actions = {
            IconButton(
                onClick = onContextClick,
                modifier = Modifier.offset(x = 16.dp),
            ) {
                contextMenuIcon()
            }
        },
    )
}

/**
 * Wrapped in CellsTheme so the preview uses the editor's colors and typography.
 */
@Preview @Composable
private fun MainScreenPreview() = CellsTheme {
   previewContent()
}
