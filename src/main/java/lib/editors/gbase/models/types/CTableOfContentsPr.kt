/*
 * Converts table-of-contents settings between this Kotlin data class and a CValue object keyed by
 * capitalised property names. Writing goes through the cValue getter, which builds a new object on
 * each access. Reading goes through the companion fromCValue, which rebuilds the class one
 * property at a time. Nested styles are handed to CTableOfContentsStyle in both directions.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscTOCStylesType
import lib.editors.gbase.models.enums.c_oAscTabLeader

/**
 * Every field is optional and defaults to null, so an instance can carry only the settings a
 * caller sets.
 */
@CValueObject
data class CTableOfContentsPr(
    val hyperlink: Boolean? = null,
    val outlineStart: Int? = null,
    val outlineEnd: Int? = null,
    val styles: List<CTableOfContentsStyle>? = null,
    val showPageNumbers: Boolean? = null,
    val rightAlignTab: Boolean? = null,
    val tabLeader: c_oAscTabLeader? = null,
    val stylesType: c_oAscTOCStylesType? = null,
    val caption: String? = null,
    val isIncludeLabelAndNumber: Boolean? = null
) : ICValue {

    /**
     * All ten keys are always written, and a null field becomes an explicit CValue null rather
     * than a missing key.
     */
    override val cValue: CValue get() {
        return CValue.createObject().apply {
            setProperty("Hyperlink", hyperlink?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            
            setProperty("OutlineStart", outlineStart?.let { CValue.fromInt(it) } ?: CValue.createNull())
            
            setProperty("OutlineEnd", outlineEnd?.let { CValue.fromInt(it) } ?: CValue.createNull())
            
            // Builds an array sized to the list and fills each slot with that style's own cValue,
            // so two styles fill slots 0 and 1. A null list gives null, and an empty list gives an
            // empty array.
            setProperty("Styles", styles?.let { l -> CValue.createArray(l.size).apply { l.forEachIndexed { i, st -> setAt(i, st.cValue) } } } ?: CValue.createNull())
            
            setProperty("ShowPageNumbers", showPageNumbers?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            
            setProperty("RightAlignTab", rightAlignTab?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            
            setProperty("TabLeader", tabLeader?.let { convertEnumToCValue(it) } ?: CValue.createNull())
            
            setProperty("StylesType", stylesType?.let { convertEnumToCValue(it) } ?: CValue.createNull())
            
            setProperty("Caption", caption?.let { CValue.fromString(it) } ?: CValue.createNull())
            
            setProperty("IsIncludeLabelAndNumber", isIncludeLabelAndNumber?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
        }
    }

    companion object {
        /**
         * Each property is read with fromCValue and cast to the nullable field type. Styles is
         * read only when that key holds an array; any other value leaves styles null.
         */
        @Suppress("UNCHECKED_CAST")
        fun fromCValue(cValue: CValue): CTableOfContentsPr {
            // The incoming value and each property handle are scoped by use, so they last only
            // until construction finishes. Array elements are passed on to
            // CTableOfContentsStyle.fromCValue.
            return cValue.use { value ->
                CTableOfContentsPr(
                    hyperlink = value.getProperty("Hyperlink").use { it.fromCValue(Boolean::class) as Boolean? },
                    
                    outlineStart = value.getProperty("OutlineStart").use { it.fromCValue(Int::class) as Int? },
                    
                    outlineEnd = value.getProperty("OutlineEnd").use { it.fromCValue(Int::class) as Int? },
                    
                    styles = value.getProperty("Styles").use { s -> if (s.isArray()) (0 until s.count()).map { CTableOfContentsStyle.fromCValue(s.getAt(it)) } else null },
                    
                    showPageNumbers = value.getProperty("ShowPageNumbers").use { it.fromCValue(Boolean::class) as Boolean? },
                    
                    rightAlignTab = value.getProperty("RightAlignTab").use { it.fromCValue(Boolean::class) as Boolean? },
                    
                    tabLeader = value.getProperty("TabLeader").use { it.fromCValue(c_oAscTabLeader::class) as c_oAscTabLeader? },
                    
                    stylesType = value.getProperty("StylesType").use { it.fromCValue(c_oAscTOCStylesType::class) as c_oAscTOCStylesType? },
                    
                    caption = value.getProperty("Caption").use { it.fromCValue(String::class) as String? },
                    
                    isIncludeLabelAndNumber = value.getProperty("IsIncludeLabelAndNumber").use { it.fromCValue(Boolean::class) as Boolean? }
                )
            }
        }
    }
}
