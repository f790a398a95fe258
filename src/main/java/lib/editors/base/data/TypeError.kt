package lib.editors.base.data

/** An error the core reports: its code and level. */
class TypeError(val id: Int, val level: Int)
