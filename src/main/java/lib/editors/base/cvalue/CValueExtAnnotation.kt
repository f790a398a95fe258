package lib.editors.base.cvalue

import android.graphics.Bitmap
import android.util.Log
import kotlin.reflect.KClass
import kotlin.reflect.KParameter
import kotlin.reflect.KType
import kotlin.reflect.full.findAnnotation
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor

/**
 * Converts a CValue to the corresponding Kotlin enum instance.
 *
 * This function uses the @CValueEnum annotation to determine how to match
 * the CValue to an enum constant. The conversion strategy can be:
 *
 * - "ordinal": Match by enum position (default)
 * - "name": Match by enum constant name (String)
 * - "value": Match by custom value property defined in the enum
 *
 * @param enumClass The KClass of the target enum type
 * @return The matching enum instance
 * @throws IllegalArgumentException if no matching enum is found
 */
internal fun convertCValueToEnum(cValue: CValue, enumClass: KClass<*>): Any? {
    val enumAnnotation = enumClass.findAnnotation<CValueEnum>()
    // Without @CValueEnum, or with an unrecognised valueType, constants are matched by ordinal.
    val valueType = enumAnnotation?.valueType ?: "ordinal"
    val enumConstants = enumClass.java.enumConstants as Array<Any>

    return when (valueType) {
        "name" -> findEnumByName(cValue.toString(), enumConstants)
        "value" -> findEnumByValue(cValue, enumClass, enumConstants)
        else -> findEnumByOrdinal(cValue.toInt(), enumConstants)
    }
}

/**
 * Converts a CValue to a Kotlin type based on the type information.
 *
 * This helper function is crucial for converting nested types within data classes,
 * especially container types like Lists that contain custom types.
 *
 * @param cValue The CValue to convert
 * @param type The KType representing the target Kotlin type
 * @return The converted value as Any?
 * @throws IllegalArgumentException if the type is not supported
 */
fun convertCValueToKotlinType(cValue: CValue, type: KType): Any? {
    return when (val classifier = type.classifier) {
        // Only Boolean gets null handling in this function. Calls from toDataClassHelper have
        // already turned null or undefined into null for nullable parameters.
        Boolean::class -> {
            // Handle nullable Boolean specially
            if (type.isMarkedNullable && (cValue.isNull() || cValue.isUndefined())) {
                null
            } else {
                cValue.toBoolean()
            }
        }
        Int::class -> cValue.toInt()
        Double::class -> cValue.toDouble()
        // The value is read as double and narrowed, so precision beyond Float is lost.
        Float::class -> cValue.toDouble().toFloat()
        String::class -> cValue.toString()

        // Elements go through toKotlinValue, so a null element becomes null only when the element
        // type is nullable. A star-projected List<*> has no element type, and the !! below throws.
        List::class -> {
            // For Lists, we need to handle the element type
            // First, check if the CValue is an array
            if (!cValue.isArray()) {
                throw IllegalArgumentException("Expected an array")
            }

            // Get the element type
            val elementType = type.arguments[0].type!!

            // Convert each element using this generic function
            val size = cValue.count()
            (0 until size).map { index ->
                cValue.getAt(index).use { element ->
                    element.toKotlinValue(elementType)
                }
            }
        }

        Bitmap::class -> cValue.toBitmap()
        // A null or undefined value gives Unit, not null.
        Any::class -> cValue.toAnyValue()

        else -> return handleComplexTypes(cValue, type)
    }
}

/**
 * Handles complex types that require special treatment
 */
fun handleComplexTypes(cValue: CValue, type: KType): Any? {
    // Get class for nested types
    val kClass = type.classifier as? KClass<*>
        ?: throw IllegalArgumentException("Unsupported type: $type")

    // Handle enum types
    if (kClass.java.isEnum) {
        return convertCValueToEnum(cValue, kClass)
    }

    // Handle data classes
    if (kClass.isData) {
        // Special case for null values
        if (cValue.isObject() || cValue.isNull()) {
            // A null value for a non-nullable data class goes on to toDataClassHelper, which
            // rejects it because it is not an object.
            if (cValue.isNull() && type.isMarkedNullable) {
                return null
            }
            return cValue.toDataClassHelper<Any>(kClass)
        }
        throw IllegalArgumentException("Expected object value for data class")
    }

    throw IllegalArgumentException("Unsupported nested type: $kClass")
}

