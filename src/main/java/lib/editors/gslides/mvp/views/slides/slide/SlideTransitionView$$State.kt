/*
 * Records the presenter's calls to SlideTransitionView and passes them on under Moxy. Each
 * interface method wraps its arguments in a matching command and lets viewCommands queue it. It
 * then calls every attached view and reports the command as applied. All five commands use
 * OneExecutionStateStrategy, so a command is kept only until it reaches the views. A command sent
 * while no view is attached waits in the queue and is replayed when a view attaches.
 */
package lib.editors.gslides.mvp.views.slides.slide

import lib.editors.slides.data.Slide

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SlideTransitionView$$State` :MvpViewState<SlideTransitionView>(), SlideTransitionView {
    override fun onSetType(transitionType: Int?, transitionOption: Int) {
        val command =
            OnSetTypeCommand(transitionType, transitionOption)
        // The command is queued first, so the call is not lost when no view is attached.
        viewCommands.beforeApply(command)
        // With no view attached, the method returns before afterApply, which leaves the command
        // queued for the next view.
        if (hasNotView())
            return
        for (view in views) {
            view.onSetType(transitionType, transitionOption)
        }
        // Under the one-execution strategy this removes the command from the queue, so it is not
        // replayed again.
        viewCommands.afterApply(command)
    }

    override fun onStartOnClick(isActive: Boolean?) {
        val command =
            OnStartOnClickCommand(isActive)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.onStartOnClick(isActive)
        }
        viewCommands.afterApply(command)
    }

    override fun onDelay(isActive: Boolean?, delay: Int?) {
        val command =
            OnDelayCommand(isActive, delay)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.onDelay(isActive,delay)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The slide here is the partial Slide that the presenter builds, carrying one timing field.
     */
    override fun onSetSlide(slide: Slide) {
        val command =
            OnSetSlideCommand(slide)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.onSetSlide(slide)
        }
        viewCommands.afterApply(command)
    }

    override fun onDuration(value: Int?, type: Int?) {
        val command =
            OnDurationCommand(value, type)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.onDuration(value,type)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the arguments so that a queued call can be replayed later; apply repeats the same view
     * call.
     */
    inner class OnSetTypeCommand (val transitionType: Int?, val transitionOption: Int) :
        ViewCommand<SlideTransitionView>("onSetType", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SlideTransitionView) {
            view.onSetType(transitionType,transitionOption)
        }

    }

    inner class OnStartOnClickCommand (val isActive:Boolean?):
        ViewCommand<SlideTransitionView>("onStartOnClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SlideTransitionView) {
            view.onStartOnClick(isActive)
        }

    }

    inner class OnDelayCommand (val isActive: Boolean?, val delay: Int?):
        ViewCommand<SlideTransitionView>("onDelay", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SlideTransitionView) {
            view.onDelay(isActive,delay)
        }

    }

    inner class OnDurationCommand (val value: Int?, val type: Int?):
        ViewCommand<SlideTransitionView>("onDuration", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SlideTransitionView) {
            view.onDuration(value,type)
        }

    }

    inner class OnSetSlideCommand (val slide: Slide):
        ViewCommand<SlideTransitionView>("onSetSlide", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SlideTransitionView) {
            view.onSetSlide(slide)
        }

    }
}
