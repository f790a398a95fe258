package lib.toolkit.base.managers.tools

/** The editors' file formats: one class, app.files.DocumentFormat, read here under its toolkit names. */
typealias FileExtensions = app.files.DocumentFormat

typealias FileGroup = app.files.FormatCategory
