package app.koin

import android.content.ComponentCallbacks
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Receivers that are KoinComponent use their own getKoin(); others use GlobalContext.get().
 */
val ComponentCallbacks.koinInstance: Koin
    get() = when (this) {
        is KoinComponent -> this.getKoin()
        else -> GlobalContext.get()
    }
