/*
 * Empty abstract class with no fields or methods, so it cannot be instantiated.
 */
package app.editors.manager.ui.dialogs.explorer;

public abstract class ExplorerDialogBase
{
}
