package lib.toolkit.base.managers.tools

/** An event a view model emits to its screen: app.files.UiEvent under its toolkit name. */
typealias BaseEvent = app.files.UiEvent
