/*
 * Tells Moxy how to create a CellsBorderStylePresenter and inject it into a
 * CellsBorderStyleFragment. Moxy builds the presenter through the fragment's own providePresenter,
 * then bind stores it in the fragment's presenter property.
 */
package lib.editors.gcells.ui.fragments.cells.editor

import lib.editors.gcells.mvp.presenters.cells.editor.CellsBorderStylePresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CellsBorderStyleFragment$$PresentersBinder` : moxy.PresenterBinder<CellsBorderStyleFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CellsBorderStyleFragment>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<CellsBorderStyleFragment>(
        "presenter", null, CellsBorderStylePresenter::class.java
    ) {
        override fun bind(target: CellsBorderStyleFragment, presenter: MvpPresenter<*>) {
            // The cast matches the CellsBorderStylePresenter class declared for this field. A
            // presenter of another type would throw ClassCastException here.
            target.presenter = presenter as CellsBorderStylePresenter
        }

        override fun providePresenter(delegateTarget: CellsBorderStyleFragment) : MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

}
