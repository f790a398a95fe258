/*
 * Shows a panel of table buttons that add or remove rows and columns by sending an event, not by
 * editing the table itself. onCreateView inflates the binding, and onViewCreated attaches one
 * shared click listener to all six buttons. Each click resolves the EventComponent from the Koin
 * scope and sends one TableInsertDeleteRowColumn event. On tablets the panel then closes itself
 * and emits DialogClose and SettingsClose; show() places a new instance in fragmentContainer.
 */
package lib.editors.gslides.ui.fragments.slides.editors.table

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import lib.editors.base.data.TableInsertDeleteRowColumn
import lib.editors.base.data.constants.Events
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gslides.R
import lib.editors.gslides.databinding.SlidesTableSettingsLayoutBinding
import lib.editors.gslides.di.EventComponent
import lib.editors.gslides.ui.fragments.slides.base.BaseSlidesFragment
import lib.toolkit.base.managers.utils.FragmentUtils
import org.koin.android.ext.android.getKoinScope

class SlidesTableSettings : BaseSlidesFragment() {

    /**
     * Stays null until onCreateView runs, so the safe calls in onViewCreated do nothing if
     * inflation has not happened.
     */
    private var mViewBinding: SlidesTableSettingsLayoutBinding? = null

    /**
     * Chooses the event by the clicked view id. Column buttons pass 1 as the third argument and
     * row buttons pass 2. Inserts pass true as the second argument and deletes pass false. Only
     * insert-right and insert-below pass true as the first argument. An id not listed here sends
     * no event.
     */
    private val mTableButtonListener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.insertColumnLeft -> {
                getKoinScope()
                    .get<EventComponent>(EventComponent::class)
                    .sendObjectEvent(Events.KTEventTypeTableInsertDeleteRowColumn.value, TableInsertDeleteRowColumn(false, true, 1))
            }
            R.id.insertColumnRight -> {
                getKoinScope()
                    .get<EventComponent>(EventComponent::class)
                    .sendObjectEvent(Events.KTEventTypeTableInsertDeleteRowColumn.value, TableInsertDeleteRowColumn(true, true, 1))
            }
            R.id.insertRowBelow -> {
                getKoinScope()
                    .get<EventComponent>(EventComponent::class)
                    .sendObjectEvent(Events.KTEventTypeTableInsertDeleteRowColumn.value, TableInsertDeleteRowColumn(true, true, 2))
            }
            R.id.insertRowAbove -> {
                getKoinScope()
                    .get<EventComponent>(EventComponent::class)
                    .sendObjectEvent(Events.KTEventTypeTableInsertDeleteRowColumn.value, TableInsertDeleteRowColumn(false, true, 2))
            }
            R.id.deleteColumn -> {
                getKoinScope()
                    .get<EventComponent>(EventComponent::class)
                    .sendObjectEvent(Events.KTEventTypeTableInsertDeleteRowColumn.value, TableInsertDeleteRowColumn(false, false, 1))
            }
            R.id.deleteRow -> {
                getKoinScope()
                    .get<EventComponent>(EventComponent::class)
                    .sendObjectEvent(Events.KTEventTypeTableInsertDeleteRowColumn.value, TableInsertDeleteRowColumn(false, false, 2))
            }
        }
        // Runs after the when block for every click, even one with an unlisted id. On other
        // devices the panel stays open for further edits.
        if (isTablet()) {
            close()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container is passed only for layout parameters, with attachToParent false, because
        // the returned root view is attached by the framework.
        mViewBinding = SlidesTableSettingsLayoutBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewBinding?.insertColumnLeft?.setOnClickListener(mTableButtonListener)
        mViewBinding?.insertColumnRight?.setOnClickListener(mTableButtonListener)
        mViewBinding?.insertRowAbove?.setOnClickListener(mTableButtonListener)
        mViewBinding?.insertRowBelow?.setOnClickListener(mTableButtonListener)
        mViewBinding?.deleteColumn?.setOnClickListener(mTableButtonListener)
        mViewBinding?.deleteRow?.setOnClickListener(mTableButtonListener)
    }

    /**
     * Dismisses this fragment first, then emits DialogClose followed by SettingsClose on the same
     * FragmentEventSubject.
     */
    private fun close() {
        dismiss()
        getKoinScope().get<FragmentEventSubject>(FragmentEventSubject::class).emit(FragmentEvent.DialogClose)
        getKoinScope().get<FragmentEventSubject>(FragmentEventSubject::class).emit(FragmentEvent.SettingsClose)
    }

    companion object {

        /**
         * Tag used when adding the fragment in show(), taken from the class's simple name.
         */
        val TAG: String = SlidesTableSettings::class.java.simpleName

        fun newInstance(): SlidesTableSettings {
            return SlidesTableSettings()
        }

        /**
         * A null manager shows nothing. Each call builds a fresh instance through newInstance().
         */
        fun show(manager: FragmentManager?) {
            manager?.let {
                FragmentUtils.showFragment(
                    it,
                    newInstance(),
                    R.id.fragmentContainer,
                    TAG,
                    false
                )
            }
        }
    }
}
