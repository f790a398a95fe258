/*
 * Builds the settings panel for the text of a selected cell or shape in the spreadsheet editor,
 * and routes the user's choices from that panel. The properties flow joins the current cell state
 * with the cell style thumbnails and rebuilds the row list through getViewTypes whenever either
 * source emits. The adapter renders those rows. When the stack reports a shape, the list ends with
 * two alignment rows; otherwise it ends with cell-only rows for fill, borders, number format, cell
 * style and clearing. Row taps come back through onAction, which either writes alignment or
 * font-style changes via the injected actions component or opens a sub-fragment.
 */
package lib.editors.gcells.ui.fragments.cells.settings

import android.util.SparseArray
import app.cells.models.CellStyleSettings
import app.cells.resources.StringIds
import app.localization.CellFormat
import lib.toolkit.base.ui.adapters.holder.ViewType as SettingsItem
import lib.editors.gcells.ui.adapters.cells.factory.CellHolderFactory
import kotlinx.coroutines.flow.combine
import lib.editors.base.data.Image
import lib.editors.base.data.StyleImage
import lib.editors.cells.data.CellInfo
import lib.editors.cells.data.Font
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.managers.utils.getIntColor
import lib.editors.gbase.mvp.models.settings.SettingsArrow
import lib.editors.gbase.mvp.models.settings.SettingsColor
import lib.editors.gbase.mvp.models.settings.SettingsFont
import lib.editors.gbase.mvp.models.settings.SettingsFontStyle
import lib.editors.gbase.mvp.models.settings.text.FontStyleEnum
import lib.editors.gbase.mvp.models.settings.text.HAlign
import lib.editors.gbase.mvp.models.settings.text.VAlign
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.StyleImagesSubject
import lib.editors.gbase.rx.getCellStyleImages
import lib.editors.gbase.rx.nullIfEmpty
import lib.editors.gbase.ui.adapters.settings.adapter.BaseSettingsAdapter
import lib.editors.gbase.ui.fragments.common.fragments.property.text.TextOrientationFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.text.TextSettingsAction
import lib.editors.gbase.ui.fragments.common.fragments.property.text.TextSettingsFragment
import lib.editors.gcells.di.CellActionsComponent
import lib.editors.gcells.state.CellStateSubject
import lib.editors.gcells.state.SheetProtectionFlow
import lib.editors.gcells.ui.fragments.cells.editor.ClearCellsFragment
import lib.editors.gcells.ui.fragments.cells.editor.CellFontSettingsFragment
import lib.editors.gcells.ui.fragments.cells.editor.CellsBorderStyleFragment
import lib.editors.gcells.ui.fragments.cells.editor.StyleListFragment
import lib.editors.gcells.ui.fragments.cells.editor.color.FillColorFragment
import lib.editors.gcells.ui.fragments.cells.editor.color.TextColorFragment
import lib.editors.gcells.ui.fragments.cells.editor.format.CellFormatFragment
import lib.editors.gcells.ui.fragments.cells.editor.format.OrientationFragment
import lib.editors.gcells.ui.fragments.cells.editor.format.TextFormatFragment
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent

class CellTextSettingsFragment : TextSettingsFragment(), KoinComponent {

    override val adapter = BaseSettingsAdapter<SettingsItem>(CellHolderFactory(subject))
    /**
     * Because combine waits for a first value from each source, no list is built until both the
     * cell state and the style images have emitted. After that, a new value from either source
     * rebuilds the whole list.
     */
    override val properties = combine(
        get<CellStateSubject>().subject,
        get<StyleImagesSubject>().subject.nullIfEmpty(),
        ::getViewTypes,
    )

    /**
     * These are resolved lazily by Koin on first access. No lookup happens until getViewTypes,
     * initViews or an action handler reads them.
     */
    private val cellsEventComponent by inject<CellActionsComponent>()
    private val stackSubject by inject<StackSubject>()
    private val sheetProtectionSubject by inject<SheetProtectionFlow>()

    companion object {

        fun newInstance() =
            CellTextSettingsFragment()
    }

