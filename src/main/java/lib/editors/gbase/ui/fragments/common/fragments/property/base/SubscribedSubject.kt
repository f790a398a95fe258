package lib.editors.gbase.ui.fragments.common.fragments.property.base

import lib.editors.gbase.rx.BaseFlowSubject

/** A subscription made by a property fragment, kept so it can be removed by tag when the view goes. */
class SubscribedSubject<S>(
    val subject: BaseFlowSubject<S>,
    val tag: String,
    val onUpdate: (S) -> Unit
)
