package lib.editors.base.cvalue

/** Marks a class whose properties are converted to and from CValue objects by reflection. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class CValueObject

/** How an enum is written as a CValue: "value" (its value property), "name" or "ordinal". */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class CValueEnum(val valueType: String = "value")

/** The CValue key of a property, when it differs from the property name. */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class CValueProperty(val name: String = "")
