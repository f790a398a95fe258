/*
 * Mirrors the isShowAi preference as a flow of Booleans. The constructor emits the current value
 * and registers this object as a preference change listener. Each change to the show_ai key
 * re-reads the setting and emits it. Callers must call unregister to stop listening.
 */
package lib.editors.gbase.rx

import android.content.SharedPreferences
import lib.editors.gbase.managers.tools.EditorsPreferenceTool

class AiVisibilitySubject(
  private val editorsPreferenceTool: EditorsPreferenceTool,
) : BaseFlowSubject<Boolean>(),
  SharedPreferences.OnSharedPreferenceChangeListener {

  init {
    // Инициализируем текущее значение
    emit(value = editorsPreferenceTool.isShowAi)
    // Подписываемся на настройку AI и уведомляем подписчиков о изменении
    editorsPreferenceTool.registerChangeListener(listener = this)
  }

  override fun onSharedPreferenceChanged(
    sharedPreferences: SharedPreferences?,
    key: String?
  ) {
    // Изменилась настройка AI
    if (key == "show_ai") {
      emit(value = editorsPreferenceTool.isShowAi)
    }
  }

  fun unregister() {
    editorsPreferenceTool.unregisterChangeListener(listener = this)
  }
}
