/*
 * Connects Moxy to the fragment's presenter property. A single PresenterField names the field
 * "presenter" with a null tag. Moxy creates the presenter through the fragment's
 * providePresenter(), and bind casts it and assigns it back to the fragment.
 */
package lib.editors.gcells.ui.fragments.cells.editor

import lib.editors.gcells.mvp.presenters.cells.editor.CellsSettingsFilterPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CellsSettingsFilterFragment$$PresentersBinder` : moxy.PresenterBinder<CellsSettingsFilterFragment>() {
    inner class PresenterBinder : PresenterField<CellsSettingsFilterFragment>(
            "presenter",
            null,
            CellsSettingsFilterPresenter::class.java
    ) {
        override fun bind(fragment: CellsSettingsFilterFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes a presenter of any other type.
            fragment.presenter = presenter as CellsSettingsFilterPresenter
        }

        override fun providePresenter(fragment: CellsSettingsFilterFragment): MvpPresenter<*> = fragment.providePresenter()
    }

    /**
     * The list holds one entry because the fragment has one injected presenter.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in CellsSettingsFilterFragment>> = mutableListOf(
            PresenterBinder()
    )
}
