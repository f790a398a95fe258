/*
 * Builds an image-choice panel for a form: a scaffold whose top bar and content both follow one
 * navigation controller with two routes. The main route offers picking from the library, opening
 * the link route (only when the network is connected) and deleting the image. The link route
 * collects typed text and passes it to urlClick. The current back stack entry decides the top bar:
 * on Main it shows a close icon and no back action, and on Url it shows a back action that pops to
 * Main.
 */
package lib.editors.gdocs.ui.views.forms

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import lib.editors.base.data.Rect
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.ui.views.compose.EditorsButton
import lib.editors.gbase.ui.views.compose.EditorsErrorButton
import lib.editors.gdocs.R
import app.util.isNetworkConnected
import app.ui.ActionIcon
import app.ui.BasicTextFieldString
import app.ui.NestedColumn
import app.ui.TopBar
import androidx.compose.ui.res.stringResource
import app.ui.TitledItem

/**
 * The caller's callbacks are passed through unchanged, and coordinates does two jobs: it is handed
 * to FormsScaffold as rect and it picks the close icon.
 */
@Composable
fun FormsImageItem(
    coordinates: Rect? = null,
    pickImage: () -> Unit,
    urlClick: (src: String) -> Unit,
    clearImage: () -> Unit,
    onCloseClick: () -> Unit,
) {

    val navController = rememberNavController()
    // Reading this as state makes the top bar recompose after each navigation. While it is still
    // null, both route comparisons are false, so the bar gets a back handler and no close icon.
    val navState by navController.currentBackStackEntryAsState()

    FormsScaffold(
        rect = coordinates,
        onDismiss = onCloseClick,
        topBar = {
            TopBar(
                // Back navigation is only offered away from the main screen
                onBackClick = if (navState?.destination?.route == Screens.Main.name) null else {
                    { navController.popBackStack() }
                },
                actions = @Composable {
                    // The close icon is the only way to dismiss from the top bar on Main, because
                    // the back handler is null there.
                    if (navState?.destination?.route == Screens.Main.name) {
                        // Uses "ic_close" when coordinates are given, and a down arrow (the
                        // dialog on phones) otherwise.
                        ActionIcon(
                            icon = if (coordinates != null) res().getIcon("ic_close") else res.R.drawable.ic_angle_down_bold,
                            onClick = onCloseClick
                        )
                    }
                },
                title = R.string.forms_choose_image
            )
        },
        content = {
            NavHost(
                navController = navController,
                startDestination = Screens.Main.name
            ) {
                composable(route = Screens.Main.name) {
                    // Navigating pushes Url on top of Main, so popBackStack in the top bar returns
                    // here.
                    MainScreen(
                        pickImage = pickImage,
                        clearImage = clearImage,
                        onUrlClick = { navController.navigate(route = Screens.Url.name) },
                    )
                }

                composable(route = Screens.Url.name) {
                    // The padding is applied only to the link screen, and urlClick receives
                    // whatever was typed.
                    UrlScreen(urlClick = urlClick, modifier = Modifier.padding(16.dp))
                }
            }
        })
}

@Composable
fun MainScreen(
    pickImage: () -> Unit,
    clearImage: () -> Unit,
    onUrlClick: () -> Unit,
) {

    // The context is used only for the connectivity check, which runs when this composes.
    val context = LocalContext.current

    NestedColumn(
        content = {
            TitledItem(
                title = lib.editors.gbase.R.string.settings_add_image_library,
                icon = res().getIcon("ic_image"),
                showDivider = false,
                onClick = pickImage
            )
            if (isNetworkConnected(context)) {
                // The link entry is shown only if the device was connected when this last
                // composed.
                TitledItem(
                    title = lib.editors.gbase.R.string.settings_add_image_link,
                    icon = res().getIcon("ic_insert_link"),
                    onClick = onUrlClick
                )
            }
            EditorsErrorButton(
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(16.dp),
                title = lib.editors.gbase.R.string.settings_image_delete,
                onClick = clearImage
            )
        }
    )
}

/**
 * The typed text is remembered inside the column. Both the keyboard Done action and the button
 * send its value at the moment of the call, so an empty or untrimmed string is passed on as is.
 * The lambdas are remembered per urlClick and read text.value when run, so they never send stale
 * text.
 */
@Composable
fun UrlScreen(
    urlClick: (src: String) -> Unit,
    modifier: Modifier = Modifier,
) {

    NestedColumn(
        modifier = modifier,
        content = {
            val text = remember { mutableStateOf("") }

            BasicTextFieldString(
                state = text,
                hint = stringResource(lib.editors.gbase.R.string.settings_add_image_link_hint),
                onDone = remember(urlClick) { { urlClick(text.value) } }
            )

            EditorsButton(
                modifier = Modifier.padding(16.dp).align(Alignment.CenterHorizontally),
                title = lib.editors.gbase.R.string.settings_add_image,
                onClick = remember(urlClick) { { urlClick(text.value) } }
            )
        }
    )
}
