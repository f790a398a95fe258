/*
 * Holds ready-made composable lambdas for check-box icons and a stepper layout. cardLambda passes
 * stepperLambda as its Surface content, so any change to stepperLambda also shows up in
 * cardLambda.
 */
package app.ui

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import app.R

object StepperComposables {

    /**
     * Draws the ic_check_box vector as an Icon with a null content description, which marks it as
     * decorative for accessibility services.
     */
    val checkedIconLambda = @Composable {
        Icon(ImageVector.vectorResource(id = R.drawable.ic_check_box), null)
    }

    /**
     * Identical to checkedIconLambda except that it uses the blank check box vector.
     */
    val uncheckedIconLambda = @Composable {
        Icon(ImageVector.vectorResource(id = R.drawable.ic_check_box_blank), null)
    }

    /**
     * Stacks two titledStepper calls from the top-start corner. Both share the same title, value
     * and no-op callbacks. They differ only in that the first passes max = false and the second
     * passes min = false.
     */
    val stepperLambda = @Composable {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            titledStepper(
                title = "Stepper Item",
                value = "123",
                max = false,
                onDecrease = {},
                onIncrease = {}
            )
            titledStepper(
                title = "Stepper Item",
                value = "123",
                min = false,
                onDecrease = {},
                onIncrease = {}
            )

        }
    }

    val cardLambda = @Composable {
        Surface(
            content = stepperLambda
        )
    }

}
