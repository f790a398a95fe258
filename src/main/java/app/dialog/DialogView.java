/*
 * Dialog interface that adds edit-text and waiting dialogs to DialogController. DialogDefaults
 * holds static forwarders that take a bitmask of omitted arguments and a marker. They reject any
 * non-null marker, replace each flagged argument with its default, and call the matching interface
 * method.
 */
package app.dialog;

import controller.DialogController;

import ui.DialogType;

import app.util.DocFileKinds;

public interface DialogView extends DialogController {

    void showEditDialog(String message, String defValue, String tag, String title, String hint, String extra, boolean checked, String fSource, String row);

    void showEditDialogCreate(String message, String defValue, String title, String hint, String extra, String format, String bookName, String fext);

    void showWaitingDialog(String message, DialogType.ProgressType progressType);

    void showWaitingDialog(String fileName, String totalMem, String freeMem, DialogType.ProgressType progressType);

    /** Fills in default arguments: every bit set in {@code mask} replaces the matching argument with its default. */
    public static abstract class DialogDefaults {

        /**
         * Bits map to arguments in order: 1 message, 2 defValue, 4 tag, 8 title, 0x10 hint, 0x20
         * extra, 0x40 checked, 0x80 fSource, 0x100 row. Strings default to null and checked
         * defaults to false. For example, mask 0x41 sends message null and checked false and
         * passes the rest unchanged.
         */
        public static void showEditDialog(DialogView dialogView, String message, String defValue, String tag, String title, String hint, String extra, boolean checked, String fSource, String row, int mask, Object marker) {
            // The marker must be null; a non-null value throws UnsupportedOperationException
            // before anything is shown.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showEditDialog");
            }
            dialogView.showEditDialog((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : defValue, (mask & 4) != 0 ? null : tag,
                    (mask & 8) != 0 ? null : title, (mask & 0x10) != 0 ? null : hint, (mask & 0x20) != 0 ? null : extra,
                    (mask & 0x40) != 0 ? false : checked, (mask & 0x80) != 0 ? null : fSource, (mask & 0x100) != 0 ? null : row);
        }

        public static void showEditDialogCreate(DialogView dialogView, String message, String defValue, String title, String hint, String extra, String format, String bookName, String fext, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showEditDialogCreate");
            }
            // Only bit 0x80 is examined, and it replaces fext with DocFileKinds.DEFAULT_EXTENSION.
            // Every other argument is forwarded as given whatever the mask holds.
            dialogView.showEditDialogCreate(message, defValue, title, hint, extra, format, bookName, (mask & 0x80) != 0 ? DocFileKinds.DEFAULT_EXTENSION : fext);
        }

        public static void showWaitingDialog(DialogView dialogView, String message, DialogType.ProgressType progressType, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showWaitingDialog");
            }
            // Bit 2 matches the second argument, so mask 2 replaces progressType with HORIZONTAL
            // while message passes through.
            dialogView.showWaitingDialog(message, (mask & 2) != 0 ? DialogType.ProgressType.HORIZONTAL : progressType);
        }

        public static void showWaitingDialog(DialogView dialogView, String fileName, String totalMem, String freeMem, DialogType.ProgressType progressType, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showWaitingDialog");
            }
            // Here progressType is the fourth argument, so bit 8 selects HORIZONTAL; fileName,
            // totalMem and freeMem are never substituted.
            dialogView.showWaitingDialog(fileName, totalMem, freeMem, (mask & 8) != 0 ? DialogType.ProgressType.HORIZONTAL : progressType);
        }
    }
}
