/*
 * Moxy presenter binder for AddReplyFragment: it registers one presenter field, creates the
 * presenter through the fragment's own providePresenter and casts and assigns it to the fragment's
 * presenter property.
 */
package lib.editors.gbase.ui.fragments.collaboration

import lib.editors.gbase.mvp.presenters.editor.AddReplyPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AddReplyFragment$$PresentersBinder` : moxy.PresenterBinder<AddReplyFragment>() {

    /**
     * The list holds exactly one field, so the fragment has a single bound presenter.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in AddReplyFragment>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<AddReplyFragment>("presenter", null, AddReplyPresenter::class.java) {

        override fun bind(target: AddReplyFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AddReplyPresenter
        }

        override fun providePresenter(delegated: AddReplyFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
