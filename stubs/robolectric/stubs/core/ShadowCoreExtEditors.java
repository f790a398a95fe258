// Stands in for the natives of lib.editors.docs.CoreExtDocs, lib.editors.cells.CoreExtCells and
// lib.editors.slides.CoreExtSlides (the per-editor parts of the core). setAssetsPath marks the
// core's assets as loaded, which CoreExtBase.isAssetsEmpty reports.
package stubs.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import static stubs.core.NativeCore.record;

public final class ShadowCoreExtEditors {
    private ShadowCoreExtEditors() {}

    @Implements(className = "lib.editors.docs.CoreExtDocs", isInAndroidSdk = false)
    public static class Docs {
        @Implementation protected static void init() { record("CoreExtDocs.init"); }
        @Implementation protected static void setAssetsPath(String p) { record("CoreExtDocs.setAssetsPath", p); NativeCore.assetsSet = true; }
        @Implementation protected static void setMobileView(boolean m) { record("CoreExtDocs.setMobileView", m); }
        @Implementation protected static void getStatisticInfo() { record("CoreExtDocs.getStatisticInfo"); }
        @Implementation protected static Object callEvent(int type, Object obj) { record("CoreExtDocs.callEvent", type, obj); return NativeCore.answerEvent(type, obj); }
        @Implementation protected static void clearSearch() { record("CoreExtDocs.clearSearch"); }
    }

    @Implements(className = "lib.editors.cells.CoreExtCells", isInAndroidSdk = false)
    public static class Cells {
        @Implementation protected static void init() { record("CoreExtCells.init"); }
        @Implementation protected static void setAssetsPath(String p) { record("CoreExtCells.setAssetsPath", p); NativeCore.assetsSet = true; }
        @Implementation protected static void setCellEditorFocus(boolean f) { record("CoreExtCells.setCellEditorFocus", f); }
        @Implementation protected static void setCellEditorSelection(int s, int e) { record("CoreExtCells.setCellEditorSelection", s, e); }
        @Implementation protected static void showCellEditor() { record("CoreExtCells.showCellEditor"); NativeCore.cellEditorOpen = true; }
        @Implementation protected static boolean isCellEditorOpen() { return NativeCore.cellEditorOpen; }
        @Implementation protected static int getCellEditorCursorPosition() { return 0; }
        @Implementation protected static void closeCellEditor() { record("CoreExtCells.closeCellEditor"); NativeCore.cellEditorOpen = false; }
        @Implementation protected static Object callEvent(int type, Object obj) { record("CoreExtCells.callEvent", type, obj); return NativeCore.answerEvent(type, obj); }
    }

    @Implements(className = "lib.editors.slides.CoreExtSlides", isInAndroidSdk = false)
    public static class Slides {
        @Implementation protected static void init() { record("CoreExtSlides.init"); }
        @Implementation protected static void setAssetsPath(String p) { record("CoreExtSlides.setAssetsPath", p); NativeCore.assetsSet = true; }
        @Implementation protected static void next() { record("CoreExtSlides.next"); }
        @Implementation protected static void previous() { record("CoreExtSlides.previous"); }
        @Implementation protected static void goToPage(int p) { record("CoreExtSlides.goToPage", p); }
        @Implementation protected static boolean play() { record("CoreExtSlides.play"); NativeCore.play = !NativeCore.play; return NativeCore.play; }
        @Implementation protected static int setThumbnailHeight(int h) { record("CoreExtSlides.setThumbnailHeight", h); return h; }
        @Implementation protected static boolean startAutoSlides(boolean forward) { record("CoreExtSlides.startAutoSlides", forward); NativeCore.autoSlides = true; return true; }
        @Implementation protected static void stopAutoSlides() { record("CoreExtSlides.stopAutoSlides"); NativeCore.autoSlides = false; }
        @Implementation protected static boolean isAutoSlides() { return NativeCore.autoSlides; }
        @Implementation protected static void setPlay(boolean p) { record("CoreExtSlides.setPlay", p); NativeCore.play = p; }
        @Implementation protected static boolean isPlay() { return NativeCore.play; }
        @Implementation protected static void clearFocus() { record("CoreExtSlides.clearFocus"); }
        @Implementation protected static Object callEvent(int type, Object obj) { record("CoreExtSlides.callEvent", type, obj); return NativeCore.answerEvent(type, obj); }
    }
}
