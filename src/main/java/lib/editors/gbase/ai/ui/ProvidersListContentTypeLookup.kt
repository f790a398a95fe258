/*
 * Maps an index to the content type of items[index]; an out-of-range index throws.
 */
package lib.editors.gbase.ai.ui

import kotlin.jvm.internal.Lambda

class ProvidersListContentTypeLookup(
  private val contentType: Function1<Any?, Any?>,
  private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {
  override fun invoke(index: Int): Any? {
    val item = items[index]
    return contentType(item)
  }
}
