package lib.x2t

import lib.editors.base.data.Encoding
import java.io.File

/**
 * The file-format converter. getFormat answers the converter's format code (87 = oform PDF,
 * 513 = PDF). convert writes [to] (its format follows the extension, ".bin" being the
 * editor's own) inside the working folder [root]; code 0 is success.
 */
object X2t {
    init {
        System.loadLibrary("x2tConverter")
    }

    class ConvertResult(val code: Int, val to: String?, val root: String?, val errorMessage: String? = null) {
        val isSuccess get() = code == 0
        val path get() = to
        val outputPath get() = to
        val outputFolder: String? get() = to?.let { File(it).parent }
    }

    @JvmStatic external fun getFormat(path: String): Int

    @JvmStatic external fun getEncodingList(): Array<Encoding>?

    @JvmStatic external fun convertFile(
        from: String, to: String, root: String, fontsPath: String?, themesPath: String?,
        password: String?, encoding: Int, delimiter: Int
    ): Int

    @JvmStatic val encodings: List<Encoding>? get() = getEncodingList()?.toList()

    /** encoding and delimiter -1: the converter's choice. */
    @JvmStatic
    fun convert(
        from: String, to: String, root: String, fontsPath: String? = null, themesPath: String? = null,
        password: String? = null, encoding: Int = -1, delimiter: Int = -1
    ): ConvertResult {
        File(root).mkdirs()
        val code = convertFile(from, to, root, fontsPath, themesPath, password, encoding, delimiter)
        return ConvertResult(code, to, root, if (code == 0) null else "Conversion of $from failed with code $code")
    }
}
