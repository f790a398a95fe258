package app.koin

import android.content.ComponentCallbacks

/**
 * Receivers that are kt.a_2 use their own getKoin(); others use lt.b_2.get().
 */
val ComponentCallbacks.koinInstance: jt.a_2
    get() = when (this) {
        is kt.a_2 -> this.getKoin()
        else -> lt.b_2.get()
    }