/**
 * Finds an enum constant by its ordinal (position).
 */
fun <T : Any> findEnumByOrdinal(ordinal: Int, enumConstants: Array<T>): T {
    // Ensure ordinal is within bounds
    val safeOrdinal = ordinal.coerceAtLeast(0).coerceAtMost(enumConstants.size - 1)
    // Out-of-range ordinals clamp to the ends: -1 gives index 0, and 7 with three constants gives
    // index 2. An enum with no constants gives -1, and the access throws.
    return enumConstants[safeOrdinal]
}

/**
 * Finds an enum constant by its name.
 */
fun <T : Any> findEnumByName(name: String, enumConstants: Array<T>): T {
    // The match is exact and case-sensitive on the constant's declared name.
    return enumConstants.find { (it as Enum<*>).name == name }
        ?: throw IllegalArgumentException("No enum constant with name '$name'")
}

/**
 * Finds an enum constant by its value property.
 */
fun <T : Any> findEnumByValue(
    cValue: CValue,
    enumClass: KClass<*>,
    enumConstants: Array<T>
): T {
    // Try to match by the appropriate type based on the CValue
    return when {
        // Int is tested before Double, so an integer value is matched only against Int value
        // properties. Any other kind of value falls back to the first constant.
        cValue.isInt() -> findEnumByIntValue(cValue.toInt(), enumClass, enumConstants)
        cValue.isString() -> findEnumByStringValue(cValue.toString(), enumClass, enumConstants)
        cValue.isDouble() -> findEnumByDoubleValue(cValue.toDouble(), enumClass, enumConstants)
        cValue.isBoolean() -> findEnumByBooleanValue(cValue.toBoolean(), enumClass, enumConstants)
        else -> findEnumByOrdinal(0, enumConstants) // Fallback to first enum
    }
}

/**
 * Helper function to find an enum by its Int value property.
 */
fun <T : Any> findEnumByIntValue(
    value: Int,
    enumClass: KClass<*>,
    enumConstants: Array<T>
): T {
    // The property must be named "value". Any exception while reading it counts as a non-match for
    // that constant.
    return enumConstants.firstOrNull { enumValue ->
        try {
            // Read the property named "value"
            val valueProperty = enumClass.memberProperties.find { prop -> prop.name == "value" }
            val enumValueProperty = valueProperty?.getter?.call(enumValue)
            enumValueProperty is Int && enumValueProperty == value
        } catch (e: Exception) {
            false
        }
    } ?: run {
        // Fallback to using value as ordinal
        val index = value.coerceAtLeast(0).coerceAtMost(enumConstants.size - 1)
        // The index is already clamped, so this fails only when the enum has no constants. For
        // example, 10 with three constants gives index 2.
        require(index in enumConstants.indices) { "No enum with value $value in ${enumClass.simpleName}" }
        enumConstants[index]
    }
}

/**
 * Helper function to find an enum by its String value property.
 */
fun <T : Any> findEnumByStringValue(
    value: String,
    enumClass: KClass<*>,
    enumConstants: Array<T>
): T {
    return enumConstants.firstOrNull { enumValue ->
        try {
            val valueProperty = enumClass.memberProperties.find { prop -> prop.name == "value" }
            val enumValueProperty = valueProperty?.getter?.call(enumValue)
            enumValueProperty is String && enumValueProperty == value
        } catch (e: Exception) {
            false
        }
    } ?: run {
        // Fallback to first enum
        require(enumConstants.isNotEmpty()) { "No enum with value $value in ${enumClass.simpleName}" }
        // With no match, the first constant is returned rather than an error.
        enumConstants[0]
    }
}

/**
 * Helper function to find an enum by its Double value property.
 */
