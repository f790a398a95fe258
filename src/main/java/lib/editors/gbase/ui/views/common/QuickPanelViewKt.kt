/*
 * Supplies a Compose state that guesses whether the soft keyboard is shown by checking the host
 * view on every global layout pass, plus an empty preview. The listener is added in a
 * DisposableEffect keyed on the view and removed on dispose, so a new view gets its own listener
 * and none outlives the composition.
 */
@file:JvmName("QuickPanelViewKt")

package lib.editors.gbase.ui.views.common

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import lib.editors.gbase.managers.tools.PreviewScope

@Preview(name = "QuickPanelViewPreview", showBackground = false)
@Composable
private fun EditorsQuickPanelPreview() {
  PreviewScope {
    Surface { }
  }
}

/**
 * [keyboardAsState]
 *
 * 키보드 노출 여부를 감지하는 상태.
 * 보이는 화면 영역 아래로 가려진 높이가 루트 뷰 높이의 15%를 넘으면 true.
 * */
@Composable
internal fun keyboardAsState(): State<Boolean> {
  // Remembering the state keeps one object across recompositions, so the listener writes to the
  // same state callers read.
  val keyboardState = remember { mutableStateOf(false) }
  val view = LocalView.current
  DisposableEffect(view) {
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
      val rect = Rect()
      view.getWindowVisibleDisplayFrame(rect)
      val screenHeight = view.rootView.height
      // With a 2000 px root and a visible bottom of 1400, keypadHeight is 600, above the 300 px
      // threshold, so the result is true; a bottom of 1950 gives 50 and false.
      val keypadHeight = screenHeight - rect.bottom

      keyboardState.value = (keypadHeight > screenHeight*0.15)
    }
    view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    onDispose {
      view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
  }
  return keyboardState
}
