/*
 * Shows a two-step chart picker inside a settings fragment. A Compose NavHost starts on a list of
 * chart groups, and picking a group opens a three-column grid of the chart types in that group. A
 * LaunchedEffect watches the current back-stack entry and sets the property toolbar's close button
 * and title for each screen. The type grid reads the current chart from an injected ChartSubject
 * flow and marks its type with a check icon. Tapping a type sends an internal view event with the
 * type value, asks the hosting activity to close its bottom dialog and dismisses the fragment.
 */
package lib.editors.gbase.ui.fragments.base.chart

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import kotlinx.serialization.Serializable
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.managers.tools.PreviewScope
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.models.enums.c_oAscChartTypeSettings
import lib.editors.gbase.mvp.models.ChartGroup
import lib.editors.gbase.mvp.models.ChartItem
import lib.editors.gbase.rx.ChartSubject
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import lib.editors.gbase.ui.interfaces.IEditorEventHandler
import org.koin.compose.koinInject
import app.util.performTransaction as showFragment
import app.util.withArguments
import app.ui.NestedColumn
import app.ui.titledItem

/**
 * Insert chart fragment
 */

open class InsertChartFragment(private val title: Int?) :
    BaseComposeSettingsFragment(title) {

    protected open val shouldSelectCurrentType: Boolean = false

    /**
     * Checked first in onChartClick; a subclass that returns false here makes a tap on a chart
     * type do nothing.
     */
    protected open val canAdd: Boolean
        get() = true

    @Composable
    override fun ComposeContent() {
        // screens
        val navController = rememberNavController()
        // Assigned on every composition to the inherited property, so the fragment always holds
        // the controller remembered here.
        this.navController = navController

        val currentEntry by navController.currentBackStackEntryAsState()
        // Keyed on the entry, so the toolbar is set up again each time navigation changes screen,
        // including going back from a type grid to the groups.
        LaunchedEffect(currentEntry) {
            currentEntry?.destination?.let { destination ->
                when {
                    destination.hasRoute<Screen.Groups>() -> {
                        // The first argument is true only when currentFragmentManager holds at
                        // most one fragment; ::backStack is passed as the action in both cases.
                        propertyToolbar?.setCloseButton(currentFragmentManager.fragments.size <= 1, ::backStack)
                        // When the fragment was built without a title (newInstance(false)), the
                        // effect returns here and no title is set.
                        propertyToolbar?.setTitle(title ?: return@LaunchedEffect)
                    }
                    // On the type grid the first argument is always false, and the title comes
                    // from the group's own effect below.
                    destination.hasRoute<Screen.Charts>() ->
                        propertyToolbar?.setCloseButton(false, ::backStack)
                }
            }
        }

        // Screen.Groups is the start destination, so the list of groups is always the first screen
        // shown.
        NavHost(navController, Screen.Groups) {
            /** 1. Chart groups **/
            composable<Screen.Groups> {
                ChartGroupsScreen(
                    chartGroups = ChartGroup.values,
                    onClick = {
                        navController.navigate(Screen.Charts(it.key))
                    }
                )
            }

            /** 2. Chart in group **/
            composable<Screen.Charts> { entry ->
                val subject = koinInject<ChartSubject>()
                // Starts as null until the subject emits, so no type is marked before then.
                val chart by subject.subject.collectAsState(null)
                val groupKey = entry.toRoute<Screen.Charts>().groupKey
                // The route carries only the key string. If from returns null, the grid gets an
                // empty list and the title is left as it was.
                val group = ChartGroup.from(groupKey)
                // Keyed on the group, so the title is set once per opened group and not on every
                // recomposition.
                LaunchedEffect(group) {
                    group?.let { propertyToolbar?.setTitle(it.title) }
                }
                val items = group?.let { ChartItem.getItemsByGroup(it) } ?: emptyList()
                ChartTypesScreen(
                    charts = items,
                    selectedType = chart?.type,
                    onClick = ::onChartClick
                )
            }
        }
    }

    protected open fun onChartClick(type: c_oAscChartTypeSettings) {
        if (!canAdd) return
        // The payload is a two-element array: the literal true, then the numeric value of the
        // chosen type.
        editor.sendViewEvent(InternalEvent.ViewEvent(10002, arrayOf<Any>(true, type.value)))
        (activity as? IEditorEventHandler)?.onCloseBottomDialog()
        // Called after the activity callback, so the bottom dialog is asked to close before the
        // fragment itself goes away.
        dismiss()
    }

    /**
     * Routes are serializable types, so type-safe navigation can encode groupKey into the route
     * and read it back with toRoute.
     */
    private sealed interface Screen {
        @Serializable
        object Groups : Screen

        @Serializable
        data class Charts(
            val groupKey: String
        ) : Screen
    }

    companion object {
        /**
         * Used as the tag of the fragment transaction in show.
         */
        private val TAG: String = InsertChartFragment::class.java.simpleName

        fun show(
            fragmentManager: FragmentManager?,
            showToolbar: Boolean = true
        ) {
            // Throws IllegalStateException when no manager is given, before any transaction is
            // started.
            checkNotNull(fragmentManager)
            // The new instance gets a "key_fullscreen" argument set to true and is placed in
            // R.id.fragmentContainer.
            fragmentManager.showFragment(
                newInstance(showToolbar).withArguments("key_fullscreen" to true),
                R.id.fragmentContainer,
                TAG,
                true
            )
        }

        fun newInstance(
            showToolbar: Boolean
        ): InsertChartFragment {
            // Passing showToolbar = false yields a null title, which makes the Groups screen skip
            // setting a toolbar title.
            return InsertChartFragment(if (showToolbar) R.string.settings_chart else null)
        }
    }

}