fun <T : Any> findEnumByDoubleValue(
    value: Double,
    enumClass: KClass<*>,
    enumConstants: Array<T>
): T {
    return enumConstants.firstOrNull { enumValue ->
        try {
            val valueProperty = enumClass.memberProperties.find { prop -> prop.name == "value" }
            val enumValueProperty = valueProperty?.getter?.call(enumValue)
            enumValueProperty is Double && enumValueProperty == value
        } catch (e: Exception) {
            false
        }
    } ?: run {
        // Fallback to using value as ordinal
        val index = value.toInt().coerceAtLeast(0)
        // The double is truncated toward zero and raised to at least 0, but not clamped at the
        // top. For example, 2.7 gives index 2, and 5.0 with three constants fails this check.
        require(index in enumConstants.indices) { "No enum with value $value in ${enumClass.simpleName}" }
        enumConstants[index]
    }
}

/**
 * Helper function to find an enum by its Boolean value property.
 */
fun <T : Any> findEnumByBooleanValue(
    value: Boolean,
    enumClass: KClass<*>,
    enumConstants: Array<T>
): T {
    // The property is looked up once for all constants. If it is null, nothing matches and the
    // first constant is returned.
    val enumValueProperty = ReflectionCache.getEnumValueProperty(enumClass)
    return enumConstants.firstOrNull { enumValue ->
        try {
            val propertyValue = enumValueProperty?.get(enumValue)
            propertyValue is Boolean && propertyValue == value
        } catch (e: Exception) {
            false
        }
    } ?: run {
        // Fallback to first enum
        require(enumConstants.isNotEmpty()) { "No enum with value $value in ${enumClass.simpleName}" }
        enumConstants[0]
    }
}

/**
 * Extension function to convert an entire @CValueObject annotated class to a CValue
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> T.convertAnnotatedObjectToCValue(): CValue {
    val objectValue = CValue.createObject()

    // Each pair holds the property and the key it is written under. The nested CValue is closed
    // after setProperty, and the returned object belongs to the caller.
    for ((prop, convertedKey) in ReflectionCache.getClassProperties(this::class)) {

        val value = prop.get(this)                 // T is the receiver.

        val nestedValue = value.toCValueInternal()
        nestedValue.use {
            objectValue.setProperty(convertedKey, it) // method on CValue
        }
    }

    return objectValue
}

/**
 * Extension function to convert a standard data class to a CValue
 * (for classes that aren't annotated with @CValueObject)
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> T.convertDataClassToCValue(): CValue {
    val objectValue = CValue.createObject()

    // This does the same work as convertAnnotatedObjectToCValue. Only the warning logged by
    // toCValue tells the two paths apart.
    for ((prop, convertedKey) in ReflectionCache.getClassProperties(this::class)) {
        val value = prop.get(this)
        value.toCValueInternal().use { objectValue.setProperty(convertedKey, it) }
    }
    return objectValue
}


/**
 * Extension function to convert a Kotlin list to a CValue.
 */
internal fun List<*>.convertListToCValue(): CValue {
    val size = this.size
    // The array is created at its final size, and each slot is filled by index in list order.
    val listValue = CValue.createArray(size)

    for ((index, item) in this.withIndex()) {
        item.toCValueInternal().use { listValue.setAt(index, it) }
    }
    return listValue
}

/**
 * Extension function to convert a Kotlin enum to a CValue based on the annotation specification.
 */
fun Enum<*>.convertEnumToCValue(): CValue {
    // Check if the enum is annotated to use a specific value type
    val valueType = ReflectionCache.getEnumValueType(this::class)
    // This is the inverse of convertCValueToEnum: "name" writes the constant name, "value" writes
    // the value property, and anything else writes the ordinal.
    return when (valueType) {
        "name" -> CValue.fromString(this.name)
        "value" -> this.tryConvertEnumWithValueProperty()
        else -> CValue.fromInt(this.ordinal) // Default to using ordinal value
    }
}

/**
 * Attempts to convert an enum that has a custom value property.
 */
