/*
 * Resolves a ContextMenuSubject from Koin each time it is invoked, and gets null when none is
 * registered.
 */
package lib.editors.gbase.mvvm

import lib.editors.gbase.rx.ContextMenuSubject
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ContextMenuSubjectProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ContextMenuSubject<*>?> {

    /**
     * The lookup goes by the raw ContextMenuSubject class, so whatever type argument was
     * registered comes back as a star-projected subject.
     */
    override fun invoke(): ContextMenuSubject<*>? {
        return koinComponent.getKoin().getOrNull<ContextMenuSubject<*>>(
            ContextMenuSubject::class,
            qualifier,
            parameters
        )
    }
}
