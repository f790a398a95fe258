/*
 * Sheet-editor view interface that adds hooks for the sheet list, moving sheets, tab colours, the
 * filter dialog, merge confirmation, encoding settings and the keyboard editor. It restates three
 * SheetView methods with @Override and the same signatures, so an implementation satisfies both
 * interfaces with one method each.
 */
package app.sheet;

import android.graphics.Rect;

import java.util.List;

import lib.editors.cells.data.AutoFilterOptions;
import lib.editors.gbase.mvp.models.EncodingCodeSettings;
import lib.editors.gbase.mvp.models.EncodingDelimiterSettings;

public interface SheetEditorView extends SheetView {
    void onShowSheetList();
    void onShowSheetMove();
    void onShowTabColorChooser();
    void onFilterDialog(AutoFilterOptions autoFilterOptions);
    /**
     * onConfirm is a no-argument Kotlin function returning Unit, passed for the implementation to
     * invoke.
     */
    void onShowTryMergeQuestionDialog(kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm);
    void onEncodingSettingsShowDialog(List<? extends EncodingCodeSettings> codeSettings, List<? extends EncodingDelimiterSettings> delimiterSettings);
    void onKeyboardEditorShow();
    @Override
    void updateSheetList(int sheetPosition);
    @Override
    void openSheetProtectionMenu(Rect rect);
    @Override
    void onChangeSheet();
}
