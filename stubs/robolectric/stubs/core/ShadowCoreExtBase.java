// Stands in for the natives of lib.editors.base.CoreExtBase (the editing core's command channel).
package stubs.core;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import lib.editors.base.view.BaseJniCallbacks;

import static stubs.core.NativeCore.record;

@Implements(className = "lib.editors.base.CoreExtBase", isInAndroidSdk = false)
public class ShadowCoreExtBase {

    @Resetter public static void reset() { NativeCore.reset(); }

    @Implementation protected static void subscribe(BaseJniCallbacks cb) { record("CoreExtBase.subscribe", cb); NativeCore.callbacks = cb; }

    /** Loads nothing; tells the callbacks the document is ready. */
    @Implementation protected static void open(String path) {
        record("CoreExtBase.open", path);
        NativeCore.openedPath = path;
        NativeCore.fireCallback(1002);
    }

    @Implementation protected static void destroy() { record("CoreExtBase.destroy"); }
    @Implementation protected static void draw() { record("CoreExtBase.draw"); }
    @Implementation protected static void setControlSize(int w, int h) { record("CoreExtBase.setControlSize", w, h); }
    @Implementation protected static void setPadding(int l, int t, int r, int b) { record("CoreExtBase.setPadding", l, t, r, b); }
    @Implementation protected static void onTouch(boolean down, float x, float y) { record("CoreExtBase.onTouch", down, x, y); }
    @Implementation protected static void scroll(float x, float y, float dx, float dy) { record("CoreExtBase.scroll", x, y, dx, dy); }
    @Implementation protected static void scale(float d, float x, float y) { record("CoreExtBase.scale", d, x, y); }
    @Implementation protected static void setScaleState(boolean s) { record("CoreExtBase.setScaleState", s); }
    @Implementation protected static void keyEvent(int code, boolean ctrl, boolean alt, boolean shift) { record("CoreExtBase.keyEvent", code, ctrl, alt, shift); NativeCore.modified = true; }
    @Implementation protected static void insertText(String text) { record("CoreExtBase.insertText", text); NativeCore.modified = true; }

    @Implementation protected static String callFunction(String json) {
        String name = "";
        try { name = new JSONObject(json).optString("name"); } catch (Exception ignored) { }
        record("CoreExtBase.callFunction", name, json);
        java.util.function.Function<String, String> f = NativeCore.functionAnswers.get(name);
        return f != null ? f.apply(json) : "{\"result\":null}";
    }

    @Implementation protected static Object callEvent(int type, Object obj) {
        record("CoreExtBase.callEvent", type, obj);
        return NativeCore.answerEvent(type, obj);
    }

    @Implementation protected static boolean isModified() { return NativeCore.modified; }
    @Implementation protected static boolean isEditMode() { return NativeCore.editMode; }
    @Implementation protected static void setEditMode(boolean e) { record("CoreExtBase.setEditMode", e); NativeCore.editMode = e; }

    /** "" saves the open document in place; another path gets a copy of it. */
    @Implementation protected static boolean saveToFile(String path) {
        record("CoreExtBase.saveToFile", path);
        String opened = NativeCore.openedPath;
        try {
            if (path.isEmpty()) {
                if (opened != null && !new File(opened).exists()) write(new File(opened), "");
            } else if (opened != null && new File(opened).isFile()) {
                mkParent(new File(path));
                Files.copy(new File(opened).toPath(), new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                write(new File(path), "");
            }
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    @Implementation protected static void saveToPdf(String path, boolean append, boolean selection, String options) {
        record("CoreExtBase.saveToPdf", path, append, selection, options);
        try { write(new File(path), "%PDF-1.4\n%%EOF\n"); } catch (IOException ignored) { }
    }

    @Implementation protected static void setCachePath(String p) { record("CoreExtBase.setCachePath", p); }
    @Implementation protected static void setTranslations(String t) { record("CoreExtBase.setTranslations", t); }
    @Implementation protected static void setCustomFonts(String f) { record("CoreExtBase.setCustomFonts", f); }
    @Implementation protected static boolean isAssetsEmpty() { return !NativeCore.assetsSet; }
    @Implementation protected static void initChartData(String d) { record("CoreExtBase.initChartData", d); }
    @Implementation protected static void setDpi(double a, double b, double c, double d) { record("CoreExtBase.setDpi", a, b, c, d); }
    @Implementation protected static boolean isSearchSelect() { return NativeCore.searchSelect; }
    @Implementation protected static boolean isSearchMatchCase() { return NativeCore.matchCase; }
    @Implementation protected static void setSearchMatchCase(boolean m) { record("CoreExtBase.setSearchMatchCase", m); NativeCore.matchCase = m; }
    @Implementation protected static int getUrlCount() { return 1; }
    @Implementation protected static String getToken() { return ""; }

    @Implementation protected static boolean setDocumentInfo(boolean online, String dataSource, String documentId, String urlChanges,
            String uid, String uname, String firstName, String lastName, String token, String permissions, boolean isViewer) {
        record("CoreExtBase.setDocumentInfo", online, dataSource, documentId, urlChanges, uid, uname, firstName, lastName, token, permissions, isViewer);
        NativeCore.editMode = !isViewer;
        return true;
    }

    static void mkParent(File f) {
        File p = f.getAbsoluteFile().getParentFile();
        if (p != null) p.mkdirs();
    }

    static void write(File f, String text) throws IOException {
        mkParent(f);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
