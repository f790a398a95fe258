package app.sheet;

import android.graphics.Rect;

import lib.editors.gbase.ui.interfaces.IEditorsActivity;

/**
 * Editor activity interface that adds sheet-list updates by position, a protection menu anchored
 * at a Rect, and a sheet-change hook.
 */
public interface SheetView extends IEditorsActivity {
    void updateSheetList(int sheetPosition);
    void openSheetProtectionMenu(Rect rect);
    void onChangeSheet();
}