    //FIXME: Размер шрифта (вывод в PT, использовать поинты)
    private fun getViewTypes(
        cellInfo: CellInfo?,
        styleImages: SparseArray<Array<StyleImage>?>?,
    ): List<SettingsItem> {
        // Shapes are locked by their text lock, cells by the sheet's format-cells protection
        val isLocked = if (sheetProtectionSubject.isObject) {
            sheetProtectionSubject.isShapeTextLocked
        } else {
            // Comparing with == true treats a null formatCells flag as not locked. So a protected
            // sheet whose protection has no formatCells value still leaves the rows enabled.
            sheetProtectionSubject.isProtectedSheet && sheetProtectionSubject.protection.formatCells == true
        }
        val isEnable = !isLocked
        // Rows are appended in a fixed order, and the first four are shared by shapes and cells.
        // isEnable is computed once per rebuild, so a change in protection shows up only on the
        // next emission.
        return mutableListOf<SettingsItem>().apply {
            // When cellInfo or its font is missing, the title falls back to the literal "None" and
            // the size stays null. No isEnabled is passed, so this row keeps the model's default
            // rather than following the lock.
            add(
                SettingsFont(
                    title = cellInfo?.font?.name ?: "None",
                    textSize = cellInfo?.font?.size,
                ),
            )
            // Each style flag falls back to false when the cell info or font is absent. For
            // example, a null font shows all four toggles off.
            add(
                SettingsFontStyle(
                    isBold = cellInfo?.font?.bold ?: false,
                    isItalic = cellInfo?.font?.italic ?: false,
                    isUnderline = cellInfo?.font?.underline ?: false,
                    isCrossOut = cellInfo?.font?.strikeout ?: false,
                    isEnabled = isEnable,
                ),
            )
            add(
                SettingsArrow(
                    title = R.string.settings_text_orientation_title,
                    action = TextSettingsAction.TextOrientation,
                    isEnabled = isEnable,
                ),
            )
            add(
                SettingsColor(
                    title = StringIds.cells_settings_text_color,
                    color = getIntColor(cellInfo?.font?.color),
                    action = TextSettingsAction.FontColor,
                    isEnabled = isEnable,
                ),
            )
            // A missing horizontal alignment is passed as -1, while the vertical alignment is
            // passed through unchanged, including null. Neither row receives the lock state.
            if (stackSubject.isShape()) {
                add(
                    HAlign(cellInfo?.horAlign ?: -1),
                )
                add(
                    VAlign(cellInfo?.vertAlign),
                )
            } else {
                add(
                    SettingsColor(
                        title = StringIds.cells_settings_fill_color,
                        color = getIntColor(cellInfo?.fill),
                        action = TextSettingsAction.FillColor,
                        isEnabled = isEnable,
                    ),
                )
                add(
                    SettingsArrow(
                        title = StringIds.cells_settings_text_format,
                        action = TextSettingsAction.TextFormat,
                        isEnabled = isEnable,
                    ),
                )
                add(
                    SettingsArrow(
                        title = StringIds.cells_settings_border_style,
                        action = TextSettingsAction.BorderStyle,
                        isEnabled = isEnable,
                    ),
                )
                // The format's icon reference may be an Int, which is used directly, or a String,
                // which is looked up through EditorResources. Any other value gives no icon,
                // including null when the number format has no match.
                add(
                    SettingsArrow(
                        title = StringIds.cells_settings_format,
                        action = TextSettingsAction.Format,
                        icon = when (val icRef = CellFormat.getFormat(cellInfo?.numFormat)?.iconRes) {
                            is Int -> icRef
                            is String -> get<EditorResources>().getIcon(icRef)
                            else -> null
                        },
                        isEnabled = isEnable,
                    ),
                )
                // The thumbnail is picked by matching the cell's style name against the loaded
                // style images.
                add(
                    CellStyleSettings(
                        styleText = StringIds.cells_settings_cell_style,
                        image = getStyleImage(styleImages, cellInfo?.styleName),
                        isEnabled = isEnable,
                    ),
                )
                // Unlike the other cell rows, the clear row is given no isEnabled value.
                add(
                    SettingsArrow(
                        title = StringIds.cells_context_menu_clear,
                        action = TextSettingsAction.CellClear,
                    ),
                )
            }
        }
    }

