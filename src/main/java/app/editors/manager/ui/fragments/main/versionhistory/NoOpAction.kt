/*
 * A parameterless action whose invoke has an empty body and returns Unit.
 */
package app.editors.manager.ui.fragments.main.versionhistory

private data object NoOpAction : () -> Unit { override fun invoke() {} }
