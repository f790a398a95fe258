/*
 * Exposes the app container's debug info as a string on DefaultLazyMode.
 */
package app.debug

import container.AppContainer

val DefaultLazyMode.debugInfo: String
    get() = AppContainer.instance.debugInfo().toString()
