/*
 * Routes native object events to the matching subject or to StylePreferences, chosen by the
 * event's type code. Each branch casts event.obj to the payload type it expects, so a mismatched
 * payload throws. Image events fan out to up to three subjects. Participant events are parsed from
 * JSON. The return value tells the caller whether the type was handled.
 */
package lib.editors.gbase.utils

import com.google.gson.Gson
import lib.editors.base.data.Hyperlink
import lib.editors.base.data.ImageProperty
import lib.editors.base.data.StatisticInfo
import lib.editors.base.data.TablePr
import lib.editors.base.data.constants.Events
import lib.editors.base.view.NativeEvent
import lib.editors.gbase.managers.tools.StylePreferences
import lib.editors.gbase.mvp.models.OnlineUser
import lib.editors.gbase.rx.ChartSubject
import lib.editors.gbase.rx.ColorPaletteSubject
import lib.editors.gbase.rx.HyperlinkSubject
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.rx.ShapeSubject
import lib.editors.gbase.rx.StatisticInfoSubject
import lib.editors.gbase.rx.StyleImagesSubject
import lib.editors.gbase.rx.SystemFontsSubject
import lib.editors.gbase.rx.TableSubject
import lib.editors.gbase.rx.UsersSubject

class NativeEventDispatcher(
    private val statisticInfoSubject: StatisticInfoSubject,
    private val systemFontsSubject: SystemFontsSubject,
    private val colorPaletteSubject: ColorPaletteSubject,
    private val stylePreferences: StylePreferences,
    private val hyperlinkSubject: HyperlinkSubject,
    private val usersSubject: UsersSubject,
    private val imagePropertySubject: ImagePropertySubject,
    private val chartSubject: ChartSubject,
    private val shapeSubject: ShapeSubject,
    private val styleImagesSubject: StyleImagesSubject,
    private val tableSubject: TableSubject
) {
    /**
     * The element type is not checked at the cast, so a wrong element type only fails when the
     * elements are used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any?.castArray(): Array<T> = this as Array<T>

    /**
     * Returns true for every listed type, including 60006, which is consumed with no action; any
     * other type returns false.
     */
    fun dispatchObjectEvent(event: NativeEvent.ObjectEvent): Boolean {
        when (event.type) {
            Events.KTEventTypeStatisticInfo.value -> statisticInfoSubject.emit(event.obj as StatisticInfo)
            Events.KTEventTypeHyperlink.value -> hyperlinkSubject.emit(event.obj as Hyperlink)
            Events.KTEventTypeTable.value -> tableSubject.emit(event.obj as TablePr)
            Events.KTEventTypeColorSchemes.value -> stylePreferences.setColorSchemes(event.obj.castArray())
            Events.KTEventTypeThemeColors.value -> stylePreferences.setThemeColors(event.obj as String)
            60009 -> systemFontsSubject.emit(event.obj.castArray())
            60010 -> colorPaletteSubject.emit(event.obj.castArray())
            Events.KTEventTypeImage.value -> {
                val property = event.obj as ImageProperty
                // The full property is emitted first; shape and chart properties follow only when
                // present.
                imagePropertySubject.emit(property)
                property.shapeProperty?.let { shapeSubject.emit(it) }
                property.chartProperty?.let { chartSubject.emit(it) }
            }
            // The payload is added under key 3 rather than emitted, so it goes through a different
            // StyleImagesSubject call from the other branches.
            Events.KTEventTypeDocumentChartstyles.value -> styleImagesSubject.add(3, event.obj.castArray())
            // The participant list arrives as a JSON string and is parsed into an array of
            // OnlineUser with a new Gson instance on each event.
            Events.KTCoauthEventTypeParticipantsChanged.value -> usersSubject.emit(Gson().fromJson(event.obj as String, Array<OnlineUser>::class.java))
            60006 -> {}
            else -> return false
        }
        return true
    }
}
