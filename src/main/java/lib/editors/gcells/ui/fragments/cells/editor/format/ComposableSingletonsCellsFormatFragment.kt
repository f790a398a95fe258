/*
 * Holds two fixed composable lambdas: an info icon, and a MainScreen given a freshly remembered
 * navigation controller, disabled controls and callbacks that do nothing, with the boolean ones
 * always returning false.
 */
package lib.editors.gcells.ui.fragments.cells.editor.format

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.navigation.compose.rememberNavController
import lib.editors.gbase.R

/**
 * Tints the info drawable with the theme's primary color; the null content description keeps
 * accessibility services from announcing it.
 */
internal val lambda_1: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_info),
        contentDescription = null,
        tint = MaterialTheme.colors.primary
    )
}

// Main screen with no-op callbacks and an empty group set
internal val lambda_2: @Composable () -> Unit = {
    MainScreen(
        controller = rememberNavController(),
        groups = emptySet(),
        controlsEnabled = false,
        onColorWithPatternApply = {_, _ ->  },
        onBandingModeChecked = { false },
        onBandingRemove = { _, _ -> false },
        onResetToDefault = {  },
        onApplyToCell = {  },
        onApplyToColumn = {  }
    )
}
