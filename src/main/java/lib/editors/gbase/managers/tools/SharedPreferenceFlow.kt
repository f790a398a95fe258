package lib.editors.gbase.managers.tools

import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.koin.core.context.GlobalContext

/**
 * The value stored under [key] in the editor's preferences (the [EditorsPreferenceTool] in Koin):
 * the current value on collection, then each change. An unset key emits nothing.
 */
fun <T> sharedPreferenceFlow(key: String): ReadOnlyProperty<Any?, Flow<T>> = object : ReadOnlyProperty<Any?, Flow<T>> {

    private val flow: Flow<T> by lazy {
        val preferenceTool = GlobalContext.get().get<EditorsPreferenceTool>()
        callbackFlow {
            preferenceTool.get<T>(key)?.let { send(it) }
            val listener = OnSharedPreferenceChangeListener { _, changed ->
                if (changed == key) preferenceTool.get<T>(key)?.let { trySend(it) }
            }
            preferenceTool.registerChangeListener(listener)
            awaitClose { preferenceTool.unregisterChangeListener(listener) }
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Flow<T> = flow
}
