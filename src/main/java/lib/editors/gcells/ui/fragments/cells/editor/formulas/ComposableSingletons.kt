/*
 * Holds four composable lambdas as fields of one object, so each lambda is built once and shared
 * by every caller instead of being rebuilt. The first three are item bodies for a lazy list, and
 * each passes a different string id to stepperIcon. The last draws a vector image and needs no
 * scope.
 */
package lib.editors.gcells.ui.fragments.cells.editor.formulas

import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.cells.resources.StringIds
import app.ui.stepperIcon
import lib.editors.resources.R

@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
internal object ComposableSingletons {
    /**
     * Each field is a var, so any code in the module can swap the lambda, and every later caller
     * then sees the new one.
     */
    internal var lambda_1: @Composable (LazyItemScope.() -> Unit) = {
        stepperIcon(StringIds.cells_search_settings_formulas_last_used)
    }
    internal var lambda_2: @Composable (LazyItemScope.() -> Unit) = {
        stepperIcon(StringIds.cells_search_settings_formulas_popular)
    }
    internal var lambda_3: @Composable (LazyItemScope.() -> Unit) = {
        stepperIcon(StringIds.cells_formulas_category)
    }
    /**
     * A null contentDescription marks the image as decorative, so accessibility services skip it.
     */
    internal var lambda_4: @Composable (() -> Unit) = {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.gc_ic_document_info),
            contentDescription = null
        )
    }
}
