/*
 * Converts a selection description between a Kotlin data class and a CValue object, in both
 * directions. The cValue getter writes nine fixed keys, from "Type" to "Slide", and chooses a
 * converter for each non-null field by reflecting on that field's class. fromCValue reads the same
 * nine keys back with the library's generic fromCValue and rebuilds the data class. Round-tripping
 * therefore depends on both sides using identical key strings.
 */
package lib.editors.gbase.models.types

import android.util.Log

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertAnnotatedObjectToCValue
import lib.editors.base.cvalue.convertDataClassToCValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscTypeSelectElement

/**
 * Every field defaults to null, so a caller sets only the parts that describe the current
 * selection.
 */
@CValueObject
data class asc_CSelectedObject(
    val type: c_oAscTypeSelectElement? = null,
    val paragraph: asc_CParagraphProperty? = null,
    val header: CHeaderProp? = null,
    val table: CTableProp? = null,
    val image: asc_CImgProperty? = null,
    val shape: asc_CShapeProperty? = null,
    val hyperlink: CHyperlinkProperty? = null,
    val math: CMathMenuBase? = null,
    val slide: CAscSlideProps? = null
) : ICValue {

	@Suppress("UNCHECKED_CAST")
	override val cValue: CValue get() {
		val value = CValue.createObject()
		// The type field goes through convertEnumToCValue. If that converter returns null, the
		// elvis operator stores an explicit null instead.
		type?.also {
			value.setProperty("Type", when(it is List<*>) {
				true -> convertListToCValue(it as List<Any>)
				false -> convertEnumToCValue(it)
			} ?: CValue.createNull())
		} ?: value.setProperty("Type", CValue.createNull())
		paragraph?.also {
			value.setProperty("Paragraph", when(it is List<*>) {
				true -> convertListToCValue(it as List<Any>)
				// The class-level check runs on every access. A class annotated with @CValueObject
				// goes to convertAnnotatedObjectToCValue. An unannotated data class is converted
				// anyway, with a warning logged. Any other class throws.
				false -> when (asc_CParagraphProperty::class.annotations.any {anno -> anno is CValueObject }) {
					false -> {
						when (asc_CParagraphProperty::class.isData) {
							true -> {
								Log.w("CVALUE", "Data class ${asc_CParagraphProperty::class.simpleName} is missing @CValueObject annotation")
								convertDataClassToCValue(it)
							}
							// This throw is reachable only when the field is non-null, so a null
							// field never fails, whatever its class.
							false -> throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
						}
					}
					true -> convertAnnotatedObjectToCValue(it)
				}
			} ?: CValue.createNull())
		} ?: value.setProperty("Paragraph", CValue.createNull())
		// The same three-way choice applies, using the header's class, under the key "Header".
		header?.also {
			value.setProperty("Header", when(it is List<*>) {
				true -> convertListToCValue(it as List<Any>)
				false -> when (CHeaderProp::class.annotations.any {anno -> anno is CValueObject }) {
					false -> {
						when (CHeaderProp::class.isData) {
							true -> {
								Log.w("CVALUE", "Data class ${CHeaderProp::class.simpleName} is missing @CValueObject annotation")
								convertDataClassToCValue(it)
							}
							false -> throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
						}
					}
					true -> convertAnnotatedObjectToCValue(it)
				}
			} ?: CValue.createNull())
		} ?: value.setProperty("Header", CValue.createNull())
		// The same rule applies to the table under "Table". A conversion error propagates out of
		// the getter, and keys written so far stay on the partly built object.
		table?.also {
			value.setProperty("Table", when(it is List<*>) {
				true -> convertListToCValue(it as List<Any>)
				false -> when (CTableProp::class.annotations.any {anno -> anno is CValueObject }) {
					false -> {
						when (CTableProp::class.isData) {
							true -> {
								Log.w("CVALUE", "Data class ${CTableProp::class.simpleName} is missing @CValueObject annotation")
								convertDataClassToCValue(it)
							}
							false -> throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
						}
					}
					true -> convertAnnotatedObjectToCValue(it)
				}
			} ?: CValue.createNull())
		} ?: value.setProperty("Table", CValue.createNull())
		// The image uses the same annotation, data-class or throw choice, stored under "Image".
		image?.also {
			value.setProperty("Image", when(it is List<*>) {
				true -> convertListToCValue(it as List<Any>)
				false -> when (asc_CImgProperty::class.annotations.any {anno -> anno is CValueObject }) {
					false -> {
						when (asc_CImgProperty::class.isData) {
							true -> {
								Log.w("CVALUE", "Data class ${asc_CImgProperty::class.simpleName} is missing @CValueObject annotation")
								convertDataClassToCValue(it)
							}
							false -> throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
						}
					}
					true -> convertAnnotatedObjectToCValue(it)
				}
			} ?: CValue.createNull())
		} ?: value.setProperty("Image", CValue.createNull())
		// The shape follows the same choice, stored under "Shape".
		shape?.also {
			value.setProperty("Shape", when(it is List<*>) {
				true -> convertListToCValue(it as List<Any>)
				false -> when (asc_CShapeProperty::class.annotations.any {anno -> anno is CValueObject }) {
					false -> {
						when (asc_CShapeProperty::class.isData) {
							true -> {
								Log.w("CVALUE", "Data class ${asc_CShapeProperty::class.simpleName} is missing @CValueObject annotation")
								convertDataClassToCValue(it)
							}
							false -> throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
						}
					}
					true -> convertAnnotatedObjectToCValue(it)
				}
			} ?: CValue.createNull())
		} ?: value.setProperty("Shape", CValue.createNull())
		// The hyperlink follows the same choice, stored under "Hyperlink".
		hyperlink?.also {
			value.setProperty("Hyperlink", when(it is List<*>) {
				true -> convertListToCValue(it as List<Any>)
				false -> when (CHyperlinkProperty::class.annotations.any {anno -> anno is CValueObject }) {
					false -> {
						when (CHyperlinkProperty::class.isData) {
							true -> {
								Log.w("CVALUE", "Data class ${CHyperlinkProperty::class.simpleName} is missing @CValueObject annotation")
								convertDataClassToCValue(it)
							}
							false -> throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
						}
					}
					true -> convertAnnotatedObjectToCValue(it)
				}
			} ?: CValue.createNull())
		} ?: value.setProperty("Hyperlink", CValue.createNull())
		// The math properties follow the same choice, stored under "Math".
		math?.also {
			value.setProperty("Math", when(it is List<*>) {
				true -> convertListToCValue(it as List<Any>)
				false -> when (CMathMenuBase::class.annotations.any {anno -> anno is CValueObject }) {
					false -> {
						when (CMathMenuBase::class.isData) {
							true -> {
								Log.w("CVALUE", "Data class ${CMathMenuBase::class.simpleName} is missing @CValueObject annotation")
								convertDataClassToCValue(it)
							}
							false -> throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
						}
					}
					true -> convertAnnotatedObjectToCValue(it)
				}
			} ?: CValue.createNull())
		} ?: value.setProperty("Math", CValue.createNull())
		// The slide properties follow the same choice, stored under "Slide", the last of the nine
		// keys.
		slide?.also {
			value.setProperty("Slide", when(it is List<*>) {
				true -> convertListToCValue(it as List<Any>)
				false -> when (CAscSlideProps::class.annotations.any {anno -> anno is CValueObject }) {
					false -> {
						when (CAscSlideProps::class.isData) {
							true -> {
								Log.w("CVALUE", "Data class ${CAscSlideProps::class.simpleName} is missing @CValueObject annotation")
								convertDataClassToCValue(it)
							}
							false -> throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
						}
					}
					true -> convertAnnotatedObjectToCValue(it)
				}
			} ?: CValue.createNull())
		} ?: value.setProperty("Slide", CValue.createNull())
		// All nine keys are set by this point, each either converted or null.
		return value
	}

	companion object {
		/**
		 * The outer use closes the passed cValue when the block ends or throws, so the caller must
		 * not touch it afterwards. Each getProperty result is closed by its own use right after
		 * conversion. The nine reads happen in the same order as the constructor parameters.
		 */
		fun fromCValue(cValue: CValue): asc_CSelectedObject {
			return cValue.use {
				// The target class is passed explicitly so the generic converter knows which type
				// to build. A "Type" key written as null is expected to come back as the null
				// default.
				val type = it.getProperty("Type").use { property -> property.fromCValue(c_oAscTypeSelectElement::class) }
				val paragraph = it.getProperty("Paragraph").use { property -> property.fromCValue(asc_CParagraphProperty::class) }
				val header = it.getProperty("Header").use { property -> property.fromCValue(CHeaderProp::class) }
				val table = it.getProperty("Table").use { property -> property.fromCValue(CTableProp::class) }
				val image = it.getProperty("Image").use { property -> property.fromCValue(asc_CImgProperty::class) }
				val shape = it.getProperty("Shape").use { property -> property.fromCValue(asc_CShapeProperty::class) }
				val hyperlink = it.getProperty("Hyperlink").use { property -> property.fromCValue(CHyperlinkProperty::class) }
				val math = it.getProperty("Math").use { property -> property.fromCValue(CMathMenuBase::class) }
				val slide = it.getProperty("Slide").use { property -> property.fromCValue(CAscSlideProps::class) }
				// The arguments are positional and must stay in the constructor's declared order.
				// Reordering the class properties without changing this call would put values into
				// the wrong fields, or fail to compile where the types differ.
				asc_CSelectedObject(type, paragraph, header, table, image, shape, hyperlink, math, slide)
			}
		}
	}
}
