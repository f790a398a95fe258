/*
 * Carries the image, shape and chart placement settings of a drawing as an immutable data class
 * and converts them to and from a CValue object. The cValue getter writes every field under a
 * fixed PascalCase key, and companion fromCValue reads the same keys back. Any key renamed on one
 * side must therefore be renamed on the other. Nested objects go through a shared decision order:
 * list, @CValueObject-annotated class, plain data class, otherwise an exception. Enum-typed fields
 * go through the enum converter. Nullable fields become an explicit CValue null, so every key is
 * always present in the produced object.
 */
package lib.editors.gbase.models.types

import android.util.Log
import kotlin.reflect.full.findAnnotation
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertAnnotatedObjectToCValue
import lib.editors.base.cvalue.convertDataClassToCValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.VERTICAL_ANCHOR_TYPE
import lib.editors.gbase.models.enums.c_oAscChangeLevel
import lib.editors.gbase.models.enums.c_oAscVertDrawingText
import lib.editors.gbase.models.enums.c_oAscWrapStyle2

@CValueObject
data class asc_CImgProperty(
    val canBeFlow: Boolean = true,
    val width : Double? = null,
    val height : Double? = null,
    val wrappingStyle: c_oAscWrapStyle2? = null,
    val paddings: asc_CPaddings? = null,
    val position: CPosition? = null,
    val allowOverlap: Boolean? = null,
    val positionH: CImagePositionH? = null,
    val positionV : CImagePositionV? = null,
    val url : String? = null,
    val chartProperties: asc_ChartSettings? = null,
    val shapeProperties : asc_CShapeProperty? = null,
    val changeLevel : c_oAscChangeLevel? = null,
    val group: Boolean? = null,
    val verticalTextAlign : VERTICAL_ANCHOR_TYPE? = null,
    val vert : c_oAscVertDrawingText? = null,
    val locked : Boolean = false,
    val fromGroup : Boolean = false,
    val severalCharts : Boolean = false,
    val severalChartTypes : Boolean = false,
    val severalChartStyles : Boolean = false,
    val protectionLockText : Boolean? = null,
    val protectionLocked : Boolean = false,
    val flipHInvert : Boolean = false,
    val flipVInvert : Boolean = false,
    val setOriginalSize : Boolean = false,
    val rotAdd: Double? = null,

) : ICValue {
    /**
     * Computed on every read rather than stored, so each access builds a new CValue object from
     * the current field values. The nested-type annotation checks, done with kotlin-reflect
     * findAnnotation, also run again on each read.
     */
    override val cValue: CValue
        get() = CValue.createObject().apply {
            // Non-null booleans are written directly; the elvis only takes effect if fromBoolean
            // returns null.
            setProperty("CanBeFlow", CValue.fromBoolean(canBeFlow) ?: CValue.createNull())
            // A nullable number becomes an explicit null rather than being omitted, so width 21.5
            // writes Width 21.5, and width null still writes the Width key with a CValue null.
            setProperty("Width", width?.let { CValue.fromDouble(it) } ?: CValue.createNull())
            setProperty("Height", height?.let { CValue.fromDouble(it) } ?: CValue.createNull())
            // The value is cast to Any before the List check so the check compiles against the
            // declared type; a non-list value goes to convertEnumToCValue.
            setProperty("WrappingStyle", wrappingStyle?.let { v ->
                if ((v as Any) is List<*>) convertListToCValue(v as List<*>) else convertEnumToCValue(v)
            } ?: CValue.createNull())

            // Nested objects are tried in a fixed order: list conversion first, then the
            // annotated-object converter, then the plain data class converter. The order matters
            // because a class that is both annotated and a data class must take the annotated
            // route.
            setProperty("Paddings", paddings?.let { v ->
                if ((v as Any) is List<*>) {
                    convertListToCValue(v as List<*>)
                } else if (asc_CPaddings::class.findAnnotation<CValueObject>() != null) {
                    convertAnnotatedObjectToCValue(v)
                } else if (asc_CPaddings::class.isData) {
                    // Here the class is a data class without the marker, so it is still converted
                    // but a warning is logged under tag CVALUE; for this field the text reads
                    // "Data class asc_CPaddings is missing @CValueObject annotation".
                    Log.w("CVALUE", "Data class ${asc_CPaddings::class.simpleName} is missing @CValueObject annotation")
                    convertDataClassToCValue(v)
                } else {
                    // Reached only by a non-list value whose class is neither annotated nor a data
                    // class; the exception ends the whole cValue build, so no partial object is
                    // returned to the caller.
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
            } ?: CValue.createNull())

            // Same decision chain as Paddings, checked against CPosition; PositionH, PositionV,
            // ChartProperties and ShapeProperties below repeat it for their own classes.
            setProperty("Position", position?.let { v ->
                if ((v as Any) is List<*>) {
                    convertListToCValue(v as List<*>)
                } else if (CPosition::class.findAnnotation<CValueObject>() != null) {
                    convertAnnotatedObjectToCValue(v)
                } else if (CPosition::class.isData) {
                    Log.w("CVALUE", "Data class ${CPosition::class.simpleName} is missing @CValueObject annotation")
                    convertDataClassToCValue(v)
                } else {
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
            } ?: CValue.createNull())
            // Unlike the non-null flags, a null allowOverlap is written as CValue null, so the
            // reader can tell an unset value from false.
            setProperty("AllowOverlap", allowOverlap?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("PositionH", positionH?.let { v ->
                if ((v as Any) is List<*>) {
                    convertListToCValue(v as List<*>)
                } else if (CImagePositionH::class.findAnnotation<CValueObject>() != null) {
                    convertAnnotatedObjectToCValue(v)
                } else if (CImagePositionH::class.isData) {
                    Log.w("CVALUE", "Data class ${CImagePositionH::class.simpleName} is missing @CValueObject annotation")
                    convertDataClassToCValue(v)
                } else {
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
            } ?: CValue.createNull())

            setProperty("PositionV", positionV?.let { v ->
                if ((v as Any) is List<*>) {
                    convertListToCValue(v as List<*>)
                } else if (CImagePositionV::class.findAnnotation<CValueObject>() != null) {
                    convertAnnotatedObjectToCValue(v)
                } else if (CImagePositionV::class.isData) {
                    Log.w("CVALUE", "Data class ${CImagePositionV::class.simpleName} is missing @CValueObject annotation")
                    convertDataClassToCValue(v)
                } else {
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
            } ?: CValue.createNull())
            // A null url becomes CValue null; an empty string is passed on as a string and not
            // turned into null.
            setProperty("Url", url?.let { CValue.fromString(it) }?: CValue.createNull())
            setProperty("ChartProperties", chartProperties?.let { v ->
                if ((v as Any) is List<*>) {
                    convertListToCValue(v as List<*>)
                } else if (asc_ChartSettings::class.findAnnotation<CValueObject>() != null) {
                    convertAnnotatedObjectToCValue(v)
                } else if (asc_ChartSettings::class.isData) {
                    Log.w("CVALUE", "Data class ${asc_ChartSettings::class.simpleName} is missing @CValueObject annotation")
                    convertDataClassToCValue(v)
                } else {
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
            } ?: CValue.createNull())
            setProperty("ShapeProperties", shapeProperties?.let { v ->
                if ((v as Any) is List<*>) {
                    convertListToCValue(v as List<*>)
                } else if (asc_CShapeProperty::class.findAnnotation<CValueObject>() != null) {
                    convertAnnotatedObjectToCValue(v)
                } else if (asc_CShapeProperty::class.isData) {
                    Log.w("CVALUE", "Data class ${asc_CShapeProperty::class.simpleName} is missing @CValueObject annotation")
                    convertDataClassToCValue(v)
                } else {
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
            } ?: CValue.createNull())
            // ChangeLevel, VerticalTextAlign and Vert use the same list-or-enum dispatch as
            // WrappingStyle.
            setProperty("ChangeLevel", changeLevel?.let { v ->
                if ((v as Any) is List<*>) convertListToCValue(v as List<*>) else convertEnumToCValue(v)
            } ?: CValue.createNull())
            setProperty("Group", group?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("VerticalTextAlign", verticalTextAlign?.let { v ->
                if ((v as Any) is List<*>) convertListToCValue(v as List<*>) else convertEnumToCValue(v)
            } ?: CValue.createNull())
            setProperty("Vert", vert?.let { v ->
                if ((v as Any) is List<*>) convertListToCValue(v as List<*>) else convertEnumToCValue(v)
            } ?: CValue.createNull())
            // From here the non-null flags are written as plain booleans, while ProtectionLockText
            // and RotAdd among them stay nullable.
            setProperty("Locked", CValue.fromBoolean(locked) ?: CValue.createNull())
            setProperty("FromGroup", CValue.fromBoolean(fromGroup) ?: CValue.createNull())
            setProperty("SeveralCharts", CValue.fromBoolean(severalCharts) ?: CValue.createNull())
            setProperty("SeveralChartTypes", CValue.fromBoolean(severalChartTypes) ?: CValue.createNull())
            setProperty("SeveralChartStyles", CValue.fromBoolean(severalChartStyles) ?: CValue.createNull())
            // Nullable in contrast to ProtectionLocked on the next line, so the two must keep
            // their distinct read casts in fromCValue.
            setProperty("ProtectionLockText", protectionLockText?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("ProtectionLocked", CValue.fromBoolean(protectionLocked) ?: CValue.createNull())
            setProperty("FlipHInvert", CValue.fromBoolean(flipHInvert) ?: CValue.createNull())
            setProperty("FlipVInvert", CValue.fromBoolean(flipVInvert) ?: CValue.createNull())
            setProperty("SetOriginalSize", CValue.fromBoolean(setOriginalSize) ?: CValue.createNull())
            // RotAdd is written last; the key order here has no counterpart in fromCValue, which
            // looks up each key by name.
            setProperty("RotAdd", rotAdd?.let { CValue.fromDouble(it) } ?: CValue.createNull())
        }

    /**
     * Holds only the reader that is the inverse of the cValue getter.
     */
    companion object {

        /**
         * Every constructor parameter is passed explicitly, so the declared defaults such as
         * canBeFlow = true never apply here; each value comes from the source object. Reads cast
         * with as Boolean require a non-null result: if fromCValue yields null for CanBeFlow,
         * Locked, FromGroup, SeveralCharts, SeveralChartTypes, SeveralChartStyles,
         * ProtectionLocked, FlipHInvert, FlipVInvert or SetOriginalSize, the cast throws. The
         * other fields accept null as unset.
         */
        fun fromCValue(cValue: CValue): asc_CImgProperty {
            // use closes the passed-in root after all fields are read, so the caller must not use
            // that CValue afterwards. Each getProperty result is also wrapped in its own use, so
            // every child handle is closed right after its single field is converted, even when a
            // later read throws.
            return cValue.use { rootCValue ->
                asc_CImgProperty(
                    canBeFlow = rootCValue.getProperty("CanBeFlow").use { fromCValue(it, Boolean::class) as Boolean },
                    width = rootCValue.getProperty("Width").use { fromCValue(it, Double::class) },
                    height = rootCValue.getProperty("Height").use { fromCValue(it, Double::class) },
                    wrappingStyle = rootCValue.getProperty("WrappingStyle").use { prop ->
                        fromCValue(prop, c_oAscWrapStyle2::class)
                    },
                    paddings = rootCValue.getProperty("Paddings").use { it -> fromCValue(it, asc_CPaddings::class) },
                    position = rootCValue.getProperty("Position").use { it -> fromCValue(it, CPosition::class) },
                    allowOverlap = rootCValue.getProperty("AllowOverlap").use { it -> fromCValue(it, Boolean::class) },
                    positionH = rootCValue.getProperty("PositionH").use { it -> fromCValue(it, CImagePositionH::class) },
                    positionV = rootCValue.getProperty("PositionV").use { it -> fromCValue(it, CImagePositionV::class) },
                    url = rootCValue.getProperty("Url").use { fromCValue(it, String::class) },
                    chartProperties = rootCValue.getProperty("ChartProperties").use { fromCValue(it, asc_ChartSettings::class) },
                    shapeProperties = rootCValue.getProperty("ShapeProperties").use { it -> fromCValue(it, asc_CShapeProperty::class)},
                    changeLevel = rootCValue.getProperty("ChangeLevel").use { prop ->
                        fromCValue(prop, c_oAscChangeLevel::class)
                    },
                    group = rootCValue.getProperty("Group").use { it -> fromCValue(it, Boolean::class)},
                    verticalTextAlign = rootCValue.getProperty("VerticalTextAlign").use { prop ->
                        fromCValue(prop, VERTICAL_ANCHOR_TYPE::class)
                    },
                    vert = rootCValue.getProperty("Vert").use { prop ->
                        fromCValue(prop, c_oAscVertDrawingText::class)
                    },
                    locked = rootCValue.getProperty("Locked").use { fromCValue(it, Boolean::class) as Boolean},
                    fromGroup = rootCValue.getProperty("FromGroup").use { fromCValue(it, Boolean::class) as Boolean},
                    severalCharts = rootCValue.getProperty("SeveralCharts").use { fromCValue(it, Boolean::class) as Boolean},
                    severalChartTypes = rootCValue.getProperty("SeveralChartTypes").use { fromCValue(it, Boolean::class) as Boolean},
                    severalChartStyles = rootCValue.getProperty("SeveralChartStyles").use { fromCValue(it, Boolean::class) as Boolean},
                    protectionLockText = rootCValue.getProperty("ProtectionLockText").use { fromCValue(it, Boolean::class)},
                    protectionLocked = rootCValue.getProperty("ProtectionLocked").use { fromCValue(it, Boolean::class) as Boolean},
                    flipHInvert = rootCValue.getProperty("FlipHInvert").use { fromCValue(it, Boolean::class) as Boolean},
                    flipVInvert = rootCValue.getProperty("FlipVInvert").use { fromCValue(it, Boolean::class) as Boolean},
                    setOriginalSize = rootCValue.getProperty("SetOriginalSize").use { fromCValue(it, Boolean::class) as Boolean},
                    rotAdd = rootCValue.getProperty("RotAdd").use { fromCValue(it, Double::class)},
                )
            }
        }

    }
}
