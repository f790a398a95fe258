/*
 * Content-type function that returns null for every item it receives.
 */
package lib.editors.gbase.ai.ui

import kotlin.jvm.internal.Lambda

object ProvidersListDefaultContentType : Lambda<Void?>(1), Function1<Any?, Void?> {
  override fun invoke(it: Any?): Void? = null
}
