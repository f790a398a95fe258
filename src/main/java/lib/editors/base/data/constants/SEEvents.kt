/*
 * Gives each event kind a fixed integer code through value, which is unrelated to the entry's
 * ordinal. Code that exchanges these events as numbers must use value. Turning a number back into
 * an entry means searching entries for a matching value, since the enum declares no reverse
 * lookup.
 */
package lib.editors.base.data.constants

/**
 * No two entries share a code, so a search by value finds at most one entry. Codes mostly step by
 * ten inside blocks that share a leading range, such as the 2100s, 3000s and 6000s, which leaves
 * room for new entries.
 */
enum class SEEvents(val value: Int) {
    KTSEEventTypeSetCellInfo(2000),
    KTSEEventTypeCellsMergeTest(2010),
    KTSEEventTypeCellsMerge(2020),
    KTSEEventTypeCellsFormat(2030),

    /**
     * The codes 2031 and 2032 fall between 2030 and 2040 instead of on a multiple of ten, so
     * ordering by value keeps them next to KTSEEventTypeCellsFormat.
     */
    KTSEEventTypeCellsDecreaseDigitNumbers(2031),

    KTSEEventTypeCellsIcreaseDigitNumbers(2032),

    KTSEEventTypeColumnSortFilter(2040),
    KTSEEventTypeClearStyle(2050),

    KTSEEventTypeWorksheetsCount(2100),
    KTSEEventTypeGetWorksheet(2110),
    KTSEEventTypeSetWorksheet(2120),
    KTSEEventTypeWorksheets(2130),
    KTSEEventTypeAddWorksheet(2140),
    KTSEEventTypeInsertWorksheet(2150),
    KTSEEventTypeDeleteWorksheet(2160),
    KTSEEventTypeCopyWorksheet(2170),
    KTSEEventTypeMoveWorksheet(2180),

    KTSEEventTypeShowWorksheet(2200),
    KTSEEventTypeUnHideWorksheet(2201),
    KTSEEventTypeWorksheetShowLines(2205),
    KTSEEventTypeWorksheetShowHeadings(2210),
    KTSEEventTypeSetPageOptions(2215),

    KTSEEventTypeOnActiveSheetChange(2300),
    KTSEEventTypeSelectionNameChanged(2310),

    KTSEEventTypeCompleteSearch(2400),
    KTSEEventTypeRenameCellTextEnd(2401),
    KTSEEventTypeSelectionChanged(2402),
    KTSEEventTypeEditorSelectionChanged(2403),

    KTSEEventTypeCellStyles(2405),
    KTSEEventTypeTableStyles(2406),

    KTSEEventTypeCloseCellEditor(2500),
    KTSEEventTypeOpenCellEditor(2510),

    KTSEEventTypeOnEditCell(2600),

    KTSEEventTypeAutoFilterAdd(3000),
    KTSEEventTypeAutoFilterChange(3010),
    KTSEEventTypeAutoFilterApply(3020),
    KTSEEventTypeAutoFilterSortingColumn(3030),
    KTSEEventTypeAutoFilterFormatTableOptions(3040),
    KTSEEventTypeAutoFilterClear(3050),
    KTSEEventTypeAutoFilterDialog(3060),

    KTSEEventTypeFormulaColorRanges(4000),
    KTSEEventTypeInsertFormula(4010),
    KTSEEventTypeGetFormulas(4020),

    KTSEEventTypeContextMenuClearAll(6000),
    KTSEEventTypeContextMenuClearText(6010),
    KTSEEventTypeContextMenuClearFormat(6020),
    KTSEEventTypeContextMenuClearComments(6030),
    KTSEEventTypeContextMenuClearHyperlinks(6040),

    KTSEEventTypeContextMenuInsertLeft(6050),
    KTSEEventTypeContextMenuInsertTop(6060),
    KTSEEventTypeContextMenuDeleteColumnes(6070),
    KTSEEventTypeContextMenuDeleteRows(6080),
    KTSEEventTypeContextMenuShowColumnes(6090),
    KTSEEventTypeContextMenuShowRows(6100),

    KTSEEventTypeContextMenuFreezePanes(6110),

    KTSEEventTypeCheckDataRange(7001),
    KTSEEventTypeGetChartSettings(7005),
    KTSEEventTypeSetColumnWidth(7010),
    KTSEEventTypeSetRowHeight(7020),
    KTSEEventTypeSetChartAndTextArtTranslate(7030),
    KTSEEventTypeChangeFocus(7040),
    KTSEEventTypeResignFocus(7050),
    /**
     * The last three codes (30104, 30105 and 50000) lie far outside the 2000 to 7050 span of the
     * others, so a range check over that span would not match them.
     */
    KTSEEventTypeWorkbookLocked(30104),
    KTSEEventTypeWorksheetLocked(30105),
    KTSEEventTypeAfterInsertFormula(50000)
}
