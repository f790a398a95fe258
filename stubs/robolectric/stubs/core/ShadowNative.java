// Stands in for the natives of lib.editors.base.cvalue.Native (the core's script bridge).
package stubs.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import lib.editors.base.cvalue.CValue;

import static stubs.core.NativeCore.record;

@Implements(className = "lib.editors.base.cvalue.Native", isInAndroidSdk = false)
public class ShadowNative {

    @Implementation protected static void callFunction(String name, CValue... args) { record("Native.callFunction", name, args); }

    @Implementation protected static CValue callFunctionSync(String name, CValue... args) {
        record("Native.callFunctionSync", name, args);
        java.util.function.Function<CValue[], CValue> f = NativeCore.syncAnswers.get(name);
        if (f != null) return f.apply(args);
        switch (name) { // a workbook without protection; its sheet protected once asked to
            case "asc_getProtectedWorkbook": return CValue.createObject();
            case "asc_isProtectedWorkbook": return CValue.fromBoolean(false);
            case "asc_getProtectedSheet": return NativeCore.sheetProtection();
            case "asc_isProtectedSheet": return CValue.fromBoolean(NativeCore.protectedSheet != null);
            // Every cell keeps the default protection (locked), which counts once the sheet is protected.
            case "asc_checkLockedCells": return CValue.fromBoolean(NativeCore.protectedSheet != null);
            case "asc_setProtectedSheet": NativeCore.setSheetProtection(args[0]); return CValue.createNull();
        }
        if (!"asc_GetOForm".equals(name)) return CValue.createNull();
        CValue form = CValue.createObject(); // a document without form roles
        form.setProperty("roles", CValue.createArray(0));
        return form;
    }

    @Implementation protected static int subscribeToEvent(String name) {
        int id = NativeCore.nextId.getAndIncrement();
        record("Native.subscribeToEvent", name, id);
        NativeCore.subscriptions.put(id, name);
        return id;
    }

    @Implementation protected static void unsubscribeToEvent(String name, int id) {
        record("Native.unsubscribeToEvent", name, id);
        NativeCore.subscriptions.remove(id);
    }

    @Implementation protected static void streamStart() { record("Native.streamStart"); }
    @Implementation protected static void streamData(int type, String data) { record("Native.streamData", type, data); }
    @Implementation protected static void streamEnd() { record("Native.streamEnd"); }
}
