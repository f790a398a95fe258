package lib.toolkit.base.ui.dialogs.base

/** Where a dialog sits against its anchor rectangle. */
enum class AnchorGravity { Center }
