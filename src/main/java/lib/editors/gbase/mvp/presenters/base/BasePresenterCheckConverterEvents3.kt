/*
 * Sets the presenter's document converter flag isSetAssets to true whenever it is called.
 */
package lib.editors.gbase.mvp.presenters.base

import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName", "SpellCheckingInspection")
private suspend fun BasePresenter<*>.BasePresenterCheckConverterEvents3(scope: CoroutineScope) {
    documentConverter.isSetAssets = true
}