fun Enum<*>.tryConvertEnumWithValueProperty(): CValue {
    try {
        // Get the value property through reflection
        val valueProperty = this::class.memberProperties.find { prop ->
            prop.name == "value"
        }

        // If there is no "value" property or its getter returns null, the ordinal is written
        // instead.
        val value = valueProperty?.getter?.call(this) ?: return CValue.fromInt(this.ordinal)
        // Float is widened to double. Types other than those listed are written as their
        // toString() text.
        return when (value) {
            is Int -> CValue.fromInt(value)
            is String -> CValue.fromString(value)
            is Double -> CValue.fromDouble(value)
            is Float -> CValue.fromDouble(value.toDouble())
            is Boolean -> CValue.fromBoolean(value)
            else -> {
                // Convert any other type to string
                CValue.fromString(value.toString())
            }
        }
    } catch (e: Exception) {
        // Fallback to ordinal if anything fails
        return CValue.fromInt(this.ordinal)
    }
}


/**
 * Extension function to convert any Kotlin object to a CValue.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> T.toCValue(): CValue {
    return when (this) {
        is Boolean -> CValue.fromBoolean(this)
        is Int -> CValue.fromInt(this)
        is Double -> CValue.fromDouble(this)
        is Float -> CValue.fromDouble(this.toDouble())
        is String -> CValue.fromString(this)
        is Bitmap -> CValue.fromBitmap(this)
        is List<*> -> this.convertListToCValue()
        is Enum<*> -> this.convertEnumToCValue()
        else -> {
            // Use the same annotation check for data classes and regular classes
            val isCValueObject = this::class.findAnnotation<CValueObject>() != null

            // The annotation is checked before isData, so an annotated data class takes the
            // annotated path and logs no warning.
            if (isCValueObject) {
                // If annotated, use the reflection-based conversion
                // (whether it's a data class or regular class)
                this.convertAnnotatedObjectToCValue()
            } else if (this::class.isData) {
                // For data classes without the annotation, just log a warning
                // but still attempt conversion
                Log.w("CVALUE", "Data class ${this::class.simpleName} is missing @CValueObject annotation")
                this.convertDataClassToCValue()
            } else {
                // Not a data class and not annotated - throw exception
                throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
            }
        }
    }
}

/**
 * Internal function to convert a nullable value to a CValue.
 * Apart from primitives, bitmaps, lists and enums only data classes are accepted.
 */
@Suppress("UNCHECKED_CAST")
internal fun Any?.toCValueInternal(): CValue {
    if (this == null) return CValue.createNull()

    return when (this) {
        is Boolean -> CValue.fromBoolean(this)
        is Int -> CValue.fromInt(this)
        is Double -> CValue.fromDouble(this)
        is Float -> CValue.fromDouble(this.toDouble())
        is String -> CValue.fromString(this)
        is Bitmap -> CValue.fromBitmap(this)
        is List<*> -> this.convertListToCValue()
        is Enum<*> -> this.convertEnumToCValue()
        else -> {
            // Non-data classes are rejected here even when annotated with @CValueObject, so such
            // objects convert only at the top level through toCValue, not as nested values.
            if (!this::class.isData) {
                throw IllegalArgumentException("Unsupported type: ${this::class}")
            }
            this.toCValue()
        }
    }
}

