/*
 * Connects SlideTransitionFragment to Moxy's presenter handling. getPresenterFields returns a
 * one-item list holding a PresenterField tagged "presenter" for SlideTransitionPresenter. Moxy
 * gets the presenter from the fragment's own providePresenter, then passes it to bind, which
 * stores it in the fragment's presenter property.
 */
package lib.editors.gslides.ui.fragments.slides.editors.slide

import lib.editors.gslides.mvp.presenters.slides.slide.SlideTransitionPresenter

class `SlideTransitionFragment$$PresentersBinder` : moxy.PresenterBinder<SlideTransitionFragment>() {
    public override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in SlideTransitionFragment>> {
        val list: MutableList<moxy.presenter.PresenterField<in SlideTransitionFragment>> =
            java.util.ArrayList(1)
        list.add(PresenterBinder())
        return list
    }

    public inner class PresenterBinder() :
        moxy.presenter.PresenterField<SlideTransitionFragment>(
            "presenter",
            null,
            SlideTransitionPresenter::class.java
        ) {
        public override fun bind(
            target: SlideTransitionFragment,
            presenter: moxy.MvpPresenter<*>,
        ) {
            // The cast fails with ClassCastException if Moxy passes any other presenter type.
            target.presenter = presenter as SlideTransitionPresenter
        }

        public override fun providePresenter(delegateTarget: SlideTransitionFragment): moxy.MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
