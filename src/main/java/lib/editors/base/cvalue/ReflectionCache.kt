/*
 * Caches Kotlin reflection results per class so member lookups are done only once. Each getter
 * uses getOrPut on its own map and computes the result on the first request. getConstructorMapping
 * builds on getClassProperties, so asking for a mapping also fills the property cache. clearCache
 * empties all four maps.
 */
package lib.editors.base.cvalue

import java.util.Collections
import java.util.WeakHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KParameter
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor

object ReflectionCache {

    /**
     * Weak keys let an entry go once its KClass is no longer strongly reachable, and the
     * synchronized wrapper guards each single map call.
     */
    private val propertyCache = Collections.synchronizedMap(WeakHashMap<KClass<*>, List<Pair<KProperty1<Any, *>, String>>>(128))
    private val constructorCache = Collections.synchronizedMap(WeakHashMap<KClass<*>, Map<KParameter, KProperty1<out Any, *>?>>(64))
    private val enumAnnotationCache = Collections.synchronizedMap(WeakHashMap<KClass<*>, String?>(32))
    private val enumValuePropertiesCache = Collections.synchronizedMap(WeakHashMap<KClass<*>, KProperty1<Any, *>?>(32))

    /**
     * Clears the caches
     */
    fun clearCache() {
        propertyCache.clear()
        constructorCache.clear()
        enumAnnotationCache.clear()
        enumValuePropertiesCache.clear()
    }

    /**
     * Gets cached properties for a class or computes and caches them if not found
     */
    fun getClassProperties(kClass: KClass<*>): List<Pair<KProperty1<Any, *>, String>> {
        return propertyCache.getOrPut(kClass) {
            // ICValue's own cValue is the object's encoded form, not one of its values.
            kClass.memberProperties.filter { it.returnType.classifier != CValue::class }.map { property ->
                val annotation = property.annotations
                    .filterIsInstance<CValueProperty>()
                    .firstOrNull()

                // For example, @CValueProperty(name = "w") on width gives key "w", while an empty
                // or missing name gives "width".
                val key = annotation?.name?.takeIf { it.isNotEmpty() } ?: property.name
                @Suppress("UNCHECKED_CAST")
                val typedProperty = property as KProperty1<Any, *>
                typedProperty to key
            }
        }
    }

    /**
     * Gets cached constructor parameter mapping to properties
     */
    fun getConstructorMapping(kClass: KClass<*>): Map<KParameter, KProperty1<out Any, *>?> {
        return constructorCache.getOrPut(kClass) {
            // An exception thrown inside getOrPut stores nothing, so every call for such a class
            // throws again.
            val constructor = kClass.primaryConstructor
                ?: throw IllegalArgumentException("Data class must have a primary constructor")

            // Matching uses the Kotlin property name, not the key. A parameter maps to null when
            // no property has its name or that property is typed CValue.
            val properties = getClassProperties(kClass).map { it.first }
            constructor.parameters.associateWith { param ->
                properties.find { it.name == param.name }
            }
        }
    }

    /**
     * Gets cached enum value property
     */
    @Suppress("UNCHECKED_CAST")
    fun getEnumValueProperty(kClass: KClass<*>): KProperty1<Any, *>? {
        return enumValuePropertiesCache.getOrPut(kClass) {
            // getOrPut treats a stored null as absent, so a class with no "value" property is
            // scanned again on each call.
            kClass.memberProperties.find { it.name == "value" } as KProperty1<Any, *>?
        }
    }

    fun getEnumValueType(kClass: KClass<*>): String {
        // A class without a CValueEnum annotation gives "ordinal", and that result is looked up
        // again on each call.
        return enumAnnotationCache.getOrPut(kClass) {
            kClass.annotations
                .filterIsInstance<CValueEnum>()
                .firstOrNull()
                ?.valueType
        } ?: "ordinal"
    }
}
