/*
 * Builds the rows of the text and cell settings panel and handles what happens when they are
 * tapped. Rows are rebuilt each time the cell info stream or the style image stream emits. The
 * rows shown depend on whether the stack subject reports a shape. Each tap returns a
 * TextSettingsAction. Navigation actions open a detail fragment, and font style and horizontal
 * alignment actions write straight to the cell info through the event component.
 */
package lib.editors.gcells.ui.fragments.cells.settings

import android.util.SparseArray

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

import lib.editors.base.data.Image
import lib.editors.base.data.StyleImage
import lib.editors.cells.data.CellInfo
import lib.editors.cells.data.Font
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
import lib.editors.gcells.R
import lib.editors.gcells.di.EventComponent
import lib.editors.gcells.mvp.models.cells.uicells.CellStyle
import lib.editors.gcells.rx.CellInfoSubject
import lib.editors.gcells.ui.adapters.cells.factory.CellHolderFactory
import lib.editors.gcells.ui.fragments.cells.editor.CellsBorderStyleFragment
import lib.editors.gcells.ui.fragments.cells.editor.CellsClearFragment
import lib.editors.gcells.ui.fragments.cells.editor.CellsFontSettingsFragment
import lib.editors.gcells.ui.fragments.cells.editor.CellsStyleFragment
import lib.editors.gcells.ui.fragments.cells.editor.color.CellsFillColorFragment
import lib.editors.gcells.ui.fragments.cells.editor.color.CellsTextColorFragment
import lib.editors.gcells.ui.fragments.cells.editor.format.CellsFormatFragment
import lib.editors.gcells.ui.fragments.cells.editor.format.CellsTextFormatFragment
import lib.editors.gcells.ui.fragments.cells.editor.format.CellsTextOrientationFragment
import lib.toolkit.base.ui.adapters.holder.ViewType

import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject

/**
 * Cell-specific version of the shared text settings screen; it supplies the holder factory, the
 * row stream and the action handling.
 */
class CellsTextSettingsFragment : TextSettingsFragment() {

    private val cellsEventComponent: EventComponent by inject()
    private val stackSubject: StackSubject by inject()

    /**
     * CellHolderFactory is built from the base class's subject, so rows created by this adapter
     * report taps through that same subject.
     */
    override val adapter: BaseSettingsAdapter<ViewType> = BaseSettingsAdapter(
        holderFactory = CellHolderFactory(subject)
    )

    /**
     * combine waits until both streams have emitted once, then rebuilds the whole row list on
     * every later emission from either one. The style images pass through nullIfEmpty, which is
     * why getViewTypes accepts null images.
     */
    override val properties: Flow<List<ViewType>> = combine(
        getKoinScope().get<CellInfoSubject>().subject,
        getKoinScope().get<StyleImagesSubject>().subject.nullIfEmpty()
    ) { styles, images ->
        getViewTypes(styles, images)
    }

    override fun initViews() {
        // For a shape the toolbar keeps the title set by the base class; only cells get the cell
        // title, and it is set before super.initViews runs.
        if (!stackSubject.isShape()) {
            propertyToolbar?.setTitle(R.string.cells_settings_cell)
        }
        super.initViews()
    }

    /**
     * Returns rows in display order: font, font style, orientation arrow and text colour come
     * first every time. A shape then gets two alignment rows, and a cell gets six rows. With a
     * null cellInfo the font name shows "None", the size is null and every style flag is false.
     */
    private fun getViewTypes(cellInfo: CellInfo?, styleImages: SparseArray<Array<StyleImage>>?): List<ViewType> {
        val factory = mutableListOf<ViewType>()

        // Font -------------------------------------------------------------------------------------
        val settingsFont = SettingsFont(
            fontName = cellInfo?.font?.name ?: "None",
            fontSize = cellInfo?.font?.size
        )

        // Comparing with == true turns a null font or a null flag into false, so the style toggles
        // always get a plain Boolean.
        val settingsFontStyle = SettingsFontStyle(
            isBold = cellInfo?.font?.bold == true,
            isItalic = cellInfo?.font?.italic == true,
            isUnderline = cellInfo?.font?.underline == true,
            isCrossOut = cellInfo?.font?.strikeout == true
        )

        // The orientation arrow uses the shared base string and is routed by onAction to
        // showTextOrientationFragment.
        val fontArrow = SettingsArrow(
            title = lib.editors.gbase.R.string.settings_text_orientation_title,
            action = TextSettingsAction.TextOrientation
        )

        val fontColor = SettingsColor(
            title = R.string.cells_settings_text_color,
            color = getIntColor(cellInfo?.font?.color),
            action = TextSettingsAction.FontColor
        )

        // Setup items ------------------------------------------------------------------------------
        factory.addAll(listOf(settingsFont, settingsFontStyle, fontArrow, fontColor))

        // Shape rows only carry the current horizontal and vertical alignment; null alignments are
        // passed through as they are.
        if (stackSubject.isShape()) {
            factory.addAll(
                listOf(
                    HAlign(align = cellInfo?.horAlign),
                    VAlign(align = cellInfo?.vertAlign)
                )
            )
        } else {
            // Cell-only rows are fill colour, text format, border style, number format, cell style
            // and clear. The cell style row has no action and shows a preview image that
            // getStyleImage matches by style name.
            factory.addAll(
                listOf(
                    SettingsColor(
                        title = R.string.cells_settings_fill_color,
                        color = getIntColor(color = cellInfo?.fill), action = TextSettingsAction.FillColor
                    ),
                    SettingsArrow(
                        title = R.string.cells_settings_text_format,
                        action = TextSettingsAction.TextFormat
                    ),
                    SettingsArrow(
                        title = R.string.cells_settings_border_style,
                        action = TextSettingsAction.BorderStyle
                    ),
                    SettingsArrow(
                        title = R.string.cells_settings_format,
                        action = TextSettingsAction.Format
                    ),
                    CellStyle(
                        title = R.string.cells_settings_cell_style,
                        image = getStyleImage(styles = styleImages, styleName = cellInfo?.styleName),
                    ),
                    SettingsArrow(
                        title = R.string.cells_context_menu_clear,
                        action = TextSettingsAction.CellClear
                    )
                )
            )
        }

        return factory
    }

