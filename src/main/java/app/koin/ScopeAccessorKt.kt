package app.koin

import android.content.ComponentCallbacks
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

/**
 * Receivers that are KoinComponent use their own getKoin(); others use GlobalContext.get().
 */
@OptIn(KoinInternalApi::class)
fun ComponentCallbacks.getScope(): Scope =
    when (this) {
        is KoinComponent -> this.getKoin().scopeRegistry.rootScope
        else -> GlobalContext.get().scopeRegistry.rootScope
    }
