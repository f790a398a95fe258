package lib.editors.gslides.rx

import android.content.Context
import app.weldetix.SlideEventComponent
import lib.editors.base.data.ContextMenuInfo
import lib.editors.gbase.rx.ContextMenuAlignment
import lib.editors.gbase.rx.ContextMenuSubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.interfaces.EditorType

/**
 * Предназначен для обработки и отображения контекстных меню выбранных элементов на слайдах.
 * @param eventComponent Управление состоянием проигрывания слайдов.
 * @param context Контекст приложения.
 * @param stackSubject Отслеживание состояния выбранного элемента.
 * @param viewModeSubject Отслеживание режима просмотра.
 * @see [ContextMenuSubject].
 */
class SlidesContextMenuSubject(
    private val eventComponent: SlideEventComponent,
    context: Context,
    stackSubject: StackSubject,
    viewModeSubject: ViewModeSubject,
) : ContextMenuSubject<ContextMenuInfo>(context, EditorType.Slides, viewModeSubject, stackSubject) {

    /**
     * Links cannot be added while a table is selected.
     */
    override fun canAddLink() = !stackSubject.isTableSelected()

    override fun show(info: ContextMenuInfo, alignment: ContextMenuAlignment) {
        // While slides are playing, the request is dropped. No menu appears, and the base
        // implementation never runs.
        if (!eventComponent.isPlay) super.show(info, alignment)
    }
}