/**
 * Extension function to convert any CValue to a Kotlin type.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> CValue.fromCValue(kClass: KClass<out T>): T {
    // Every failure, including ones from enum and data-class conversion, is rethrown as
    // IllegalArgumentException with the original as its cause.
    try {
        val value: Any? = when (kClass) {
            Int::class -> this.toInt()
            Double::class -> this.toDouble()
            // The value is read as double and narrowed to Float.
            Float::class -> this.toDouble().toFloat()
            Boolean::class -> this.toBoolean()
            String::class -> this.toString()
            Bitmap::class -> this.toBitmap()
            // Unit::class needs no data, so the CValue is not read.
            Unit::class -> Unit
            Any::class -> this.toAnyValue()
            else -> {
                // Check if the class is an enum
                if (kClass.java.isEnum) {
                    return convertCValueToEnum(this, kClass) as T
                } else if (kClass.isData) {
                    // Use the shared helper function for consistency
                    this.toDataClassHelper<Any?>(kClass)
                } else throw IllegalArgumentException("Unsupported type for conversion: ${kClass.simpleName}")
            }
        }
        // The cast is unchecked. For a generic T the mismatch surfaces only where the caller uses
        // the value.
        return value as T
    } catch (e: Exception) {
        throw IllegalArgumentException("Failed to convert CValue to ${kClass.simpleName}", e)
    }
}

// Utility function to extract data elements and convert to a class type
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> CValue.to(): T {
    // The receiver is closed once conversion finishes, so the CValue passed to to(), toList() or
    // toMap() must not be used afterwards.
    return this.use {
        fromCValue<T>(T::class)
    }
}

/**
 * Extension function to convert a CValue to a List<T>
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> CValue.toList(): List<T> {
    return this.use {
        when (T::class) {
            // The element types listed here are read directly. Any other T goes through fromCValue
            // per element, so it must be an enum, a data class, or Unit or Any.
            Int::class -> this.toIntList() as List<T>
            Double::class -> this.toDoubleList() as List<T>
            Float::class -> this.toFloatList() as List<T>
            Boolean::class -> this.toBooleanList() as List<T>
            String::class -> this.toStringList() as List<T>
            // toBitmapList returns List<Bitmap?>, so this unchecked cast can produce a list that
            // holds nulls.
            Bitmap::class -> this.toBitmapList() as List<T>

            // Default case for objects and other types
            else -> {
                if (!this.isArray()) {
                    throw IllegalArgumentException("Expected array value for object list")
                }

                List(this.count()) { i ->
                    this.getAt(i).use { element ->
                        element.fromCValue<T>(T::class)
                    }
                }
            }
        }
    }
}

/**
 * Keys are property-name strings cast to K without a check, because K is not reified. A wrong K
 * fails only when a key is used.
 */
@Suppress("UNCHECKED_CAST")
inline fun <K, reified V : Any> CValue.toMap(): Map<K, V> {
    return this.use {
        if (!this.isObject()) {
            throw IllegalArgumentException("Expected object value for map conversion")
        }

        val propertyNames = this.getPropertyNames()
        // mutableMapOf keeps insertion order, so entries follow the order of getPropertyNames().
        val resultMap = mutableMapOf<K, V>()

        for (key in propertyNames) {
            val cValueProperty = this.getProperty(key)
            cValueProperty.use { property ->
                val value = property.fromCValue<V>(V::class)
                resultMap[key as K] = value
            }
        }

        resultMap
    }
}


/**
 * Extension function to convert a CValue array to a Kotlin List<Int>.
 *
 * @return A list of Int values
 */
fun CValue.toIntList(): List<Int> {
    // Check if the CValue is an array
    if (!this.isArray()) {
        throw IllegalArgumentException("Expected array value for integer list")
    }

    // Get the size of the array
    val size = this.count()

    // Convert each element to Int
    val intList = mutableListOf<Int>()
    // The receiver is not closed here, and each element handle is closed after reading.
    for (i in 0 until size) {
        this.getAt(i).use { element ->
            intList.add(element.toInt())
        }
    }

    return intList
}

/**
 * Extension function to convert a CValue array to a Kotlin List<String>.
 *
 * @return A list of String values
 */
fun CValue.toStringList(): List<String> {
    // Check if the CValue is an array
    if (!this.isArray()) {
        throw IllegalArgumentException("Expected array value for string list")
    }

    // Get the size of the array
    val size = this.count()

    // Convert each element to String
    val stringList = mutableListOf<String>()
    for (i in 0 until size) {
        this.getAt(i).use { element ->
            stringList.add(element.toString())
        }
    }

    return stringList
}

/**
 * Extension function to convert a CValue array to a Kotlin List<Double>.
 *
 * @return A list of Double values
 */
fun CValue.toDoubleList(): List<Double> {
    // Check if the CValue is an array
    if (!this.isArray()) {
        throw IllegalArgumentException("Expected array value for double list")
    }

    // Get the size of the array
    val size = this.count()

    // Convert each element to Double
    val doubleList = mutableListOf<Double>()
    for (i in 0 until size) {
        this.getAt(i).use { element ->
            doubleList.add(element.toDouble())
        }
    }

    return doubleList
}

/**
 * Extension function to convert a CValue array to a Kotlin List<Float>.
 *
 * @return A list of Float values
 */
