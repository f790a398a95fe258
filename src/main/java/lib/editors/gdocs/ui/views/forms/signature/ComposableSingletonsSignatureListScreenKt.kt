package lib.editors.gdocs.ui.views.forms.signature

import android.graphics.Bitmap
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import lib.editors.gdocs.mvp.models.docs.SignatureImage
import lib.editors.gdocs.mvvm.signature.SignatureListState
import lib.editors.resources.R

/**
 * Holds two composable lambdas. The first draws the remove icon tinted with the theme's error
 * colour. The second builds one SignatureImage with an empty byte array and a 200 by 200 ALPHA_8
 * bitmap, adds three copies with ids 2 to 4, and passes these four items to SignatureListScreen.
 * They go in as a successful SignatureListState with template id 1 and selection disabled, and
 * every callback does nothing, so the list renders but no interaction has any effect.
 */
public object `ComposableSingletons$SignatureListScreenKt` {
  internal val lambda_1: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.gd_ic_remove),
      contentDescription = null,
      tint = MaterialTheme.colors.error,
    )
  }

  internal val lambda_2: @Composable () -> Unit = {
    val image = SignatureImage(
      uuid = "1",
      byteArray = byteArrayOf(),
      bitmap = Bitmap.createBitmap(200, 200,
          Bitmap.Config.ALPHA_8).asImageBitmap(), )
    // Copies share the same bitmap and only differ by id
    val mockItems = listOf(
      image,
      image.copy(uuid = "2"),
      image.copy(uuid = "3"),
      image.copy(uuid = "4"),
    )
    SignatureListScreen(
      state = Result.success(
        SignatureListState(
          items = mockItems,
          templateId = "1",
          isSelectEnabled = false,
        )
      ),
      onSwipe = { },
      onSelectionChange = { _, _ -> },
      colorSelect = { },
      onAdd = { }
    )
  }
}
