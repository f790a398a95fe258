/*
 * Resolves a CommentsSubject from Koin each time it is invoked, using the stored qualifier and
 * parameters. getOrNull returns null rather than throwing when no subject is registered, so
 * callers must handle a missing subject.
 */
package lib.editors.gbase.mvvm

import lib.editors.gbase.rx.CommentsSubject
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CommentsSubjectProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<CommentsSubject?> {

    override fun invoke(): CommentsSubject? {
        return koinComponent.getKoin().getOrNull<CommentsSubject>(
            CommentsSubject::class,
            qualifier,
            parameters
        )
    }
}
