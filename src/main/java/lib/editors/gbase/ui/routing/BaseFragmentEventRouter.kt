/*
 * Maps each FragmentEvent to a newly built fragment for the editor panels. Events it does not list
 * give null, so the caller can skip or handle them itself. Both the class and createFragment are
 * open, so a subclass router can handle its own events and delegate the rest to this mapping
 * through super. Every call builds a new instance, and nothing is cached between calls.
 */
package lib.editors.gbase.ui.routing

import androidx.fragment.app.Fragment
import lib.editors.gbase.R
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.ui.fragments.base.AddShapeFragment
import lib.editors.gbase.ui.fragments.base.AddTableFragment
import lib.editors.gbase.ui.fragments.base.chart.InsertChartFragment
import lib.editors.gbase.ui.fragments.collaboration.AddCommentFragment
import lib.editors.gbase.ui.fragments.collaboration.CommentsFragment
import lib.editors.gbase.ui.fragments.collaboration.UsersFragment
import lib.editors.gbase.ui.fragments.common.fragments.EditorsShapeAlignFragment
import lib.editors.gbase.ui.fragments.common.fragments.add.image.AddImageFragment
import lib.editors.gbase.ui.fragments.common.fragments.add.image.ReplaceImageFragment
import lib.editors.gbase.ui.fragments.common.fragments.draw.BrushSettingsFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.chart.ChangeChartTypeFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.chart.ChartSettingsFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.chart.ChartStyleFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.color.FontsColorFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.color.TableFillColorFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.image.PropertyImageFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.image.WrapStylesFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.shape.PropertyShapeFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.shape.ReplaceShapeFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.shape.style.StyleShapeFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.table.TableBorderFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.table.TableEditStyleFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.table.TableRowsColumnsFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.table.TableStylePagerFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.text.FontSettingsFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.text.HighlightColorFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.text.TextAdditionalFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.text.TextSettingsFragment

open class BaseFragmentEventRouter {

    /**
     * The when has no subject, so each branch compares the event with equals and the first
     * matching branch wins. Any unlisted event falls to else and yields null.
     */
    open fun createFragment(event: FragmentEvent): Fragment? {
        return when {
            // All four insert events pass true to their factories; what the flag does is defined
            // in those fragments.
            event == FragmentEvent.InsertChart -> InsertChartFragment.newInstance(true)
            event == FragmentEvent.InsertImage -> AddImageFragment.newInstance(true)
            event == FragmentEvent.InsertShape -> AddShapeFragment.newInstance(true)
            event == FragmentEvent.InsertTable -> AddTableFragment.newInstance(true)
            event == FragmentEvent.AddComment -> AddCommentFragment.newInstance()
            event == FragmentEvent.ChartStyle -> ChartStyleFragment.newInstance()
            event == FragmentEvent.ChartType -> ChangeChartTypeFragment.newInstance()
            event == FragmentEvent.FontColor -> FontsColorFragment.newInstance()
            event == FragmentEvent.HighlightColor -> HighlightColorFragment.newInstance()
            event == FragmentEvent.ImageReplace -> ReplaceImageFragment.newInstance()
            event == FragmentEvent.ShapeReplace -> ReplaceShapeFragment.newInstance()
            event == FragmentEvent.ShapeStyle -> StyleShapeFragment.newInstance()
            // Table fill colour reuses the chart fill title string resource and passes true as the
            // second argument.
            event == FragmentEvent.TableFillColor -> TableFillColorFragment.newInstance(R.string.settings_chart_fill, true)
            // Font and FontSize both build FontSettingsFragment through different factory methods,
            // so one fragment class serves two events.
            event == FragmentEvent.Font -> FontSettingsFragment.newInstanceOnlyFont()
            event == FragmentEvent.FontSize -> FontSettingsFragment.newInstanceOnlyFontSize()
            event == FragmentEvent.AdvancedFontSettings -> TextAdditionalFragment.newInstance()
            // Numbering, Alignment and LineSpacing map to TextSettingsFragment through separate
            // factories. TextSettings below uses the plain newInstance, so four events share this
            // class.
            event == FragmentEvent.Numbering -> TextSettingsFragment.newInstanceOnlyNumbering()
            event == FragmentEvent.Alignment -> TextSettingsFragment.newInstanceOnlyAlignment()
            event == FragmentEvent.LineSpacing -> TextSettingsFragment.newInstanceOnlyLineSpacing()
            event == FragmentEvent.ShapeAlign -> EditorsShapeAlignFragment.newInstance()
            event == FragmentEvent.WrapStyle -> WrapStylesFragment.newInstance()
            // Comments and Users, like AddComment above, build their fragments without arguments.
            event == FragmentEvent.Comments -> CommentsFragment.newInstance()
            event == FragmentEvent.Users -> UsersFragment.newInstance()
            event == FragmentEvent.BrushSettings -> BrushSettingsFragment.newInstance()
            // TableStyle and TableBorder pass true to newInstance, while TableStylePager and
            // TableRowsColumns take no argument.
            event == FragmentEvent.TableStyle -> TableEditStyleFragment.newInstance(true)
            event == FragmentEvent.TableStylePager -> TableStylePagerFragment.newInstance()
            event == FragmentEvent.TableBorder -> TableBorderFragment.newInstance(true)
            event == FragmentEvent.TableRowsColumns -> TableRowsColumnsFragment.newInstance()
            // An override that wants other panels for the chart, image, shape or text settings
            // events must match them before delegating here.
            event == FragmentEvent.ChartSettings -> ChartSettingsFragment.newInstance()
            event == FragmentEvent.ImageSettings -> PropertyImageFragment.newInstance()
            event == FragmentEvent.ShapeSettings -> PropertyShapeFragment.newInstance()
            event == FragmentEvent.TextSettings -> TextSettingsFragment.newInstance()
            else -> null
        }
    }

}
