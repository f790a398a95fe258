package lib.editors.gslides.rx

import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import lib.editors.gbase.rx.BaseFlowSubject

/***
|SlidesSubject| предназначен для отслеживания и передачи событий,
Отвечает за изменение позиции слайдов.
Может отправлять следующие типы событий:
|SlidesEvent.CountChanged|,
|SlidesEvent.Reset|,
|SlidesEvent.PositionChanged| -  переключение слайдов,
|SlidesEvent.PreviewChanged|.
Поток |position| начинается с позиции 0.
***/
class SlidesSubject : BaseFlowSubject<SlidesEvent>() {

    /**
     * Only PositionChanged events pass through. Each new collector first receives 0, even when a
     * later slide is already showing.
     */
    val position = subject
        .mapNotNull { it as? SlidesEvent.PositionChanged }
        .mapNotNull { it.position }
        .onStart { emit(0) }

    var isDuplicate: Boolean = false

}