fun CValue.toFloatList(): List<Float> {
    // Check if the CValue is an array
    if (!this.isArray()) {
        throw IllegalArgumentException("Expected array value for float list")
    }

    // Get the size of the array
    val size = this.count()

    // Convert each element to Float
    val floatList = mutableListOf<Float>()
    for (i in 0 until size) {
        this.getAt(i).use { element ->
            floatList.add(element.toDouble().toFloat())
        }
    }

    return floatList
}

/**
 * Extension function to convert a CValue array to a Kotlin List<Boolean>.
 *
 * @return A list of Boolean values
 */
fun CValue.toBooleanList(): List<Boolean> {
    // Check if the CValue is an array
    if (!this.isArray()) {
        throw IllegalArgumentException("Expected array value for boolean list")
    }

    // Get the size of the array
    val size = this.count()

    // Convert each element to Boolean
    val booleanList = mutableListOf<Boolean>()
    for (i in 0 until size) {
        this.getAt(i).use { element ->
            booleanList.add(element.toBoolean())
        }
    }

    return booleanList
}

/**
 * Extension function to convert a CValue array to a Kotlin List<Bitmap>.
 *
 * @return A list of Bitmap values
 */
fun CValue.toBitmapList(): List<Bitmap?> {
    // Check if the CValue is an array
    if (!this.isArray()) {
        throw IllegalArgumentException("Expected array value for bitmap list")
    }

    // Get the size of the array
    val size = this.count()

    // Convert each element to Bitmap, keeping missing elements as null
    val bitmapList = mutableListOf<Bitmap?>()
    for (i in 0 until size) {
        val element = this.getAt(i)
        // Missing elements are kept as null so list indices still match array indices.
        if (element != null) {
            element.use { bitmapList.add(it.toBitmap()) }
        } else {
            bitmapList.add(null)
        }
    }

    return bitmapList
}

/**
 * Extension function to convert a CValue array to a Kotlin List of custom objects.
 *
 * @param T The type of objects in the list
 * @return A list of objects of type T
 */
inline fun <reified T : Any> CValue.toObjectList(): List<T> {
    // Check if the CValue is an array
    if (!this.isArray()) {
        throw IllegalArgumentException("Expected array value for object list")
    }

    // Get the size of the array
    val size = this.count()

    // Convert each element to the object type
    val objectList = mutableListOf<T>()
    // Unlike toList(), this leaves the receiver open and closes only each element handle, so the
    // caller still owns the array.
    for (i in 0 until size) {
        this.getAt(i).use { element ->
            objectList.add(element.fromCValue<T>(T::class))
        }
    }

    return objectList
}

/**
 * Extension function to convert a CValue object to a Kotlin data class.
 * This method is designed to use kotlin reflection features, especially the callBy method
 *
 * @param T The target data class type
 * @return An instance of the data class T
 * @throws IllegalArgumentException if the conversion fails
 */
@Suppress("UNCHECKED_CAST")
fun <T> CValue.toDataClassHelper(kClass: KClass<*>): T {
    // Ensure the target type is a data class
    if (!kClass.isData) {
        throw IllegalArgumentException("Target type must be a data class")
    }

    // Ensure the CValue is an object
    if (!this.isObject()) {
        throw IllegalArgumentException("Expected object value for data class conversion")
    }

    // Get the primary constructor of the data class
    val constructor = kClass.primaryConstructor
        ?: throw IllegalStateException("Data class must have a primary constructor")

    // The mapping links constructor parameters to properties. A parameter's key name comes from
    // its mapped property's annotation.
    val constructorMapping = ReflectionCache.getConstructorMapping(kClass)

    // Create a map of parameters to values
    val propertyValues = mutableMapOf<KParameter, Any?>()

    // Process each constructor parameter
    for (parameter in constructor.parameters) {
        // Parameters with no mapped property are left out of the map, so callBy uses their default
        // value, and one without a default makes callBy throw.
        val prop = constructorMapping[parameter] ?: continue

        // The key name comes from the property's @CValueProperty annotation, else the parameter name
        val propertyName =
            prop.findAnnotation<CValueProperty>()?.name?.takeIf { it.isNotEmpty() }
                ?: parameter.name!!

        this.getProperty(propertyName).use { value ->
            val finalValue = if (parameter.type.isMarkedNullable &&
                (value.isNull() || value.isUndefined())
            ) {
                null
            } else {
                convertCValueToKotlinType(value, parameter.type)
            }

            propertyValues[parameter] = finalValue
        }
    }

    // Keys in the map are exactly the parameters that had a mapped property. Any that were skipped
    // rely on defaults.
    return constructor.callBy(propertyValues) as T
}

