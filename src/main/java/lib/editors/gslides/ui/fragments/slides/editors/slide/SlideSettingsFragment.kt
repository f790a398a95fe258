/*
 * Builds the slide settings menu with rows for theme, layout, transition and background color.
 * Each row opens its own editor fragment. The transition row is also kept in a field so it can
 * show the current transition. A SlideSubject subscription keeps that row's title and icon in step
 * with each slide update. The views are wired up first and the subscription is registered after
 * them, all inside initViews.
 */
package lib.editors.gslides.ui.fragments.slides.editors.slide

import app.slideshow.binding.SlidesSlideSettingBinding
import lib.editors.gbase.ui.binders.editor.ArrowItemBinder
import lib.editors.gbase.ui.binders.editor.ArrowOptionItemBinder
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gslides.rx.SlideSubject
import lib.editors.gslides.mvp.models.slides.SlideTransitionEffect
import org.koin.android.ext.android.inject
import app.slides.resources.SlideLayout
import app.slides.resources.SlideString

class SlideSettingsFragment : BasePropertyFragment<SlidesSlideSettingBinding>(
    SlideLayout.slides_slide_setting_layout,
    SlideString.slides_settings_title,
    SlidesSlideSettingBinding::bind
) {

    companion object {
        val TAG: String = SlideSettingsFragment::class.java.simpleName
        fun newInstance(): SlideSettingsFragment {
            return SlideSettingsFragment()
        }
    }

    /**
     * Only the transition row is stored, because it is the only row the subscription changes after
     * setup.
     */
    private var transitionItem: ArrowOptionItemBinder? = null
    private val slideSubject: SlideSubject by inject()
    override fun initViews() {
        // The rows get titles and click handlers only when childBinding is present. The
        // subscription below is registered either way, and it then finds transitionItem null.
        childBinding?.let {
            ArrowItemBinder(it.slideThemeItem.root)
                .setTitle(getString(SlideString.slides_settings_theme))
                .setOnClickListener {
                    showFragment(SlideThemeFragment.newInstance())
                }

            ArrowItemBinder(it.slideLayoutItem.root)
                .setTitle(getString(SlideString.slides_settings_layout))
                .setOnClickListener {
                    showFragment(SlideLayoutFragment.newInstance())
                }

            // The cast turns the setOnClickListener result back into ArrowOptionItemBinder, so
            // that setOption and setImageOption can be called on it later.
            transitionItem = ArrowOptionItemBinder(it.slideTransitionItem.root)
                .setTitle(getString(SlideString.slides_settings_transition))
                .setOnClickListener {
                    showFragment(SlideTransitionFragment.newInstance())
                } as ArrowOptionItemBinder

            ArrowItemBinder(it.slideStyleItem.root)
                .setTitle(getString(SlideString.slides_settings_style))
                .setOnClickListener {
                    showFragment(SlideBackgroundColorFragment.newInstance())
                }
        }
        // For each slide update, the slide's transition type is mapped to a SlideTransitionEffect.
        // The type is null when the slide has no timing. The effect's title and icon are then
        // shown on the transition row.
        slideSubject.subscribe({ slide ->
            SlideTransitionEffect.getTransition(slide.timing?.transitionType).let { transition ->
                transitionItem?.setOption(transition.title)
                transitionItem?.setImageOption(transition.icon)
            }
        }, TAG)
    }
}
