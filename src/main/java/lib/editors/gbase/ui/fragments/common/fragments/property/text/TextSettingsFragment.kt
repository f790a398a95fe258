/*
 * Shows a settings list for the current text selection and turns the user's choices into editor
 * events, native calls or child screens. Four injected property streams are combined into a list
 * of view types by getViewTypes. That list and the actions that item holders emit through the
 * shared TextSettingsSubject are merged into one collection, which runs only while the fragment is
 * resumed. Boolean arguments set by the companion factories narrow the list to alignment, line
 * spacing or numbering. Each action either opens a child fragment, sends a partial TextPr or
 * ParagraphPr as an object event, or sets vertical alignment on a shape or a table, as
 * StackSubject decides.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.text

import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import lib.toolkit.base.ui.adapters.holder.ViewType as SettingsItem
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import lib.editors.base.CoreExtBase
import lib.editors.base.cvalue.callJs
import lib.editors.base.data.FunctionObject
import lib.editors.base.data.ImageProperty
import lib.editors.base.data.ParagraphPr
import lib.editors.base.data.ParagraphSpacing
import lib.editors.base.data.TablePr
import lib.editors.base.data.TextPr
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.R
import lib.editors.gbase.databinding.PropertyListFragmentBinding
import lib.editors.gbase.managers.utils.getIntColor
import lib.editors.gbase.models.enums.c_oAscVertAlignJc
import lib.editors.gbase.models.types.CTableProp
import lib.editors.gbase.mvp.models.settings.SettingsArrow
import lib.editors.gbase.mvp.models.settings.SettingsColor
import lib.editors.gbase.mvp.models.settings.SettingsFont
import lib.editors.gbase.mvp.models.settings.SettingsFontStyle
import lib.editors.gbase.mvp.models.settings.SettingsStepper
import lib.editors.gbase.mvp.models.settings.text.FontStyleEnum
import lib.editors.gbase.mvp.models.settings.text.HAlign
import lib.editors.gbase.mvp.models.settings.text.IndentViewType
import lib.editors.gbase.mvp.models.settings.text.VAlign
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.rx.ParagraphPropertySubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.TableSubject
import lib.editors.gbase.rx.TextPropertySubject
import lib.editors.gbase.rx.TextSettingsSubject
import lib.editors.gbase.rx.nullIfEmpty
import lib.editors.gbase.ui.adapters.settings.adapter.BaseSettingsAdapter
import lib.editors.gbase.ui.adapters.settings.factory.TextSettingsHolderFactory
import lib.editors.gbase.ui.fragments.common.fragments.TextDirectionFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.color.FontsColorFragment
import lib.editors.gbase.ui.interfaces.EditorType
import org.koin.android.ext.android.get
import app.util.withArguments

/**
 * The title resource goes to the base fragment; subclasses may replace adapter, properties and
 * onAction.
 */
