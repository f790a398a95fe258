package app.koin

import android.content.ComponentCallbacks

/**
 * Receivers that are kt.a_2 use their own getKoin(); others use lt.b_2.get().
 */
val ComponentCallbacks.scope: yt.b_2
    get() = when (this) {
        is kt.a_2 -> this.getKoin().j().g()
        else -> lt.b_2.get().j().g()
    }
