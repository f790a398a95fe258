/*
 * Names the formats that getFormatByExt maps extensions onto.
 */
package lib.editors.gbase.managers.tools

enum class Formats {
    DOCX, ODT, TXT, RTF,
    PPT, PPTX, ODP,
    XLSX, ODS, CSV,
    DOCXF, OFORM, PDF, PDFA,
    XLTX, OTS, POTX, OTP, DOTX, OTT, PPSX, XLS;
}