    /**
     * Only cells get the cell-specific toolbar title, which is set before the base setup runs. For
     * shapes, the toolbar keeps whatever the base class sets.
     */
    override fun initViews() {
        if (!stackSubject.isShape()) {
            propertyToolbar?.setTitle(StringIds.cells_settings_cell)
        }
        super.initViews()
    }

    private fun getStyleImage(
        styles: SparseArray<Array<StyleImage>?>?,
        styleName: String?,
    ): Image? {
        // Returns null when no images are loaded or no entry's name matches. A null styleName
        // matches only entries whose name is also null.
        return styles?.getCellStyleImages()
            ?.find { it.name == styleName }
            ?.image
    }

    override fun onAction(action: TextSettingsAction) {
        // Alignment and font-style actions are written straight into the cell info. The remaining
        // handled actions each open one sub-fragment. Anything not listed here falls through to
        // the base class.
        when (action) {
            is TextSettingsAction.TextAlign.Horizontal,
            is TextSettingsAction.TextAlign.Vertical,
            -> setTextAlign(action)

            is TextSettingsAction.FontStyle -> {
                setFontStyle(
                    type = action.type,
                    isEnable = action.isEnable,
                )
            }

            TextSettingsAction.CellStyle -> {
                showFragment(StyleListFragment.newInstance())
            }

            TextSettingsAction.BorderStyle -> {
                showFragment(CellsBorderStyleFragment.newInstance())
            }

            TextSettingsAction.CellClear -> {
                showFragment(ClearCellsFragment.newInstance())
            }

            TextSettingsAction.Font -> {
                showFragment(CellFontSettingsFragment.newInstance())
            }

            TextSettingsAction.FontColor -> {
                showFragment(TextColorFragment.newInstance())
            }

            TextSettingsAction.FillColor -> {
                showFragment(FillColorFragment.newInstance())
            }

            TextSettingsAction.TextFormat -> {
                showFragment(TextFormatFragment.newInstance())
            }

            TextSettingsAction.Format -> {
                showFragment(CellFormatFragment.newInstance())
            }

            TextSettingsAction.TextOrientation -> {
                showTextOrientationFragment()
            }

            else -> super.onAction(action)
        }
    }

    private fun setTextAlign(align: TextSettingsAction.TextAlign) {
        // Only the field for the axis that was touched is assigned inside the setCellInfo block.
        // The other alignment is not written.
        cellsEventComponent.setCellInfo {
            when (align) {
                is TextSettingsAction.TextAlign.Horizontal -> horAlign = align.type
                is TextSettingsAction.TextAlign.Vertical -> vertAlign = align.type
            }
        }
    }

    private fun setFontStyle(
        type: FontStyleEnum,
        isEnable: Boolean,
    ) {
        cellsEventComponent.setCellInfo {
            // A fresh Font is built with just the toggled flag set, and is then assigned as the
            // cell info's font. For example, BOLD with isEnable false yields a Font whose bold is
            // false, while every other field keeps the Font() defaults.
            val font = Font()
            when (type) {
                FontStyleEnum.BOLD -> font.bold = isEnable
                FontStyleEnum.ITALIC -> font.italic = isEnable
                FontStyleEnum.UNDERLINE -> font.underline = isEnable
                FontStyleEnum.CROSS_OUT -> font.strikeout = isEnable
            }
            this.font = font
        }
    }

    /**
     * Shapes get the common text orientation screen, while cells get the cell-specific
     * OrientationFragment. StackSubject is fetched from Koin at call time here instead of through
     * the injected property.
     */
    private fun showTextOrientationFragment() {
        if (get<StackSubject>().isShape()) {
            showFragment(TextOrientationFragment.newInstance())
        } else {
            showFragment(OrientationFragment.newInstance())
        }
    }
}
