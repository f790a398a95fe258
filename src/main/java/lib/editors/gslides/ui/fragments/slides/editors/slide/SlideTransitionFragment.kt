/*
 * Builds the slide transition settings panel and keeps it in step with SlideTimingViewModel.
 * initViews wires the row binders first and only then collects the view model's state, so each
 * emitted Slide's timing lands on rows that already exist. User actions flow the other way: the
 * effect and type rows open sub-fragments, the duration, start-on-tap and delay controls call view
 * model methods, and the apply-all button sends an empty slide-timing event. The on* handlers only
 * update row views.
 */
package lib.editors.gslides.ui.fragments.slides.editors.slide

import android.annotation.SuppressLint
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.weldetix.SlideEventComponent
import app.slides.resources.SlideLayout
import app.slides.resources.SlideString
import app.slideshow.binding.SlideTransitionLayoutBinding
import lib.editors.base.data.constants.PEEvents
import lib.editors.gbase.R
import lib.editors.gbase.ui.binders.editor.ArrowOptionItemBinder
import lib.editors.gbase.ui.binders.editor.SeekBarItemBinder
import lib.editors.gbase.ui.binders.setting.SizeChooserItemBinder
import lib.editors.gbase.ui.binders.setting.SwitchItemBinder
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gslides.mvvm.SlideTimingViewModel
import lib.editors.slides.data.Slide
import lib.editors.gslides.mvp.models.slides.SlideTransitionEffect

class SlideTransitionFragment : BasePropertyFragment<SlideTransitionLayoutBinding>(SlideLayout.slide_transition_layout,
    SlideString.slides_settings_transition, SlideTransitionLayoutBinding::bind) {


    companion object {
        val TAG: String = SlideTransitionFragment::class.java.simpleName
        fun newInstance(): SlideTransitionFragment = SlideTransitionFragment()
    }

    private val viewModel by viewModel<SlideTimingViewModel>()

    /**
     * Binders stay null until initItems finds a child binding, and every later update goes through
     * ?. so it does nothing before then.
     */
    private var effectItem: ArrowOptionItemBinder? = null
    private var optionItem: ArrowOptionItemBinder? = null
    private var durationItem: SizeChooserItemBinder? = null
    private var startOnClickItem: SwitchItemBinder? = null
    private var delayItem: SwitchItemBinder? = null
    private var delaySeekBarItem: SeekBarItemBinder? = null
    

    private fun initItems() {
        childBinding?.let { binding ->
            effectItem = ArrowOptionItemBinder(binding.effectItem.root).apply {
                setTitle(getString(SlideString.slides_settings_transition_effect))
                setOnClickListener {
                    showFragment(SlideTransitionEffectFragment.newInstance())
                }
            }
            optionItem = ArrowOptionItemBinder(binding.typeItem.root).apply {
                setTitle(getString(SlideString.slides_settings_transition_type))
                setOnClickListener {
                    showFragment(SlideTransitionOptionFragment.newInstance())
                }
            }
            durationItem = SizeChooserItemBinder(binding.durationItem.root).setTitle(getString(SlideString.slides_settings_duration))
                .setDownClick {
                    // Sends the size the row currently holds, or 0.0 if the binder is not set.
                    viewModel.durationDownClick(durationItem?.size ?: 0.0)
                }.setUpClick {
                    viewModel.durationUpClick(durationItem?.size ?: 0.0)
                }
            startOnClickItem = SwitchItemBinder(binding.startOnClickItem.root).setTitle(getString(SlideString.slides_setting_start_on_tap)).setClickedListener {
                viewModel.startOnClick(it)
            }
            delayItem = SwitchItemBinder(binding.delaySwitchItem.root).setTitle(getString(SlideString.slides_settings_delay)).setClickedListener {
                viewModel.clickDelay(it)
            }
            // The slider tops out at 300 in steps of 1.0, and each change goes straight to
            // changeDelay.
            delaySeekBarItem = SeekBarItemBinder(binding.delaySeekBarItem.root).setMaxValue(300).setStep(1.0).setSuffix(getString(R.string.settings_delay_second)).isTitle(false).setChangeListener {
                viewModel.changeDelay(it)
            }
            binding.applyAllSlidesButton.setOnClickListener {
                get<SlideEventComponent>().sendEmptyEvent(PEEvents.KTPEEventTypeSlideTiminGall.value)
            }

        }
    }

    
    /**
     * A null isActive counts as off: the switch is unchecked and the slider is disabled and shown
     * at 0. When active, a null delay also shows 0, while (true, 5) checks the switch and shows 5.
     */
    private fun onDelay(isActive: Boolean?, delay: Int?) {
        delayItem?.setChecked(isActive ?: false)
        delaySeekBarItem?.setEnable(isActive == true)
        delaySeekBarItem?.setValue(if(isActive == true) delay?.toDouble() ?: 0.0 else 0.0)

    }


    /**
     * The option row is enabled only for transitions whose value is above 0. Its label comes from
     * the string array transition.options at index transitionId and is left unchanged if the index
     * is past the array's end. A negative options id or transitionId clears the label instead.
     */
    @SuppressLint("ResourceType")
    private fun onSetType(transitionType: Int?, transitionId: Int) {
        val transition = SlideTransitionEffect.getTransition(transitionType)
        effectItem?.let {
            it.setOption(transition.title)
            it.setImageOption(transition.icon)
        }
        optionItem?.let {
            it.setEnabled(transition.value > 0)
            if(transition.options > -1 && transitionId > -1) {
                resources.getStringArray(transition.options).getOrNull(transitionId)?.let { item ->
                    it.setOption(item)
                }
            }else{
                it.setOption("")
            }

        }
    }

    private fun onStartOnClick(isActive: Boolean?) {
        startOnClickItem?.setChecked(isActive == true)
    }

    private fun onDuration(value: Int?, type: Int?) {
        // The row is disabled only when the type is exactly 0, so a null type leaves it enabled.
        durationItem?.setEnabled(type == null || type != 0)
        durationItem?.setSizeTitle(value?.toString() ?: "0", 4)
    }

    override fun initViews() {
        // initItems must run before collecting so the first state finds the binders. Null states
        // are skipped.
        initItems()
        launchOnStart {
            viewModel.state.collect { state ->
                if (state != null) {
                    handleState(state)
                }
            }
        }
    }

    private fun handleState(state: Slide) {
        state.timing?.let { time ->
            onSetType(time.transitionType, time.transitionOption ?: 0)
            onStartOnClick(time.slideAdvanceOnMouseClick)
            // durations arrive in milliseconds, the items show seconds
            onDelay(time.slideAdvanceAfter, time.slideAdvanceDuration?.div(1000))
            // Integer division truncates, so 1500 ms shows as 1.
            onDuration(time.transitionDuration?.div(1000), time.transitionType)
        }

    }

}
