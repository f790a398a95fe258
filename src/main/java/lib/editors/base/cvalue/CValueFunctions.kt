package lib.editors.base.cvalue

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

// Receiver-less forms of the conversions in CValueExtAnnotation.kt and Native.kt.

fun <T> convertListToCValue(list: List<T>): CValue = list.convertListToCValue()

fun convertEnumToCValue(value: Enum<*>): CValue = value.convertEnumToCValue()

fun convertAnnotatedObjectToCValue(value: Any): CValue = value.convertAnnotatedObjectToCValue()

fun convertDataClassToCValue(value: Any): CValue = value.convertDataClassToCValue()

fun <T : Any> fromCValue(value: CValue, kClass: KClass<T>): T? = value.fromCValue<T>(kClass)

fun fromCValue(value: CValue, kType: KType): Any? = value.fromCValue(kType)

fun getParameter(value: CValue, index: Int, kType: KType): Any? = value.getParameter(index, kType)

/** Null or undefined give null when T is nullable; anything else converts as T. */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> CValue.fromCValue(): T =
    (if ((isNull() || isUndefined()) && null is T) null else fromCValue(typeOf<T>())) as T

@JvmName("fromCValueOf")
inline fun <reified T> fromCValue(value: CValue): T = value.fromCValue<T>()
