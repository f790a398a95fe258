package lib.editors.gslides.mvvm.base

/**
 * Структура данных. Хранит состояния слайдов.
 * Структура сост.:
 * @param slidePlatePosition = 0, Позиция слайда.
 * @param slidePlateCount = 1, Колличество слайдов.
 * @param isPlay = false, Презентация проигрывается?.
 */
data class SlidesState(
    val slidePlatePosition: Int = 0,
    val slidePlateCount: Int = 1,
    val isPlay: Boolean = false
)
