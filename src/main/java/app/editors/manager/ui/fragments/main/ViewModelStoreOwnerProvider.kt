/*
 * Wraps an owner producer as a function type and calls the producer again on each invocation.
 */
package app.editors.manager.ui.fragments.main

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner =
        ownerProducer()
}
