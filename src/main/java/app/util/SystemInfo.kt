package app.util

typealias SystemInfo = utils.ContextUtils