@Composable
fun ChartGroupsScreen(
    modifier: Modifier = Modifier,
    chartGroups: List<ChartGroup> = emptyList(),
    onClick: (ChartGroup) -> Unit
) {
    NestedColumn {
        // Each group becomes one titled row, with its string resource resolved here and its icon
        // looked up through EditorResources.
        chartGroups.forEach { group ->
            val title = stringResource(group.title)
            val icon = koinInject<EditorResources>().getIcon(group.icon)
            titledItem(title = title, icon = icon) { onClick(group) }
        }
    }
}

@Composable
@Preview
private fun ChartGroupsScreenPreview() = PreviewScope {
}

@Composable
@Preview
private fun ChartTypesPreview() = PreviewScope {
}

@Composable
fun ChartTypesScreen(
    charts: List<ChartItem>,
    selectedType: Int? = null,
    onClick: (c_oAscChartTypeSettings) -> Unit
) {
    // The same 16 dp is used for the outer content padding and for the gaps between cells in both
    // directions.
    val spacing = 16.dp
    // The nested-scroll interop connection passes the grid's scrolling on to a View-based parent.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .nestedScroll(rememberNestedScrollInteropConnection()),
        contentPadding = PaddingValues(spacing),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalArrangement = Arrangement.spacedBy(spacing)
    ) {
        itemsIndexed(charts) { _, chart ->
            Box(contentAlignment = Alignment.Center) {
                Box {
                    // Only the chart icon is clickable; the check mark drawn over it has no click
                    // handler.
                    Image(
                        ImageVector.vectorResource(res().getIcon(chart.image)),
                        null,
                        Modifier.clickable { onClick(chart.type) }
                    )
                    // Compares numeric values: a chart whose type value is 5 gets the check only
                    // when selectedType is 5. A null selectedType marks nothing.
                    if (selectedType != null && chart.type.value == selectedType) {
                        // Check mark shifted slightly past the corner of the chart icon
                        Image(
                            ImageVector.vectorResource(koinInject<EditorResources>().getIcon("ic_checked")),
                            null,
                            Modifier
                                .align(Alignment.BottomEnd)
                                .offset { IntOffset(8.dp.roundToPx(), 8.dp.roundToPx()) }
                        )
                    }
                }
            }
        }
    }
}
