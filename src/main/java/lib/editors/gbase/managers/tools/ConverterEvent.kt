package lib.editors.gbase.managers.tools

import lib.x2t.X2t

/**
 * What DocumentConverter reports while preparing and converting a document.
 */
sealed class ConverterEvent {
    /**
     * The core's assets, cache and user fonts folders are ready to be handed to the core.
     */
    class Path(val assetsPath: String, val cachePath: String, val userFonts: String?) : ConverterEvent()
    class ConvertResult(val result: X2t.ConvertResult) : ConverterEvent()
    class Error(val error: ConvertError) : ConverterEvent()
    /** A text file needs its encoding chosen before it can be converted. */
    object Encoding : ConverterEvent()
    /** The file can only be read after storage permission is granted. */
    object ReadWritePermission : ConverterEvent()
}
