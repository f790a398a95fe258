/*
 * Moxy presenter for a paragraph advanced-settings screen: it streams the current paragraph
 * properties to the view and turns stepper and switch taps into partial ParagraphPr objects. These
 * are sent as paragraph events through the EventComponent resolved from Koin. getProperty must be
 * called to start the subscription, and onDestroy removes it under the same TAG. Step sizes are
 * computed from the measure unit on first use and then stay fixed. Each outgoing property carries
 * only the fields changed by that tap.
 */
package lib.editors.gdocs.mvp.presenters.docs.editor

import lib.editors.base.data.ParagraphInd
import lib.editors.base.data.ParagraphPr
import lib.editors.base.data.ParagraphSpacing
import lib.editors.base.data.constants.Events
import lib.editors.gbase.mvp.models.MeasureUnit
import lib.editors.gbase.rx.MeasureSubject
import lib.editors.gbase.rx.ParagraphPropertySubject
import lib.editors.gdocs.di.EventComponent
import lib.editors.gdocs.mvp.views.docs.DocsParagraphAdvancedSettingsView

import moxy.InjectViewState
import moxy.MvpPresenter

import org.koin.java.KoinJavaComponent

@InjectViewState
class DocsParagraphAdvancedSettingsPresenter(
    private val paragraphPropertySubject: ParagraphPropertySubject,
    private val measureSubject: MeasureSubject
) : MvpPresenter<DocsParagraphAdvancedSettingsView>() {

    /**
     * The stepper tags (100, 101, 103) are read by downClick and upClick, and the switch tags (200
     * to 204) by clickSwitch.
     */
    companion object {
        const val TAG_BEFORE = 100
        const val TAG_AFTER = 101
        const val TAG_SPACE_BETWEEN = 200
        const val TAG_PAGE_BREAK = 201
        const val TAG_ORPHAN_CONTROL = 202
        const val TAG_KEEP_LINE = 203
        const val TAG_KEEP_WITH = 204
        const val TAG_FIRST_LINE = 103

        /**
         * Key shared by subscribe in getProperty and unsubscribe in onDestroy.
         */
        val TAG: String = DocsParagraphAdvancedSettingsPresenter::class.java.simpleName
    }

    /**
     * One point when the unit is Pt, otherwise 0.01 of the current unit, converted by toMm; 0.0
     * when no unit is set. Being lazy, the unit seen at first use holds for the presenter's life.
     */
    private val spacingStep: Double by lazy {
        var k = 0.01
        if (measureSubject.current is MeasureUnit.Pt) k = 1.0
        measureSubject.current?.toMm(k) ?: 0.0
    }

    /**
     * Same scheme as spacingStep but with 0.1 of the unit.
     */
    private val indentStep: Double by lazy {
        var k = 0.1
        if (measureSubject.current is MeasureUnit.Pt) k = 1.0
        measureSubject.current?.toMm(k) ?: 0.0
    }

    override fun onDestroy() {
        super.onDestroy()
        paragraphPropertySubject.unsubscribe(TAG)
    }

    /**
     * Each emission first resizes the view and then refreshes its values.
     */
    fun getProperty() {
        paragraphPropertySubject.subscribe(
            {
                viewState.onUpdateSize(it)
                viewState.onUpdateView(it)
            }, TAG
        )
    }

    /**
     * A null beforeAuto or afterAuto returns early and sends nothing. If spacing is already auto,
     * or the current value is null, spacing stays null and an empty spacing property is still
     * sent.
     */
    fun downClick(key: Int) {
        var spacing: ParagraphSpacing? = null
        paragraphPropertySubject.current?.spacing?.let { space ->
            when (key) {
                TAG_BEFORE -> {
                    val beforeAuto = space.beforeAuto ?: return@let
                    // Going below zero switches the spacing to auto
                    if (!beforeAuto) {
                        // Example with step 0.01: before 0.005 gives -0.005, below zero, so
                        // spacing turns to auto; before 0.5 gives 0.49, sent as an explicit value.
                        val value = space.before?.minus(spacingStep)
                        if (value == null) null
                        else if (value < 0) spacing = ParagraphSpacing().also { it.beforeAuto = true }
                        else spacing = ParagraphSpacing().also { it.beforeAuto = false; it.before = value }
                    }
                    val property = ParagraphPr()
                    property.spacing = spacing
                    setParagraphProperty(property = property)
                }
                TAG_AFTER -> {
                    val afterAuto = space.afterAuto ?: return@let
                    if (!afterAuto) {
                        val value = space.after?.minus(spacingStep)
                        if (value == null) null
                        else if (value < 0) spacing = ParagraphSpacing().also { it.afterAuto = true }
                        else spacing = ParagraphSpacing().also { it.afterAuto = false; it.after = value }
                    }
                    val property = ParagraphPr()
                    property.spacing = spacing
                    setParagraphProperty(property = property)
                }
            }
        }
        // Runs after the spacing block, but only the first-line tag matches here, so a spacing key
        // never sends an indent.
        paragraphPropertySubject.current?.ind?.let { ind ->
            when (key) {
                TAG_FIRST_LINE -> {
                    // Stops at zero after rounding to one decimal, so 0.04 or a null first line
                    // sends nothing, while 0.06 rounds to 0.1 and is lowered.
                    if (roundFirstLineValue(ind.firstLine) == 0.toDouble()) return@let
                    val property = ParagraphPr()
                    val paragraphInd = ParagraphInd()
                    // Only firstLine is set on the new indent; left and right are left unset.
                    paragraphInd.firstLine = ind.firstLine?.minus(indentStep)
                    property.ind = paragraphInd
                    setParagraphProperty(property = property)
                }
            }
        }
    }

    /**
     * Unlike downClick, this builds both fields and always sends one property; for any key other
     * than the three stepper tags both stay null and an empty ParagraphPr is sent.
     */
    fun upClick(key: Int) {
        val spacing = paragraphPropertySubject.current?.spacing?.let { space ->
            when (key) {
                TAG_BEFORE -> {
                    // From auto the value becomes an explicit 0.0 instead of adding a step; all
                    // other spacing fields are copied from the current state.
                    if (space.beforeAuto == true) ParagraphSpacing(
                        space.line, space.lineRule, 0.0, false, space.after, space.afterAuto
                    )
                    else ParagraphSpacing(
                        space.line, space.lineRule, space.before?.plus(spacingStep), false, space.after, space.afterAuto
                    )
                }
                TAG_AFTER -> {
                    if (space.afterAuto == true) ParagraphSpacing(
                        space.line, space.lineRule, space.before, space.beforeAuto, 0.0, false
                    )
                    else ParagraphSpacing(
                        space.line, space.lineRule, space.before, space.beforeAuto, space.after?.plus(spacingStep), false
                    )
                }
                else -> null
            }
        }
        val ind = paragraphPropertySubject.current?.ind?.let { given ->
            when (key) {
                // Left and right are copied; a null firstLine stays null because plus is skipped.
                TAG_FIRST_LINE -> ParagraphInd(given.left, given.right, given.firstLine?.plus(indentStep))
                else -> null
            }
        }
        val property = ParagraphPr()
        property.ind = ind
        property.spacing = spacing
        setParagraphProperty(property = property)
    }

    /**
     * An unknown tag sends an empty property.
     */
    fun clickSwitch(isChecked: Boolean, tag: Int) {
        val property = ParagraphPr()
        when (tag) {
            TAG_PAGE_BREAK -> property.pageBreakBefore = isChecked
            TAG_KEEP_WITH -> property.keepNext = isChecked
            TAG_KEEP_LINE -> property.keepLines = isChecked
            TAG_ORPHAN_CONTROL -> property.widowControl = isChecked
            // Inverted: a checked switch sets contextualSpacing to false.
            TAG_SPACE_BETWEEN -> property.contextualSpacing = !isChecked
        }
        setParagraphProperty(property = property)
    }

    private fun roundFirstLineValue(value: Double?): Double {
        // Rounds to one decimal, for example 0.46 becomes 4.6, then 5, then 0.5; null gives 0.0.
        return value?.times(10)?.let { kotlin.math.round(it) }?.div(10) ?: 0.0
    }

    private fun setParagraphProperty(property: ParagraphPr) {
        // Looks up the EventComponent from Koin on every call.
        KoinJavaComponent.get<EventComponent>(EventComponent::class.java)
            .sendObjectEvent(Events.KTEventTypeParagraph.value, property)
    }
}
