/*
 * Builds the debug menu body as a column whose content depends on showBadge and on the index held
 * in the shared selectedTab state. When showBadge is true a tab row comes first, and index 1 or 2
 * swaps the body for the logs or the requests screen; every other case shows a scrollable info
 * column. That column counts logo taps in the caller-owned tapCount state, shows version text and
 * offers link rows that either pass a resource id to onClick or navigate with navController.
 */
package app.debug2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.images.Drawables
import app.resources.ResourceIds
import app.ui.TitledItem
import app.sort.VerticalSpacer

/**
 * Debug menu body: an optional tab row, then the logs screen, the requests screen
 * or the app info column with its links.
 */
internal class TopLevelContent(
    private val showBadge: Boolean,
    private val selectedTab: MutableIntState,
    private val tabs: List<String>,
    private val onEasterEgg: () -> Unit,
    private val buildLabel: String,
    private val onClick: (Int) -> Unit,
    private val tapCount: MutableIntState,
    private val navController: NavHostController
) {

    @Composable
    private fun renderContent() {
        Column {
            // Without showBadge neither the tab row nor the logs and requests screens appear, so
            // the info column is the only content whatever selectedTab holds.
            if (showBadge) {
                TabRow(selectedTabIndex = refreshCountValue(selectedTab)) {
                    TabRowContent(tabs, selectedTab).invoke()
                }
            }
            when {
                (showBadge && refreshCountValue(selectedTab) == 1) -> showLogsScreen()
                (showBadge && refreshCountValue(selectedTab) == 2) -> showRequestsScreen()
                else -> {
                    // Remembered so the same source survives recomposition; together with
                    // indication = null below, taps on the logo draw no ripple or press effect.
                    val interactionSource = remember { MutableInteractionSource() }
                    Column(
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        VerticalSpacer(40.dp)
                        Image(
                            painter = painterResource(id = Drawables.logo),
                            contentDescription = null,
                            modifier = Modifier.clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = {
                                    // Ten taps on the logo trigger onEasterEgg
                                    tapCount.intValue = tapCount.intValue + 1
                                    if (tapCount.intValue >= 10) {
                                        // Resetting before the callback means each trigger needs a
                                        // fresh run of ten taps: at 9, one tap makes 10, the count
                                        // returns to 0 and then onEasterEgg runs. tapCount belongs
                                        // to the caller, so a partial count lasts as long as that
                                        // state does.
                                        tapCount.intValue = 0
                                        onEasterEgg()
                                    }
                                }
                            )
                        )
                        VerticalSpacer(16.dp)
                        // The resource string is formatted with three arguments in this order: two
                        // fixed strings, then buildLabel.
                        Text(
                            text = stringResource(ResourceIds.versionInfo, "9.4.1", "731", buildLabel),
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            color = MaterialTheme.colors.onSurface,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body2
                        )
                        VerticalSpacer(48.dp)
                        // The first, second and last rows pass a resource id to onClick instead of
                        // navigating, so the caller decides how each one is opened.
                        TitledItem(
                            title = ResourceIds.firstLinkTitle,
                            showDivider = false,
                            showArrow = false,
                            onClick = { onClick(ResourceIds.firstLink) }
                        )
                        TitledItem(
                            title = ResourceIds.secondLinkTitle,
                            showDivider = false,
                            showArrow = false,
                            onClick = { onClick(ResourceIds.secondLink) }
                        )
                        // Both license rows navigate inside the nav graph using route strings from
                        // LicenseRoute.
                        TitledItem(
                            title = ResourceIds.licenseTextTitle,
                            showDivider = false,
                            showArrow = false,
                            onClick = {
                                navController.navigate(LicenseRoute.LicenseTextRoute.route)
                            }
                        )
                        TitledItem(
                            title = ResourceIds.appLicenseTitle,
                            showDivider = false,
                            showArrow = false,
                            onClick = {
                                navController.navigate(LicenseRoute.AppLicenseRoute.route)
                            }
                        )
                        TitledItem(
                            title = ResourceIds.lastLinkTitle,
                            showDivider = false,
                            showArrow = false,
                            onClick = { onClick(ResourceIds.lastLink) }
                        )
                    }
                }
            }
        }
    }

    @Composable
    operator fun invoke() = renderContent()
}
