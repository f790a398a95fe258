/*
 * Builds a shape-effects panel with an opacity slider and a shadow switch, both seeded from the
 * current shape held by the injected ShapeSubject. Edits are written back through
 * eventComponent.setShapeProperty. initViews creates both binders over the bound child views and
 * keeps them in fields. Opacity is shown as a 0 to 100 percentage and stored as a 0 to 255 alpha
 * value, converted with STEP.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.shape.style

import kotlin.math.round
import lib.editors.base.data.Shadow
import lib.editors.gbase.R
import lib.editors.gbase.databinding.ShapeEffectsLayoutBinding
import lib.editors.gbase.rx.ShapeSubject
import lib.editors.gbase.ui.binders.editor.SeekBarItemBinder
import lib.editors.gbase.ui.binders.setting.SwitchItemBinder
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import org.koin.android.ext.android.inject

class EffectShapeFragment :
    BasePropertyFragment<ShapeEffectsLayoutBinding>(
        R.layout.shape_effects_layout,
        R.string.settings_shape_effects,
        ShapeEffectsLayoutBinding::bind
    ) {

    companion object {
        val TAG: String = EffectShapeFragment::class.java.simpleName
        private const val MAX_VALUE = 100
        // Converts between a percentage and the 0..255 alpha range
        private const val STEP = 2.55
        private const val SUFFIX = "%"

        fun newInstance() = EffectShapeFragment()
    }

    private var opacitySeekBarBinder: SeekBarItemBinder? = null
    private var shadowSwitchBinder: SwitchItemBinder? = null

    private val shapeSubject: ShapeSubject by inject()

    /**
     * Uses transparent when set and falls back to the solid fill's alpha. Only the low byte is
     * kept before dividing, so 255 gives 100.0 and 51 gives 20.0. No current shape or no alpha
     * gives 0.0.
     */
    private val opacity: Double get() =
        shapeSubject.current?.run {
            (transparent ?: fillSolid?.a)?.toInt()?.let {
                return@run (it and 255) / STEP
            }
            return@run 0.0
        } ?: 0.0

    override fun initViews() {
        // If childBinding is null, no binders are created and both fields stay null.
        childBinding?.run {
            val opacityBinder = SeekBarItemBinder(opacityItem.root)
            opacityBinder.setTitle(getString(R.string.settings_shape_opacity))
            opacityBinder.setMaxValue(MAX_VALUE)
            opacityBinder.setSuffix(SUFFIX)
            opacityBinder.setValue(opacity)
            opacityBinder.setChangeListener {
                eventComponent.setShapeProperty {
                    // Maps a percentage back to alpha, for example 40 becomes 102.
                    val value: Int = round(it * STEP).toInt()
                    transparent = value
                }
            }
            opacitySeekBarBinder = opacityBinder

            val shadowSwitchBinder = SwitchItemBinder(shadowItem.root)
            shadowSwitchBinder.setTitle(getString(R.string.settings_shape_shadow))
            // Checked reflects only whether a shadow object exists, not its display flag.
            shadowSwitchBinder.setChecked(shapeSubject.current?.shadow != null)
            shadowSwitchBinder.setClickedListener { isChecked ->
                eventComponent.setShapeProperty {
                    // Each click replaces the whole shadow with a new Shadow carrying only the
                    // display flag, and clears fill in the same update.
                    shadow = Shadow().apply {
                        display = isChecked
                    }
                    fill = null
                }
            }
            // The qualifier is needed because the local val has the same name as the field.
            this@EffectShapeFragment.shadowSwitchBinder = shadowSwitchBinder
        }
    }
}