    /**
     * Returns null when there are no style images, when getCellStyleImages yields null, or when no
     * entry has the cell's style name. If several entries share a name, find returns the first.
     */
    private fun getStyleImage(styles: SparseArray<Array<StyleImage>>?, styleName: String?): Image? {
        if (styles == null) return null

        return styles.getCellStyleImages()?.find { styleImage ->
            styleImage.name == styleName
        }?.image
    }

    /**
     * Navigation actions each push one detail fragment. FontStyle and horizontal TextAlign actions
     * change the cell immediately, and every other action, vertical alignment included, goes to
     * the base class.
     */
    override fun onAction(action: TextSettingsAction) {
        when (action) {
            TextSettingsAction.CellClear -> showFragment(CellsClearFragment.newInstance())
            TextSettingsAction.CellStyle -> showFragment(CellsStyleFragment.newInstance())
            TextSettingsAction.FillColor -> showFragment(CellsFillColorFragment.newInstance())
            TextSettingsAction.Format -> showFragment(CellsFormatFragment.newInstance())
            TextSettingsAction.TextFormat -> showFragment(CellsTextFormatFragment.newInstance())
            TextSettingsAction.Font -> showFragment(CellsFontSettingsFragment.newInstance())
            TextSettingsAction.BorderStyle -> showFragment(CellsBorderStyleFragment.newInstance())
            TextSettingsAction.FontColor -> showFragment(CellsTextColorFragment.newInstance())
            TextSettingsAction.TextOrientation -> showTextOrientationFragment()

            // Events
            is TextSettingsAction.FontStyle -> setFontStyle(
                fontStyle = action.type,
                isEnable = action.isEnable
            )

            is TextSettingsAction.TextAlign.Horizontal -> setTextAlign(textAlign = action)

            else -> super.onAction(action = action)
        }
    }

    private fun showTextOrientationFragment() {
        // Shapes use the shared orientation fragment, and cells use the cells-specific one.
        if (getKoinScope().get<StackSubject>().isShape()) {
            showFragment(TextOrientationFragment.newInstance())
        } else {
            showFragment(CellsTextOrientationFragment.newInstance())
        }
    }

    private fun setTextAlign(textAlign: TextSettingsAction.TextAlign) {
        // The lambda runs with the cell info as its receiver, so horAlign and vertAlign here are
        // fields of the object being updated.
        cellsEventComponent.setCellInfo {
            when (textAlign) {
                is TextSettingsAction.TextAlign.Horizontal -> {
                    horAlign = textAlign.type
                }

                is TextSettingsAction.TextAlign.Vertical -> {
                    vertAlign = textAlign.type
                }

                else -> Unit
            }
        }
    }

    private fun setFontStyle(fontStyle: FontStyleEnum, isEnable: Boolean) {
        cellsEventComponent.setCellInfo {
            // A fresh Font is sent with only the toggled flag set. For example, enabling BOLD
            // assigns Font() with bold = true, and every other field keeps its Font() starting
            // value.
            val font = Font()
            when (fontStyle) {
                FontStyleEnum.BOLD -> font.bold = isEnable
                FontStyleEnum.ITALIC -> font.italic = isEnable
                FontStyleEnum.UNDERLINE -> font.underline = isEnable
                FontStyleEnum.CROSS_OUT -> font.strikeout = isEnable
                else -> Unit
            }
            this.font = font
        }
    }

    companion object {
        /**
         * No arguments are passed, so the fragment depends only on its injected components and the
         * streams from the Koin scope.
         */
        fun newInstance() = CellsTextSettingsFragment()
    }
}
