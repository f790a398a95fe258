package lib.editors.gbase.ai.ui.components

/**
 * Custom exception for AI request errors that should display details directly to the user
 * without the generic "Unexpected error" wrapper
 */
class BadAiRequestException(val details: String): Exception()
