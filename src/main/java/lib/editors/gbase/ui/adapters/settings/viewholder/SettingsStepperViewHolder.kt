/*
 * Binds the line spacing stepper row by handing the view to LineSpacingStepperItemBinder, which
 * shows the title and size. Each value the binder reports through its click listener is wrapped in
 * a LineSpacing action and emitted.
 */
package lib.editors.gbase.ui.adapters.settings.viewholder

import android.view.View
import lib.editors.gbase.mvp.models.settings.SettingsStepper
import lib.editors.gbase.rx.TextSettingsSubject
import lib.editors.gbase.ui.binders.setting.LineSpacingStepperItemBinder
import lib.editors.gbase.ui.fragments.common.fragments.property.text.TextSettingsAction
import lib.toolkit.base.ui.adapters.holder.BaseViewHolder as SettingsViewHolder

class SettingsStepperViewHolder(
    view: View,
    private val subject: TextSettingsSubject
) : SettingsViewHolder<SettingsStepper>(view) {

    override fun bind(item: SettingsStepper) {
        // A fresh binder wraps the same view on every bind.
        LineSpacingStepperItemBinder(view).apply {
            setTitle(item.title)
            setSize(item.size)
            setOnClickListener { subject.emit(TextSettingsAction.LineSpacing(it)) }
        }
    }

}
