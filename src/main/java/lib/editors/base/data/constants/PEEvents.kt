/*
 * Enumerates event kinds with integer codes in the 8000 range, read through value.
 */
package lib.editors.base.data.constants

enum class PEEvents(val value: Int) {
    KTPEEventTypeThumbnail(8000),
    KTPEEventTypeAllTransitions(8001),
    /**
     * The codes are not contiguous: after 8001 they jump to 8080, then to 8090.
     */
    KTPEEventTypeSlideChange(8080),
    KTPEEventTypeShowPromt(8090),
    KTPEEventTypeResetFocus(8091),
    KTPEEventTypeSlidesCount(8092),
    KTPEEventTypeThemeIndex(8093),
    /**
     * Slide editing events occupy 8111 to 8117, and no member uses 8118 or 8119.
     */
    KTPEEventTypeAddSlide(8111),
    KTPEEventTypeDeleteSlide(8112),
    KTPEEventTypeDublicateSlide(8113),
    KTPEEventTypeMoveSlide(8114),
    KTPEEventTypeHideSlide(8115),
    KTPEEventTypeChangeLayout(8116),
    KTPEEventTypeChangeTheme(8117),
    KTPEEventTypeChangeLevel(8120),
    KTPEEventTypeShapeAlign(8121),
    KTPEEventTypeThemeThumbnails(8122),
    KTPEEventTypeLayoutThumbnails(8123),
    KTPEEventTypeSlideTiminGall(8124),
    KTPEEventTypePasteContentType(8125),
    KTPEEventTypeLoadDefaultsThemes(8126),
    /**
     * The last code is 8129, skipping 8127 and 8128.
     */
    KTPEEventTypeSLideSizeChange(8129)
}
