/*
 * Shows the wrap settings for a selected shape: a list of wrap styles, a move-with-text switch, an
 * allow-overlap switch, a distance-from-text slider and a horizontal alignment row. Each user
 * action builds a fresh ImageProperty with only the changed field set and sends it as an image
 * event through an EventComponent resolved from the Koin scope. Shape state comes back through
 * imagePropertySubject into updateView, which refreshes the list, switches and slider. The Compose
 * alignment row reads the same subject on its own. The views must be bound in initItems before the
 * list is set up, so that the adapter and the subscriptions find them.
 */
package lib.editors.gdocs.ui.fragments.docs.editor.shape

import android.annotation.SuppressLint
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lib.editors.base.data.ImagePosition
import lib.editors.base.data.ImageProperty
import lib.editors.base.data.Paddings
import lib.editors.base.data.constants.Events
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.mvp.models.settings.text.HAlignRowItem
import lib.editors.gbase.ui.adapters.WrapShapeAdapter
import lib.editors.gbase.ui.binders.editor.SeekBarItemBinder
import lib.editors.gbase.ui.binders.setting.SwitchItemBinder
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gbase.ui.views.compose.link.EditorsRowSingleOptionsItem
import lib.editors.gdocs.databinding.DocsWrapShapeLayoutBinding
import lib.editors.gdocs.di.EventComponent
import lib.toolkit.base.managers.utils.MetricUtils
import org.koin.android.ext.android.getKoinScope

