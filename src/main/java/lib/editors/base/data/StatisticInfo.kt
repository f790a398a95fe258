/*
 * Read-only document counts: pages, words, paragraphs and two symbol totals.
 */
package lib.editors.base.data

class StatisticInfo(
    val pageCount: Int,
    val wordsCount: Int,
    val paragraphCount: Int,
    val symbolsCount: Int,
    val symbolsWSCount: Int,
)
