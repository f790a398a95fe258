/*
 * Resolves a MessageSubject from Koin each time it is invoked, using the stored qualifier and
 * parameters. getOrNull returns null rather than throwing when no subject is registered.
 */
package lib.editors.gbase.mvvm

import lib.editors.gbase.rx.MessageSubject
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MessageSubjectProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<MessageSubject?> {

    override fun invoke(): MessageSubject? {
        return koinComponent.getKoin().getOrNull<MessageSubject>(
            MessageSubject::class,
            qualifier,
            parameters
        )
    }
}
