/*
 * Hosts a Compose quick panel inside an Android view and decides when to show it. Content shows
 * the panel only when two conditions both hold: a per-configuration flag that starts true only on
 * non-tablet devices, and an injected view-mode stream reporting an editable mode. While visible,
 * it hands QuickPanelComposable four things: the items from the injected factory's flow, the
 * keyboard state from keyboardAsState, the factory itself and the current layout direction.
 */
package lib.editors.gbase.ui.views.common

import android.content.Context
import android.util.AttributeSet
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import lib.editors.gbase.managers.ui.BaseQuickPanelFactory
import lib.editors.gbase.rx.ViewMode
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.views.EditorsComposeView
import org.koin.compose.koinInject
import app.util.isTablet

/**
 * 편집 가능한 보기 모드에서 노출되는 퀵 패널 뷰.
 * */
class QuickPanelView : EditorsComposeView {
  /**
   * Only the two-argument constructor is declared, so code creating this view must supply an
   * AttributeSet.
   */
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  @Composable
  private fun rememberVisible(): State<Boolean> {
    // 태블릿이 아니면 기본 노출, 구성이 바뀌면 다시 계산.
    val tablet = LocalContext.current.isTablet()
    val configuration = LocalConfiguration.current
    // Nothing in this file writes to this state afterwards, so on tablets the panel stays hidden
    // whatever the view mode.
    return remember(configuration) { mutableStateOf(!tablet) }
  }

  @Composable
  override fun Content() {
    EditorTheme {
      val isVisible by rememberVisible()
      val isInTypeKeyboard by keyboardAsState()
      val viewModeSubject = koinInject<ViewModeSubject>()
      // A null initial mode keeps the panel hidden until the subject emits, because
      // null?.isEditable() is never true.
      val viewMode: ViewMode? by viewModeSubject.subject.collectAsState(initial = null)
      // The star-projected type accepts whichever BaseQuickPanelFactory binding is registered; its
      // items start as an empty list until the flow emits.
      val factory = koinInject<BaseQuickPanelFactory<*>>()
      val items by factory.items.collectAsState(initial = emptyList())
      val isRTL = LocalLayoutDirection.current == LayoutDirection.Rtl

      AnimatedVisibility(
        visible = (isVisible && viewMode?.isEditable() == true),
        enter = fadeIn() + slideInHorizontally { it / 2 },
        exit = fadeOut() + slideOutHorizontally { it / 2 },
      ) {
        QuickPanelComposable(content = items, isInTypeKeyboard = isInTypeKeyboard, _factory = factory, isRtl = isRTL)
      }
    }
  }
}
