/*
 * Converts optional document statistics (page, word, paragraph and two symbol counts) between a
 * Kotlin data class and a CValue object keyed by capitalised names. fromCValue reads each key into
 * an Int, and the cValue getter builds a fresh object with the same five keys, so a value
 * round-trips through both.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.fromCValue

/**
 * Class representing the properties of the document info.
 *
 */
@CValueObject
data class CDocInfoProp(
    /* Document properties */
    val pageCount: Int? = null,
    val wordsCount: Int? = null,
    val paragraphCount: Int? = null,
    val symbolsCount: Int? = null,
    val symbolsWSCount: Int? = null
) : ICValue {
    companion object
    {
        // Reads inside use blocks, so the source value and each fetched property are closed once
        // converted. The key strings must match those written by the cValue getter.
        fun fromCValue(cValue: CValue): CDocInfoProp =
            cValue.use {
                CDocInfoProp(
                    pageCount = it.getProperty("PageCount").use { p -> p.fromCValue(Int::class) },
                    wordsCount = it.getProperty("WordsCount").use { p -> p.fromCValue(Int::class) },
                    paragraphCount = it.getProperty("ParagraphCount").use { p -> p.fromCValue(Int::class) },
                    symbolsCount = it.getProperty("SymbolsCount").use { p -> p.fromCValue(Int::class) },
                    symbolsWSCount = it.getProperty("SymbolsWSCount").use { p -> p.fromCValue(Int::class) }
                )
            }

    }

    override val cValue: CValue
        get() =
            CValue.createObject().apply {
                // An absent count still writes its key as an explicit null. For example, pageCount
                // 3 with wordsCount null gives PageCount 3 and WordsCount null.
                setProperty("PageCount", pageCount?.let { CValue.fromInt(it) } ?: CValue.createNull())
                setProperty("WordsCount", wordsCount?.let { CValue.fromInt(it) } ?: CValue.createNull())
                setProperty("ParagraphCount", paragraphCount?.let { CValue.fromInt(it) } ?: CValue.createNull())
                setProperty("SymbolsCount", symbolsCount?.let { CValue.fromInt(it) } ?: CValue.createNull())
                setProperty("SymbolsWSCount", symbolsWSCount?.let { CValue.fromInt(it) } ?: CValue.createNull())
            }

}
