package lib.editors.gbase.mvp.models

/** A choice in the encoding/delimiter pickers, shown by its title. */
open class EncodingSettings(val title: String)
