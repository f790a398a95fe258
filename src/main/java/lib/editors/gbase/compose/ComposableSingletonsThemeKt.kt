/*
 * Builds a sample screen from composable lambdas. previewScaffold passes previewTopBar and
 * previewContent to AppScaffold. previewTopBar puts doneButton in the navigation slot and uses the
 * standard app colors. previewContent stacks two titled items at the top start. Every click
 * handler is empty, so the screen responds to nothing.
 */
package lib.editors.gbase.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.AppScaffold
import app.ui.appTopBar
import app.ui.iconButton
import app.ui.titledItem
import h0.l_2
import lib.editors.gbase.managers.tools.res
import style.AppColors
import style.AppIcons

/**
 * The icon is looked up by name through res(); the click handler does nothing.
 */
internal val doneButton: @Composable () -> Unit = {
    iconButton(
        res()
            .getIcon(
                "ic_done",
            ),
    ) {}
}

internal val previewTopBar: @Composable () -> Unit = {
    appTopBar(
        colors = AppColors.standard,
        navigationIcon = doneButton,
    ) {}
}

/**
 * The content lambda runs with the scaffold's l_2 receiver. One item's icon comes from res() and
 * the other's from AppIcons.
 */
internal val previewContent: @Composable l_2.() -> Unit = {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            titledItem(
                colors = AppColors.standard,
                icon = res()
                    .getIcon(
                        "ic_help",
                    ),
                onItemClick = {},
            )
            titledItem(
                colors = AppColors.standard,
                icon = AppIcons.sample,
                onItemClick = {},
            )
        },
    )
}

/**
 * The two lambdas above fill the top bar and content slots.
 */
internal val previewScaffold: @Composable () -> Unit = {
    AppScaffold(
        topBar = previewTopBar,
        content = previewContent,
    )
}