/**
 * Extension function to convert a CValue to the appropriate Any? type
 * based on the CValue's runtime type.
 */
fun CValue.toAnyValue(): Any? {
    return when {
        // Null and undefined both become Unit rather than null, so a null entry inside an array or
        // object also shows up as Unit.
        this.isNull() -> Unit
        this.isUndefined() -> Unit
        this.isBoolean() -> this.toBoolean()
        // Int is tested before Double, so integer values stay Int.
        this.isInt() -> this.toInt()
        this.isDouble() -> this.toDouble()
        this.isString() -> this.toString()
        // Arrays become List<Any?> and objects become Map<String, Any?>, recursively. Each element
        // handle is closed once converted.
        this.isArray() -> {
            val size = this.count()
            (0 until size).map { index ->
                this.getAt(index).use { item -> item.toAnyValue() }
            }
        }

        this.isObject() -> {
            val propertyNames = this.getPropertyNames()
            val resultMap = mutableMapOf<String, Any?>()

            propertyNames.forEach { key ->
                this.getProperty(key).use { property ->
                    resultMap[key] = property.toAnyValue()
                }
            }

            resultMap
        }

        else -> throw IllegalArgumentException("Cannot convert CValue to Any: unknown CValue kind")
    }
}

/**
 * Generic helper function to convert a CValue to the specified Kotlin type.
 */
fun CValue.toKotlinValue(type: KType): Any? {
    // Only isNull is checked here, so an undefined value for a nullable type goes on to the type
    // conversion below.
    if (this.isNull() && type.isMarkedNullable) return null

    return when (val classifier = type.classifier) {
        Boolean::class -> this.toBoolean()
        Int::class -> this.toInt()
        Double::class -> this.toDouble()
        Float::class -> this.toDouble().toFloat()
        String::class -> this.toString()
        Bitmap::class -> this.toBitmap()
        List::class -> convertCValueToList(this, type)
        Any::class -> this.toAnyValue()
        else -> {
            // Handle enums and data classes
            if (classifier is KClass<*>) {
                if (classifier.java.isEnum) {
                    return convertCValueToEnum(this, classifier)
                } else if (classifier.isData) {
                    return this.toDataClassHelper<Any>(classifier)
                }
            }
            throw IllegalArgumentException("Unsupported type: $type")
        }
    }
}

/**
 * The list check comes first because a KClass loses the element type that convertCValueToList
 * needs. The nullability of kType is not consulted on this path.
 */
fun CValue.fromCValue(kType: KType): Any? {
    val classifier = kType.classifier as? KClass<*>
        ?: throw IllegalArgumentException("Unsupported type: $kType")

    // Special handling for lists
    if (classifier == List::class) {
        return convertCValueToList(this, kType)
    }

    // For all other types, use the KClass version
    return fromCValue<Any>(classifier)
}

/**
 * Converts a CValue to a list, handling the element type correctly.
 */
fun convertCValueToList(cValue: CValue, listType: KType): List<*> {
    // Check if the CValue is an array
    if (!cValue.isArray()) {
        // The element type is read only after this check, so non-arrays fail here first. A
        // star-projected element type then fails on the !! below.
        throw IllegalArgumentException("Expected an array")
    }

    // Get the element type from the list's type arguments
    val elementType = listType.arguments[0].type!!

    // Get the size of the array
    val size = cValue.count()

    // Convert each element using our generic conversion function
    return (0 until size).map { index ->
        cValue.getAt(index).use { element ->
            element.toKotlinValue(elementType)
        }
    }
}
