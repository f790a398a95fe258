package app.util

/** File-name and link helpers: the toolkit's StringUtils under the name the editors use. */
typealias DocFileKinds = lib.toolkit.base.managers.utils.StringUtils
