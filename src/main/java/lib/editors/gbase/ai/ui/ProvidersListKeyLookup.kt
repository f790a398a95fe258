/*
 * Turns a list index into a key by applying key to items[index]; an out-of-range index throws.
 */
package lib.editors.gbase.ai.ui

import kotlin.jvm.internal.Lambda

class ProvidersListKeyLookup(
  private val key: Function1<Any?, Any>,
  private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {
  override fun invoke(it: Int): Any? {
    val item = items[it]
    return key(item)
  }
}