open class TextSettingsFragment(@StringRes title: Int = R.string.settings_text) :
    BasePropertyFragment<PropertyListFragmentBinding>(
        R.layout.property_list_fragment,
        title,
        PropertyListFragmentBinding::bind,
    ) {

    /**
     * Shared two ways: holders built by the factory emit actions into it, and subscribe collects
     * those actions alongside the property lists.
     */
    protected val subject = TextSettingsSubject()
    /**
     * The holder factory gets the same subject, so every item row reports user input back to this
     * fragment.
     */
    protected open val adapter = BaseSettingsAdapter<SettingsItem>(TextSettingsHolderFactory(subject))

    // Rebuilds the settings list whenever any of the source properties changes
    protected open val properties = combine(
        get<TextPropertySubject>().subject,
        get<ParagraphPropertySubject>().subject,
        get<TableSubject>().subject.nullIfEmpty(),
        get<ImagePropertySubject>().subject.nullIfEmpty(),
        transform = this::getViewTypes
    )

    /**
     * Serializes a FunctionObject to JSON and passes it to the native core; nothing is read back
     * or checked.
     */
    private fun clearFormat() {
        CoreExtBase.callFunction(
            Json.encodeToString(FunctionObject("ClearFormating"))
        )
    }

    /**
     * Picks the vertical alignment row from the selection type, checking shape before table, so a
     * selection matching both gets the shape value.
     */
    private fun getVAlign(
        imageProperty: ImageProperty?,
        tablePr: TablePr?,
    ): VAlign? {
        val sts = get<StackSubject>()
        return when {
            sts.isShape() -> VAlign(imageProperty?.verticalTextAlign)
            // If the selection is neither a shape nor a table, null is returned and listOfNotNull
            // drops the row.
            sts.isTable() -> VAlign(tablePr?.cellsVAlign, true)
            else -> null
        }
    }

    /**
     * Runs as the combine transform each time any of the four streams emits, so the whole list is
     * rebuilt from the latest value of each.
     */
    private fun getViewTypes(
        textPr: TextPr?,
        paragraphPr: ParagraphPr?,
        tablePr: TablePr?,
        imageProperty: ImageProperty?,
    ): List<SettingsItem> {
        // A missing arguments bundle reads as false, so the plain newInstance fragment falls
        // through to the full list; the flags are tested in this order and the first true one
        // wins.
        val isOnlyAlignment = arguments?.getBoolean(KEY_ONLY_ALIGNMENT) == true

        when {
            // A null paragraph gives HAlign -1, which no real alignment type is assumed to match.
            isOnlyAlignment -> return listOfNotNull(
                HAlign(paragraphPr?.jc ?: -1),
                getVAlign(imageProperty, tablePr),
                IndentViewType().takeIf {
                    // The indent row appears only in the Docs editor.
                    editor.editorType == EditorType.Docs
                },
                SettingsArrow(
                    R.string.settings_text_orientation_title,
                    TextSettingsAction.TextOrientation
                ).takeIf {
                    // The text orientation row appears only when the selection is a shape or a
                    // table.
                    get<StackSubject>().isShape() || get<StackSubject>().isTable()
                },
                SettingsArrow(
                    R.string.text_direction_title,
                    TextSettingsAction.TextDirection
                )
            )

            // Without paragraph spacing the stepper starts at 0.0 rather than being hidden.
            arguments?.getBoolean(KEY_ONLY_LINE_SPACING) == true -> return listOf(
                SettingsStepper(
                    R.string.settings_line_spacing,
                    paragraphPr?.spacing?.line ?: 0.0
                )
            )

            arguments?.getBoolean(KEY_ONLY_NUMBERING) == true -> return listOf(
                SettingsArrow(R.string.settings_bullets, TextSettingsAction.Bullets),
                SettingsArrow(R.string.settings_numbers, TextSettingsAction.Numbering),
            )

            else -> return listOfNotNull(
                SettingsFont(
                    textPr?.family?.name,
                    textPr?.fontSize ?: 0.0
                ),
                SettingsFontStyle(textPr!!),
                SettingsColor(
                    R.string.settings_font_color,
                    textPr.color.getIntColor(),
                    TextSettingsAction.FontColor
                ),
                SettingsColor(
                    R.string.docs_settings_highlight_color,
                    textPr.highlight.getIntColor(),
                    TextSettingsAction.HighlightColor,
                ).takeIf { editor.editorType == EditorType.Docs },
                SettingsArrow(
                    R.string.docs_settings_advanced_settings,
                    TextSettingsAction.Advanced,
                ),
                SettingsArrow(
                    R.string.settings_clear_format,
                    TextSettingsAction.ClearFormat,
                ),
                HAlign(paragraphPr?.jc ?: -1),
                getVAlign(imageProperty, tablePr),
                IndentViewType().takeIf {
                    // As in the alignment-only list, indent controls are for the Docs editor only,
                    // like the highlight color row above.
                    editor.editorType == EditorType.Docs
                },
                SettingsArrow(
                    R.string.settings_text_orientation_title,
                    TextSettingsAction.TextOrientation
                ).takeIf {
                    // Orientation is offered for shapes and tables only; for plain text this row
                    // is dropped.
                    get<StackSubject>().isShape() || get<StackSubject>().isTable()
                },
                SettingsArrow(
                    R.string.settings_bullets,
                    TextSettingsAction.Bullets
                ),
                SettingsArrow(
                    R.string.settings_numbers,
                    TextSettingsAction.Numbering
                ),
                SettingsArrow(
                    R.string.text_direction_title,
                    TextSettingsAction.TextDirection
                ),
                SettingsStepper(
                    R.string.settings_line_spacing,
                    paragraphPr?.spacing?.line ?: 0.0
                )
            )
        }
    }

    /**
     * Builds a fresh TextPr with only the one style flag set, e.g. ITALIC with isEnable false sets
     * isItalic = false, and sends it as a text object event.
     */
    private fun setFontStyle(type: FontStyleEnum, isEnable: Boolean) {
        sendObjectEvent(
            Events.KTEventTypeText.value,
            TextPr().apply {
                when (type) {
                    FontStyleEnum.BOLD -> {
                        isBold = isEnable
                    }

                    FontStyleEnum.ITALIC -> {
                        isItalic = isEnable
                    }

                    FontStyleEnum.UNDERLINE -> {
                        isUnderline = isEnable
                    }

                    FontStyleEnum.CROSS_OUT -> {
                        isStrikeOut = isEnable
                    }
                }
            }
        )
    }

    /**
     * Sends a ParagraphPr carrying only the jc value chosen in the horizontal alignment row.
     */
    private fun setHAlign(type: Int) {
        sendObjectEvent(
            Events.KTEventTypeParagraph.value,
            ParagraphPr().apply { jc = type }
        )
    }

    /**
     * With no current paragraph spacing known, nothing is sent, so the stepper has no effect until
     * paragraph properties arrive.
     */
    private fun setLineSpacing(value: Double) {
        val spacing = get<ParagraphPropertySubject>().current?.spacing ?: return
        sendObjectEvent(
            Events.KTEventTypeParagraph.value,
            ParagraphPr().apply {
                this.spacing = ParagraphSpacing().apply {
                    line = value
                    after = spacing.after
                    before = spacing.before
                    afterAuto = spacing.afterAuto
                    beforeAuto = spacing.beforeAuto
                    lineRule = spacing.lineRule
                }
            }
        )
    }

    private fun setVAlign(type: Int) {
        val sts = get<StackSubject>()

        // Shape takes priority over table; if neither matches, the change is dropped silently.
        when {
            sts.isShape() -> eventComponent.setShapeProperty {
                textVerticalAlign = type
            }

            // The int is matched against c_oAscVertAlignJc values; if none matches, find gives
            // null and CTableProp is sent with a null cellsVAlign.
            sts.isTable() -> callJs(
                "tblApply",
                CTableProp(
                    cellsVAlign = c_oAscVertAlignJc.entries.find { it.value == type }
                )
            )
        }
    }

    /**
     * All property changes go to the editor wrapped in an ObjectEvent, with the event type
     * choosing how obj is read.
     */
    protected fun sendObjectEvent(event: Int, obj: Any?) =
        editor.sendEvent(InternalEvent.ObjectEvent(event, obj))

    /**
     * The adapter is attached before subscribing so the first list collected lands in a visible
     * RecyclerView; if childBinding is null the collection still starts.
     */
    override fun initViews() {
        childBinding?.properties?.adapter = adapter
        subscribe()
    }

    private fun subscribe() {
        lifecycleScope.launch {
            // The collection is cancelled when the fragment leaves RESUMED and restarted on
            // return, which re-runs combine and rebuilds the list.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                merge(
                    properties,
                    subject.subject
                ).collect {
                    // The merged flow carries two kinds of value: actions from the subject and
                    // lists from properties; a list is filtered to SettingsItem before it reaches
                    // the adapter.
                    when (it) {
                        is TextSettingsAction -> onAction(it)
                        else -> adapter.setItemsList((it as List<*>).filterIsInstance<SettingsItem>())
                    }
                }
            }
        }
    }

    /**
     * Navigation actions open a child screen via showFragment, value-carrying actions call the
     * matching setter, and anything else, such as None, does nothing.
     */
    protected open fun onAction(action: TextSettingsAction) {
        when (action) {
            TextSettingsAction.Advanced -> showFragment(TextAdditionalFragment.newInstance())
            TextSettingsAction.Bullets -> showFragment(BulletsSettingsFragment.newInstance())
            TextSettingsAction.Font -> showFragment(FontSettingsFragment.newInstance())
            TextSettingsAction.TextOrientation -> showFragment(TextOrientationFragment.newInstance())
            TextSettingsAction.FontColor -> showFragment(FontsColorFragment.newInstance())
            TextSettingsAction.HighlightColor -> showFragment(HighlightColorFragment.newInstance())
            TextSettingsAction.Numbering -> showFragment(NumbersSettingsFragment.newInstance())
            TextSettingsAction.ClearFormat -> clearFormat()
            TextSettingsAction.TextDirection -> showFragment(TextDirectionFragment.newInstance())

            is TextSettingsAction.FontStyle -> {
                setFontStyle(action.type, action.isEnable)
            }

            is TextSettingsAction.LineSpacing -> {
                setLineSpacing(action.value)
            }

            is TextSettingsAction.TextAlign.Horizontal -> {
                setHAlign(action.type)
            }

            is TextSettingsAction.TextAlign.Vertical -> {
                setVAlign(action.type)
            }

            is TextSettingsAction.Indent -> {
                // The indent type is forwarded as a plain editor event rather than an object
                // event.
                editor.sendEvent(InternalEvent.Event(action.type))
            }
            else -> Unit
        }
    }

    /**
     * Emits None when pausing so the subject's latest value is not a real action; None reaches the
     * else branch of onAction and does nothing.
     */
    override fun onPause() {
        super.onPause()
        subject.emit(TextSettingsAction.None)
    }

    companion object {
        /**
         * Argument keys read by getViewTypes to decide which reduced list to show.
         */
        private const val KEY_ONLY_ALIGNMENT = "key_only_alignment"
        private const val KEY_ONLY_LINE_SPACING = "key_line_spacing"
        private const val KEY_ONLY_NUMBERING = "key_only_numbering"

        /**
         * Class simple name, usable as a fragment tag.
         */
        val TAG: String = TextSettingsFragment::class.java.simpleName

        fun newInstance() = TextSettingsFragment()

        /**
         * Each factory sets a matching title and a single flag, so only one reduced mode is active
         * per instance.
         */
        fun newInstanceOnlyAlignment() = TextSettingsFragment(R.string.settings_table_align).withArguments(
            KEY_ONLY_ALIGNMENT to true
        )

        fun newInstanceOnlyLineSpacing() = TextSettingsFragment(R.string.settings_line_spacing).withArguments(
            KEY_ONLY_LINE_SPACING to true
        )

        fun newInstanceOnlyNumbering() = TextSettingsFragment(R.string.settings_bullet_and_numbers).withArguments(
            KEY_ONLY_NUMBERING to true
        )
    }
}
