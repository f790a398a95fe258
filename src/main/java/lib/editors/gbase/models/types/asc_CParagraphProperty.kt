/*
 * Converts paragraph formatting between a Kotlin data class and a CValue object whose keys are the
 * field names capitalized, such as contextualSpacing and "ContextualSpacing". The companion
 * fromCValue reads each key from a source CValue, converts it through the shared generic
 * fromCValue with the expected Kotlin class, and builds the data class. The cValue getter goes the
 * other way: it writes each field through a primitive constructor, the enum helper or the
 * nested-object helper. Both directions spell the same key strings, so a key renamed on one side
 * must be renamed on the other or that field is lost on a round trip.
 */
package lib.editors.gbase.models.types

import android.util.Log
import kotlin.reflect.KClass
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertAnnotatedObjectToCValue
import lib.editors.base.cvalue.convertDataClassToCValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.align

@CValueObject
data class asc_CParagraphProperty(
    /** Contextual Spacing */
    val contextualSpacing: Boolean? = null,
    /** Indentation */
    val ind: asc_CParagraphInd = asc_CParagraphInd(),
    val keepLines: Boolean? = null,
    val keepNext: Boolean? = null,
    val widowControl: Boolean? = null,
    /** Page break before */
    val pageBreakBefore: Boolean? = null,
    /** Spacing between lines/paragraphs */
    val spacing: asc_CParagraphSpacing = asc_CParagraphSpacing(),
    /** Borders */
    val brd: asc_CParagraphBorders? = null,
    /** Background */
    val shd: asc_CParagraphShd? = null,
    /** Locked paragraph? */
    val locked: Boolean? = null,
    val canAddTable: Boolean? = null,
    val canAddDropCap: Boolean? = null,
    val defaultTab: Double? = null,
    val tabs: asc_CParagraphTabs? = null,
    val framePr: asc_CParagraphFrame? = null,
    val listType: asc_CListType? = null,
    val textSuperscript: Boolean? = null,
    val textSmallCaps: Boolean? = null,
    val textAllCaps: Boolean? = null,
    val textStrikeout: Boolean? = null,
    val textDStrikeout: Boolean? = null,
    val textSpacing: Double? = null,
    val position: Double? = null,
    val jc: align? = null,
    val suppressLineNumbers: Boolean? = null
) : ICValue {
    /**
     * The companion holds the reverse direction. Its body runs inside use on the source CValue, so
     * use closes the caller's value when parsing ends, also when a conversion throws, and the
     * caller must not touch it afterwards.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromCValue(cValue: CValue): asc_CParagraphProperty = cValue.use {
            // Each key follows one pattern. The getProperty handle is scoped to its own use block.
            // The two-argument fromCValue call resolves to the imported top-level converter, not
            // to this one-argument companion method. The cast to Boolean? lets a null result
            // through, so the field stays unset.
            val prop_contextualSpacing = cValue.getProperty("ContextualSpacing").use {
                val kClass: KClass<*> = Boolean::class
                fromCValue(it, kClass) as Boolean?
            }
            // Ind is cast to a non-null type, unlike most keys. The source must carry an Ind that
            // converts to an object; a null result makes this cast throw instead of falling back
            // to the constructor default.
            val prop_ind = cValue.getProperty("Ind").use {
                val kClass: KClass<*> = asc_CParagraphInd::class
                fromCValue(it, kClass) as asc_CParagraphInd
            }
            val prop_keepLines = cValue.getProperty("KeepLines").use {
                val kClass: KClass<*> = Boolean::class
                fromCValue(it, kClass) as Boolean?
            }
            val prop_keepNext = cValue.getProperty("KeepNext").use {
                val kClass: KClass<*> = Boolean::class
                fromCValue(it, kClass) as Boolean?
            }
            val prop_widowControl = cValue.getProperty("WidowControl").use {
                val kClass: KClass<*> = Boolean::class
                fromCValue(it, kClass) as Boolean?
            }
            val prop_pageBreakBefore = cValue.getProperty("PageBreakBefore").use {
                val kClass: KClass<*> = Boolean::class
                fromCValue(it, kClass) as Boolean?
            }
            // Spacing has the same non-null rule as Ind: a missing or null conversion throws here
            // and aborts the whole parse.
            val prop_spacing = cValue.getProperty("Spacing").use {
                val kClass: KClass<*> = asc_CParagraphSpacing::class
                fromCValue(it, kClass) as asc_CParagraphSpacing
            }
            val prop_brd = cValue.getProperty("Brd").use {
                val kClass: KClass<*> = asc_CParagraphBorders::class
                fromCValue(it, kClass) as asc_CParagraphBorders?
            }
            val prop_shd = cValue.getProperty("Shd").use {
                val kClass: KClass<*> = asc_CParagraphShd::class
                fromCValue(it, kClass) as asc_CParagraphShd?
            }
            val prop_locked = cValue.getProperty("Locked").use {
                val kClass: KClass<*> = Boolean::class
                fromCValue(it, kClass) as Boolean?
            }
            val prop_canAddTable = cValue.getProperty("CanAddTable").use {
                val kClass: KClass<*> = Boolean::class
                fromCValue(it, kClass) as Boolean?
            }
            val prop_canAddDropCap = cValue.getProperty("CanAddDropCap").use {
                val kClass: KClass<*> = Boolean::class
                fromCValue(it, kClass) as Boolean?
            }
            // Numeric keys pass Double::class, so the generic converter is asked for a
            // floating-point value even where the source number is whole.
            val prop_defaultTab = cValue.getProperty("DefaultTab").use {
                val kClass: KClass<*> = Double::class
                fromCValue(it, kClass) as Double?
            }
            val prop_tabs = cValue.getProperty("Tabs").use {
                val kClass: KClass<*> = asc_CParagraphTabs::class
                fromCValue(it, kClass) as asc_CParagraphTabs?
            }
            val prop_framePr = cValue.getProperty("FramePr").use {
                val kClass: KClass<*> = asc_CParagraphFrame::class
                fromCValue(it, kClass) as asc_CParagraphFrame?
            }
            val prop_listType = cValue.getProperty("ListType").use {
                val kClass: KClass<*> = asc_CListType::class
                fromCValue(it, kClass) as asc_CListType?
            }
            val prop_textSuperscript = cValue.getProperty("TextSuperscript").use {
                val kClass: KClass<*> = Boolean::class
                fromCValue(it, kClass) as Boolean?
            }
            val prop_textSmallCaps = cValue.getProperty("TextSmallCaps").use {
                val kClass: KClass<*> = Boolean::class
                fromCValue(it, kClass) as Boolean?
            }
            val prop_textAllCaps = cValue.getProperty("TextAllCaps").use {
                val kClass: KClass<*> = Boolean::class
                fromCValue(it, kClass) as Boolean?
            }
            val prop_textStrikeout = cValue.getProperty("TextStrikeout").use {
                val kClass: KClass<*> = Boolean::class
                fromCValue(it, kClass) as Boolean?
            }
            val prop_textDStrikeout = cValue.getProperty("TextDStrikeout").use {
                val kClass: KClass<*> = Boolean::class
                fromCValue(it, kClass) as Boolean?
            }
            val prop_textSpacing = cValue.getProperty("TextSpacing").use {
                val kClass: KClass<*> = Double::class
                fromCValue(it, kClass) as Double?
            }
            val prop_position = cValue.getProperty("Position").use {
                val kClass: KClass<*> = Double::class
                fromCValue(it, kClass) as Double?
            }
            // Jc passes the align enum class to the same generic converter, which must map the
            // stored value back to an enum constant. This mirrors enumToCValue on the write side.
            val prop_jc = cValue.getProperty("Jc").use {
                val kClass: KClass<*> = align::class
                fromCValue(it, kClass) as align?
            }
            val prop_suppressLineNumbers = cValue.getProperty("SuppressLineNumbers").use {
                val kClass: KClass<*> = Boolean::class
                fromCValue(it, kClass) as Boolean?
            }

            // Every constructor argument is given from the source, so the default
            // asc_CParagraphInd() and asc_CParagraphSpacing() instances are never used on this
            // path.
            asc_CParagraphProperty(
                contextualSpacing = prop_contextualSpacing,
                ind = prop_ind,
                keepLines = prop_keepLines,
                keepNext = prop_keepNext,
                widowControl = prop_widowControl,
                pageBreakBefore = prop_pageBreakBefore,
                spacing = prop_spacing,
                brd = prop_brd,
                shd = prop_shd,
                locked = prop_locked,
                canAddTable = prop_canAddTable,
                canAddDropCap = prop_canAddDropCap,
                defaultTab = prop_defaultTab,
                tabs = prop_tabs,
                framePr = prop_framePr,
                listType = prop_listType,
                textSuperscript = prop_textSuperscript,
                textSmallCaps = prop_textSmallCaps,
                textAllCaps = prop_textAllCaps,
                textStrikeout = prop_textStrikeout,
                textDStrikeout = prop_textDStrikeout,
                textSpacing = prop_textSpacing,
                position = prop_position,
                jc = prop_jc,
                suppressLineNumbers = prop_suppressLineNumbers
            )
        }
    }

    // Lists are converted element-wise; other objects need @CValueObject, data classes without it are converted with a warning
    private inline fun <reified T : Any> objectToCValue(value: T): CValue? =
        if (value is List<*>) {
            // The List<*> test checks the runtime object, while the branches below check only the
            // static type T fixed at the call site.
            convertListToCValue(value)
        } else if (T::class.annotations.firstOrNull { it is CValueObject } == null) {
            // T::class.annotations is read through Kotlin reflection on the static type. For the
            // ind call, T is asc_CParagraphInd, and an annotation on a subclass of the declared
            // type is not seen.
            if (!T::class.isData) {
                // An unannotated, non-data class has no conversion path. The exception escapes the
                // cValue getter, so no partial object is returned to the caller.
                throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
            }
            // The warning is logged under tag "CVALUE" on every conversion, which means every read
            // of cValue repeats it for each unannotated field type.
            Log.w("CVALUE", "Data class " + T::class.simpleName + " is missing @CValueObject annotation")
            convertDataClassToCValue(value)
        } else {
            // Annotated types go through the annotation-driven converter, the normal path for
            // nested types such as asc_CParagraphInd if they carry @CValueObject.
            convertAnnotatedObjectToCValue(value)
        }

    /**
     * Only jc uses this helper, and its align value reaches convertEnumToCValue. The reified bound
     * limits T to enum types.
     */
    private inline fun <reified T : Enum<T>> enumToCValue(value: T): CValue? =
        if (value is List<*>) convertListToCValue(value) else convertEnumToCValue(value)

    /**
     * A custom getter with no backing field builds a fresh CValue object on each access. Absent
     * fields are written as explicit nulls rather than left out, so every result carries all 25
     * keys. If objectToCValue returns null, the elvis operator also writes null. For example, a
     * default instance yields converted objects under Ind and Spacing, because those fields are
     * non-null and ?.let always runs for them, and null under the other 23 keys.
     */
    override val cValue: CValue get() =
        CValue.createObject().also { obj ->
            // 'contextualSpacing' property conversion
            obj.setProperty("ContextualSpacing", contextualSpacing?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            // 'ind' property conversion
            obj.setProperty("Ind", ind?.let { objectToCValue(it) } ?: CValue.createNull())
            // 'keepLines' property conversion
            obj.setProperty("KeepLines", keepLines?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            // 'keepNext' property conversion
            obj.setProperty("KeepNext", keepNext?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            // 'widowControl' property conversion
            obj.setProperty("WidowControl", widowControl?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            // 'pageBreakBefore' property conversion
            obj.setProperty("PageBreakBefore", pageBreakBefore?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            // 'spacing' property conversion
            obj.setProperty("Spacing", spacing?.let { objectToCValue(it) } ?: CValue.createNull())
            // 'brd' property conversion
            obj.setProperty("Brd", brd?.let { objectToCValue(it) } ?: CValue.createNull())
            // 'shd' property conversion
            obj.setProperty("Shd", shd?.let { objectToCValue(it) } ?: CValue.createNull())
            // 'locked' property conversion
            obj.setProperty("Locked", locked?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            // 'canAddTable' property conversion
            obj.setProperty("CanAddTable", canAddTable?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            // 'canAddDropCap' property conversion
            obj.setProperty("CanAddDropCap", canAddDropCap?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            // 'defaultTab' property conversion
            obj.setProperty("DefaultTab", defaultTab?.let { CValue.fromDouble(it) } ?: CValue.createNull())
            // 'tabs' property conversion
            obj.setProperty("Tabs", tabs?.let { objectToCValue(it) } ?: CValue.createNull())
            // 'framePr' property conversion
            obj.setProperty("FramePr", framePr?.let { objectToCValue(it) } ?: CValue.createNull())
            // 'listType' property conversion
            obj.setProperty("ListType", listType?.let { objectToCValue(it) } ?: CValue.createNull())
            // 'textSuperscript' property conversion
            obj.setProperty("TextSuperscript", textSuperscript?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            // 'textSmallCaps' property conversion
            obj.setProperty("TextSmallCaps", textSmallCaps?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            // 'textAllCaps' property conversion
            obj.setProperty("TextAllCaps", textAllCaps?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            // 'textStrikeout' property conversion
            obj.setProperty("TextStrikeout", textStrikeout?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            // 'textDStrikeout' property conversion
            obj.setProperty("TextDStrikeout", textDStrikeout?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            // 'textSpacing' property conversion
            obj.setProperty("TextSpacing", textSpacing?.let { CValue.fromDouble(it) } ?: CValue.createNull())
            // 'position' property conversion
            obj.setProperty("Position", position?.let { CValue.fromDouble(it) } ?: CValue.createNull())
            // 'jc' property conversion
            obj.setProperty("Jc", jc?.let { enumToCValue(it) } ?: CValue.createNull())
            // 'suppressLineNumbers' property conversion
            obj.setProperty("SuppressLineNumbers", suppressLineNumbers?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
        }
}
