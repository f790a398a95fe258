/*
 * Lists asynchronous action kinds with integer codes in value.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscAsyncAction(val value: Int) {
    Open(0x00),
    Save(0x01),
    LoadDocumentFonts(0x02),
    LoadDocumentImages(0x03),
    LoadFont(0x04),
    LoadImage(0x05),

    DownloadAs(0x06),
    Print(0x07),
    UploadImage(0x08),
    ApplyChanges(0x09),
    /**
     * Code 0x0A is unused, so from here on each value is one above its ordinal; for example,
     * SlowOperation has ordinal 10 and value 0x0B.
     */
    SlowOperation(0x0B),
    LoadTheme(0x0C),

    MailMergeLoadFile(0x0D),
    DownloadMerge(0x0E),
    SendMailMerge(0x0F),

    ForceSaveButton(0x10),
    ForceSaveTimeout(0x11),
    Waiting(0x12),
    Submit(0x13),
    Disconnect(0x14),
    RefreshFile(0x15),
    SolverLookingSolution(0x16),
    BackgroundOpen(0x17)

}
