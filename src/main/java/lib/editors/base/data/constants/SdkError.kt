/*
 * Gives names to integer result codes as compile-time constants in a singleton object. Each use is
 * replaced by its literal value at compile time, so changing a number reaches callers only once
 * they are recompiled. The codes are plain Int values rather than enum entries, so the type system
 * neither limits a variable to these values nor ties a number back to its name. Finding the name
 * for a received number means comparing it against these constants. No two constants here share a
 * value, but the order of declaration is not numeric order.
 */
package lib.editors.base.data.constants

/**
 * Kody błędów zwracane przez SDK.
 */
object SdkError {

    /**
     * No is 0 and is the only constant whose name marks the absence of a failure. The codes 1 to 3
     * that follow are also non-negative, and many later codes, such as 68, 500 and 1001 to 1070,
     * are positive. A test such as code < 0 therefore does not separate these groups.
     */
    const val No: Int = 0
    const val DownloadProgress: Int = 1
    const val ConvertationProgress: Int = 2
    const val ServerSaveComplete: Int = 3
    const val Unknown: Int = -1
    const val ConvertationTimeout: Int = -2
    const val DownloadError: Int = -4
    const val UnexpectedGuid: Int = -5
    const val Database: Int = -6
    const val FileRequest: Int = -7
    const val FileVKey: Int = -8
    const val UplImageSize: Int = -9
    const val UplImageExt: Int = -10
    const val UplImageFileCount: Int = -11
    const val NoSupportClipdoard: Int = -12
    const val UplImageUrl: Int = -13
    const val DirectUrl: Int = -14
    const val MaxDataPointsError: Int = -16
    const val StockChartError: Int = -17
    const val CoAuthoringDisconnect: Int = -18
    const val ConvertationPassword: Int = -19
    const val VKeyEncrypt: Int = -20
    const val KeyExpire: Int = -21
    const val UserCountExceed: Int = -22
    const val AccessDeny: Int = -23
    const val LoadingScriptError: Int = -24
    const val EditingError: Int = -25
    const val LoadingFontError: Int = -26
    const val LoadingBinError: Int = -27
    const val SplitCellMaxRows: Int = -30
    const val SplitCellMaxCols: Int = -31
    const val SplitCellRowsDivider: Int = -32
    const val MobileUnexpectedCharCount: Int = -35
    const val MailMergeLoadFile: Int = -40
    const val MailMergeSaveFile: Int = -41
    const val DataValidate: Int = -45
    const val MoreOneTypeDataValidate: Int = -46
    const val ContainsCellsWithoutDataValidate: Int = -47
    const val LockedWorksheetRename: Int = -55
    const val FTChangeTableRangeError: Int = -56
    const val FTRangeIncludedOtherTables: Int = -57
    const val ChangeFilteredRangeError: Int = -58
    /**
     * Codes -50 to -54 are declared after -55 to -58, so scanning neighbouring lines is not enough
     * to find a free number. Check the whole object before adding one.
     */
    const val AutoFilterDataRangeError: Int = -50
    const val AutoFilterChangeFormatTableError: Int = -51
    const val AutoFilterChangeError: Int = -52
    const val AutoFilterMoveToHiddenRangeError: Int = -53
    const val LockedAllError: Int = -54
    const val DataRangeError: Int = -75
    const val CannotMoveRange: Int = -74
    const val CannotFillRange: Int = -81
    const val ErrorInFormula: Int = -73
    const val InvalidReference: Int = -72
    /**
     * -310 falls in the -297 to -316 range shared by the Frml, LockCreateDefName, LockedCellPivot
     * and Pivot codes, not next to InvalidReference at -72.
     */
    const val InvalidReferenceOrName: Int = -310
    const val NoSingleRowCol: Int = -71
    const val NoValues: Int = -70
    const val PasteMultiSelectError: Int = -69
    const val CopyMultiselectAreaError: Int = -66
    const val CannotChangeFormulaArray: Int = -450
    const val MultiCellsInTablesFormulaArray: Int = -451
    const val MailToClientMissing: Int = -452
    const val PastInMergeAreaError: Int = -65
    const val PasteMaxRangeError: Int = -64
    const val CanNotPasteImage: Int = -63
    const val LockedCellPivot: Int = -312
    const val LockedCellGoalSeek: Int = -200
    const val MustSingleCell: Int = -76
    const val MustContainFormula: Int = -77
    const val MustFormulaResultNumber: Int = -78
    const val MustContainValue: Int = -79
    const val MaxDataSeriesError: Int = -80
    const val DataEncrypted: Int = -600
    const val NoDataToParse: Int = -601
    const val OpenWarning: Int = 500
    /**
     * MoveSlicerError and PasteSlicerError are positive, 68 and 67, while nearby paste codes such
     * as -69 and -66 are negative. A match must use the exact signed value.
     */
    const val MoveSlicerError: Int = 68
    const val PasteSlicerError: Int = 67
    const val ComboSeriesError: Int = 1002
    const val LocationOrDataRangeError: Int = 1021
    const val SecondaryAxis: Int = 1001
    const val NotSingleReferenceCannotUsed: Int = 1006
    const val SingleColumnOrRowError: Int = 1020
    /**
     * Names containing Warning have different signs: LargeRangeWarning is -900, Warning is -101
     * and OpenWarning is 500. No numeric range picks out the warnings.
     */
    const val LargeRangeWarning: Int = -900
    const val ErrorTop10Between: Int = 1010
    const val IconDataRangesOverlap: Int = 1009
    const val ConvertationOpenError: Int = -82
    const val ConvertationSaveError: Int = -83
    const val ConvertationOpenFormat: Int = -85
    const val ConvertationOpenLimitError: Int = -84
    const val DataValidateMinGreaterMax: Int = 833
    const val ComplexFieldEmptyTOC: Int = -1101
    const val ComplexFieldNoTOC: Int = -1102
    const val PrintMaxPagesCount: Int = -110
    const val SessionAbsolute: Int = -120
    const val SessionIdle: Int = -121
    const val SessionToken: Int = -122
    const val UserDrop: Int = -100
    const val UpdateVersion: Int = -102
    const val Warning: Int = -101
    const val Password: Int = -1000
    const val ForceSaveButton: Int = -331
    const val ForceSaveTimeout: Int = -332
    const val Submit: Int = -333
    const val RemoveDuplicates: Int = -850
    const val CustomSortMoreOneSelectedError: Int = -800
    const val CustomSortNotOriginalSelectError: Int = -801
    const val DataValidateNotNumeric: Int = -830
    const val DataValidateNegativeTextLength: Int = -831
    const val DataValidateMustEnterValue: Int = -832
    /**
     * DataValidateInvalid continues the positive run from 833 to 837 that starts with
     * DataValidateMinGreaterMax. The other DataValidate codes are -45 to -47 and -830 to -832.
     */
    const val DataValidateInvalid: Int = 834
    const val NamedRangeNotFound: Int = 835
    const val FormulaEvaluateError: Int = 836
    const val DataValidateInvalidList: Int = 837
    const val PivotLabledColumns: Int = -313
    const val PivotOverlap: Int = -314
    const val PivotGroup: Int = -315
    const val PivotWithoutUnderlyingData: Int = -316
    /**
     * The Frml codes cover -297 to -309 but are listed out of numeric order: -300 comes first and
     * -297 last.
     */
    const val FrmlWrongCountParentheses: Int = -300
    const val FrmlOperandExpected: Int = -307
    const val FrmlParenthesesCorrectCount: Int = -308
    const val FrmlWrongOperator: Int = -301
    const val FrmlWrongCountArgument: Int = -303
    const val FrmlWrongReferences: Int = -309
    const val FrmlWrongArgumentRange: Int = -306
    const val FrmlMaxTextLength: Int = -299
    const val FrmlWrongFunctionName: Int = -304
    const val FrmlWrongMaxArgument: Int = -302
    const val FrmlAnotherParsingError: Int = -305
    const val FrmlMaxLength: Int = -298
    const val FrmlMaxReference: Int = -297
    const val CannotUngroupError: Int = -700
    const val DeleteRowContainsLockedCell: Int = 1033
    const val DeleteColumnContainsLockedCell: Int = 1032
    const val CannotAddConditionalFormatting: Int = 1004
    const val NotValidPercentile: Int = 1003
    const val NotValidPercentage: Int = 1005
    const val ValueMustBeGreaterThen: Int = 1008
    const val CannotUseRelativeReference: Int = 1007
    const val TextFormWrongFormat: Int = -1201
    const val LockCreateDefName: Int = -311
    const val LockedEditView: Int = -950
    const val PasswordIsNotCorrect: Int = 1031
    const val CannotUseCommandProtectedSheet: Int = 1034
    const val ProtectedRangeByOtherUser: Int = 1050
    const val FillAllRowsWarning: Int = 1040
    const val TraceDependentsNoFormulas: Int = 1060
    const val TracePrecedentsNoValidReference: Int = 1061
    const val MustIntegerOrDecimalNumber: Int = 1070
    const val ChangeOnProtectedSheet: Int = 1030
    const val CannotCompareInCoEditing: Int = 651
    /**
     * The document upload codes -751 to -753 follow the same size, extension and file-count order
     * as the UplImage codes -9 to -11.
     */
    const val UplDocumentSize: Int = -751
    const val UplDocumentExt: Int = -752
    const val UplDocumentFileCount: Int = -753
}