class DocsShapeWrapFragment : BasePropertyFragment<DocsWrapShapeLayoutBinding>(
    lib.editors.gdocs.R.layout.docs_wrap_shape_layout,
    lib.editors.gbase.R.string.settings_table_wrap,
    DocsWrapShapeLayoutBinding::bind
) {

    /**
     * Wrap style codes; each value is also the index of its label in wrapStyles, which
     * checkWrapStyle relies on.
     */
    private val WRAP_INLINE         = 0
    private val WRAP_SQUARE         = 1
    private val WRAP_TIGHT          = 2
    private val WRAP_THROUGH        = 3
    private val WRAP_TOP_BOTTOM     = 4
    private val WRAP_BEHIND         = 5
    private val WRAP_IN_FRONT       = 6

    /**
     * Values of relativeFrom that setMoved sends and updateView reads back to set the move switch.
     */
    private val RELATIVE_PAGE       = 5
    private val RELATIVE_PARAGRAPH  = 6
    private val RELATIVE_H_PAGE     = 6

    private var recyclerView: RecyclerView? = null
    private var adapter: WrapShapeAdapter? = null
    private var seekBarItem: SeekBarItemBinder? = null
    private var moveSwitchItem: SwitchItemBinder? = null
    private var allowSwitchItem: SwitchItemBinder? = null
    /**
     * Label order must match the WRAP_ constants, since a label's position is sent as the style
     * code.
     */
    private val wrapStyles = arrayOf( lib.editors.gbase.R.string.editors_shape_wrap_inline,
                                      lib.editors.gbase.R.string.editors_shape_wrap_square,
                                      lib.editors.gbase.R.string.editors_shape_wrap_tight,
                                      lib.editors.gbase.R.string.editors_shape_wrap_through,
                                      lib.editors.gbase.R.string.editors_shape_wrap_to_bottom,
                                      lib.editors.gbase.R.string.editors_shape_wrap_behind,
                                      lib.editors.gbase.R.string.editors_shape_wrap_in_front)

    companion object {

        val TAG: String = DocsShapeWrapFragment::class.java.simpleName

        fun newInstance() = DocsShapeWrapFragment()
    }

    /**
     * initItems runs first because it assigns recyclerView; initRecyclerView uses safe calls, so
     * in the other order the list would get no layout manager or adapter.
     */
    override fun initViews() {
        initItems()
        initRecyclerView()
        subscribe(imagePropertySubject, TAG, this::updateView)
    }

    private fun initRecyclerView() {
        recyclerView?.layoutManager     = LinearLayoutManager(requireContext())
        adapter = WrapShapeAdapter().apply {
            setListItem(wrapStyles)
            recyclerView?.adapter       = this
            // The adapter's subject emits the string resource of the tapped row, which is passed
            // to checkWrapStyle.
            disposable.add(subject.subscribe(this@DocsShapeWrapFragment::checkWrapStyle))
        }
    }

    /**
     * Finds the tapped label's index and sends it as the wrap style, e.g. the tight label sits at
     * index 2, so style 2 is sent. The array has seven entries in constant order, so the index
     * always equals one of the constants.
     */
    @SuppressLint("NonConstantResourceId")
    fun checkWrapStyle(resource: Int): Unit = wrapStyles
        .forEachIndexed { i, position ->
            if (resource == position) {
                when (i) {
                    WRAP_INLINE     -> { setWrapStyle(WRAP_INLINE) }
                    WRAP_SQUARE     -> { setWrapStyle(WRAP_SQUARE) }
                    WRAP_TIGHT      -> { setWrapStyle(WRAP_TIGHT) }
                    WRAP_THROUGH    -> { setWrapStyle(WRAP_THROUGH) }
                    WRAP_TOP_BOTTOM -> { setWrapStyle(WRAP_TOP_BOTTOM) }
                    WRAP_BEHIND     -> { setWrapStyle(WRAP_BEHIND) }
                    WRAP_IN_FRONT   -> { setWrapStyle(WRAP_IN_FRONT)}
                    else            -> { setWrapStyle(WRAP_INLINE) }
                }
                // Non-local return from the inline forEachIndexed: it stops after the first match,
                // and an unknown resource sends nothing.
                return
            }
        }

    /**
     * A null wrapStyle selects -1 in the list and leaves the switch enabling, slider visibility
     * and align layout untouched.
     */
    fun updateView(shape: ImageProperty) {
        adapter?.setSelectedItem(shape.wrapStyle ?: -1)
        allowSwitchItem?.setChecked(shape.allowOverlap ?: false)
        // Only 5 or 6 change the move switch; any other value, or a null position, leaves it as it
        // was.
        when (shape.positionV?.relativeFrom ?: -1) {
            RELATIVE_PAGE -> { moveSwitchItem?.setChecked(false) }
            RELATIVE_H_PAGE -> { moveSwitchItem?.setChecked(true) }
        }
        shape.wrapStyle?.let { style ->
            moveSwitchItem?.setEnable(style != WRAP_INLINE)
            // The distance slider is shown only for square, through and top-bottom wrapping.
            seekBarItem?.setVisible(style == WRAP_SQUARE || style == WRAP_THROUGH || style == WRAP_TOP_BOTTOM)
        }
        // The left padding arrives in millimetres and is shown in centimetres; the other sides are
        // not read, since setDistance writes the same value to all four.
        shape.imagePaddings?.let { paddings -> seekBarItem?.setValue(MetricUtils.mmToCm(paddings.left ?: 0.0)) }
        shape.wrapStyle?.let { style ->
            childBinding?.alignLayout?.isVisible = style != WRAP_INLINE
        }
    }

    private fun initItems() {
        childBinding?.let { bind ->
            recyclerView                = bind.recyclerView
            moveSwitchItem              = SwitchItemBinder(bind.moveSwitchItem.root).apply {
                setTitle(getString(lib.editors.gbase.R.string.settings_table_move_with_text))
                setClickedListener(this@DocsShapeWrapFragment::setMoved)
            }
            allowSwitchItem             = SwitchItemBinder(bind.allowSwitchItem.root).apply {
                setTitle(getString(lib.editors.gbase.R.string.editors_shape_wrap_allow_overlap))
                setClickedListener(this@DocsShapeWrapFragment::setAllowOverlap)
            }
            // The second setMaxValue call comes after the first, so 55 is the later of the two
            // limits set.
            seekBarItem                 = SeekBarItemBinder(bind.distanceSeekBarItem.root).apply {
                setMaxValue(80)
                setSuffix_2(getString(lib.editors.gbase.R.string.paragraph_advanced_setting_cm))
                setTitle(lib.editors.gbase.R.string.settings_table_distance_from_text)
                setMaxValue(55)
                setChangeListener(valueChangeListener = this@DocsShapeWrapFragment::setDistance)
            }
            bind.alignItem.apply {
                setContent {
                    // Starting from the subject's current value lets the first frame show the
                    // selected alignment before any new emission.
                    val stateFlow by imagePropertySubject.subject.collectAsState(initial = imagePropertySubject.current)
                    DocsTheme {
                        EditorsRowSingleOptionsItem(
                            items = HAlignRowItem.shapeItems,
                            selected = stateFlow?.positionH?.align,
                            onClick = { setAlign(it.key) }
                        )
                    }
                }
                // Disposes the composition when the view tree's lifecycle is destroyed, not when
                // the view is detached.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            }
        }
    }

    /**
     * Alignment is always sent relative to RELATIVE_H_PAGE with useAlign set, so the editor
     * positions the shape by align rather than by offset.
     */
    fun setAlign(type: Int) {
        val eventComponent: EventComponent = getKoinScope().get()
        eventComponent.sendObjectEvent(
            Events.KTEventTypeImage.value,
            ImageProperty().apply {
                positionH = ImagePosition().apply {
                    useAlign = true
                    align = type
                    relativeFrom = RELATIVE_H_PAGE
                }
            }
        )
    }

    /**
     * One slider value sets all four paddings, converted from centimetres to millimetres; a null
     * value sends zero.
     */
    fun setDistance(value: Double?) {
        val eventComponent: EventComponent = getKoinScope().get()
        eventComponent.sendObjectEvent(Events.KTEventTypeImage.value, ImageProperty().apply {
                imagePaddings = Paddings().apply {
                    left    = MetricUtils.cmToMm(value ?: 0.0)
                    right   = MetricUtils.cmToMm(value ?: 0.0)
                    top     = MetricUtils.cmToMm(value ?: 0.0)
                    bottom  = MetricUtils.cmToMm(value ?: 0.0)
                }
            }
        )
    }

    /**
     * Checked sends RELATIVE_H_PAGE (6) and unchecked RELATIVE_PAGE (5); these are the same two
     * values updateView maps back to the switch state.
     */
    fun setMoved(checked: Boolean) {
        val eventComponent: EventComponent = getKoinScope().get()
        eventComponent.sendObjectEvent(Events.KTEventTypeImage.value, ImageProperty().apply {
                positionV = ImagePosition().apply {
                    useAlign        = true
                    relativeFrom    = if (checked) RELATIVE_H_PAGE else RELATIVE_PAGE
                }
            }
        )
    }

    fun setAllowOverlap(checked: Boolean) {
        val eventComponent: EventComponent = getKoinScope().get()
        eventComponent.sendObjectEvent(Events.KTEventTypeImage.value, ImageProperty().apply {
                allowOverlap = checked
            }
        )
    }

    /**
     * Sends only the wrap style; the updated shape state then comes back through
     * imagePropertySubject to updateView.
     */
    private fun setWrapStyle(style: Int) {
        val eventComponent: EventComponent = getKoinScope().get()
        eventComponent.sendObjectEvent(Events.KTEventTypeImage.value, ImageProperty().apply { wrapStyle = style })
    }
}
