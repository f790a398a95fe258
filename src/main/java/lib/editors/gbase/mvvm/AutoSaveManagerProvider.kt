/*
 * Resolves an AutoSaveManager from Koin each time it is invoked, using the stored qualifier and
 * parameters. Callers can hold it as a plain zero-argument function, and getOrNull gives them null
 * instead of an exception when no manager is registered.
 */
package lib.editors.gbase.mvvm

import lib.editors.gbase.managers.tools.AutoSaveManager
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AutoSaveManagerProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AutoSaveManager?> {

    override fun invoke(): AutoSaveManager? {
        return koinComponent.getKoin().getOrNull<AutoSaveManager>(
            AutoSaveManager::class,
            qualifier,
            parameters
        )
    }
}
