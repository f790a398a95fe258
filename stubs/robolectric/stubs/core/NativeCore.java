// Stands in for the native editing core (libdocs/libcells/libslides, x2tConverter) under Robolectric:
// the state the Shadow* classes share, a record of every native call, and hooks for tests.
package stubs.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import lib.editors.base.cvalue.CValue;
import lib.editors.base.cvalue.Native;
import lib.editors.base.view.BaseJniCallbacks;

public final class NativeCore {

    /** One native call: "Class.method" and its arguments. */
    public static final class Call {
        public final String name;
        public final List<Object> args;

        Call(String name, Object[] args) {
            this.name = name;
            this.args = Collections.unmodifiableList(Arrays.asList(args));
        }

        @Override public String toString() { return name + args; }
    }

    public static final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    /** Answers of Native.callFunctionSync by function name (default: a null CValue). */
    public static final Map<String, Function<CValue[], CValue>> syncAnswers = new ConcurrentHashMap<>();
    /** JSON answers of CoreExtBase.callFunction by function name (default: {"result":null}). */
    public static final Map<String, Function<String, String>> functionAnswers = new ConcurrentHashMap<>();
    /** Answers of callEvent by event type (default: null). */
    public static final Map<Integer, Function<Object, Object>> eventAnswers = new ConcurrentHashMap<>();

    public static volatile BaseJniCallbacks callbacks;
    public static volatile String openedPath;
    public static volatile boolean assetsSet, modified, editMode = true, searchSelect, matchCase;
    static final Map<Integer, String> subscriptions = new ConcurrentHashMap<>();
    static final AtomicInteger nextId = new AtomicInteger(1);
    static volatile boolean cellEditorOpen, play, autoSlides;
    /** The active sheet's protection as set (its password kept apart), or null while the sheet is not protected. */
    static volatile CValue protectedSheet;
    static volatile String sheetPassword;

    private NativeCore() {}

    static void record(String name, Object... args) { calls.add(new Call(name, args)); }

    /** Calls recorded under name, e.g. "CoreExtBase.open". */
    public static List<Call> callsOf(String name) {
        List<Call> out = new ArrayList<>();
        synchronized (calls) { for (Call c : calls) if (c.name.equals(name)) out.add(c); }
        return out;
    }

    /** Raises a script event as the core does for subscribed names; answers whether it was subscribed. */
    public static boolean fireEvent(String name, CValue... values) {
        if (!subscriptions.containsValue(name)) return false;
        CValue args = CValue.createArray(values.length);
        for (int i = 0; i < values.length; i++) args.setAt(i, values[i]);
        Native.onEvent(name, args);
        return true;
    }

    /** Sends a BaseJniCallbacks.onEvents code (1001 render, 1002 document ready, 1101/1102 keyboard). */
    public static void fireCallback(int code) {
        BaseJniCallbacks cb = callbacks;
        if (cb != null) cb.onEvents(code);
    }

    static Object answerEvent(int type, Object obj) {
        Function<Object, Object> f = eventAnswers.get(type);
        if (f != null) return f.apply(obj);
        if (type == 2416) return 0;   // KTEventTypeGetColorSchemes: index of the current scheme
        if (type == 58) return "";    // KTEventTypeCanAddHyperlink: selected text
        if (type == 450) return "{}"; // KTEventTypeGetChartData: the chart's data as JSON, never null
        return null;
    }

    /** sheetProtection as the core reports it: what was set, else ECMA-376's defaults for a sheet without protection. */
    static CValue sheetProtection() {
        CValue set = protectedSheet;
        if (set != null) return set;
        CValue plain = CValue.createObject();
        plain.setProperty("sheet", CValue.fromBoolean(false));
        for (String option : new String[] {"objects", "scenarios", "selectLockedCells", "selectUnlockedCells"})
            plain.setProperty(option, CValue.fromBoolean(false));
        for (String option : new String[] {"formatCells", "formatColumns", "formatRows", "insertColumns", "insertRows",
                "insertHyperlinks", "deleteColumns", "deleteRows", "sort", "autoFilter", "pivotTables"})
            plain.setProperty(option, CValue.fromBoolean(true));
        return plain;
    }

    /**
     * asc_setProtectedSheet: on a protected sheet it lifts the protection when given the password it was set with
     * (or it had none); on another it protects it with the given options when the value's "sheet" is true.
     */
    static synchronized void setSheetProtection(CValue value) {
        CValue password = value.getProperty("password");
        String given = password.isString() ? password.toString() : null;
        if (protectedSheet != null) {
            if (sheetPassword == null || sheetPassword.equals(given)) { protectedSheet = null; sheetPassword = null; }
        } else if (value.getProperty("sheet").toBoolean()) {
            CValue set = CValue.createObject();
            for (String key : value.getPropertyNames()) set.setProperty(key, key.equals("password") ? CValue.createNull() : value.getProperty(key));
            sheetPassword = given;
            protectedSheet = set;
        }
    }

    public static void reset() {
        calls.clear();
        syncAnswers.clear();
        functionAnswers.clear();
        eventAnswers.clear();
        subscriptions.clear();
        cellEditorOpen = play = autoSlides = false;
        protectedSheet = null;
        sheetPassword = null;
        callbacks = null;
        openedPath = null;
        assetsSet = modified = searchSelect = matchCase = false;
        editMode = true;
    }
}
