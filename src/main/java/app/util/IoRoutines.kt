package app.util

/** The toolkit's background routines, read here under the names the editors use. */
typealias IoRoutines = lib.toolkit.base.managers.utils.AsyncRoutines

typealias BackgroundTask = lib.toolkit.base.managers.utils.AsyncRoutines
