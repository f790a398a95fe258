package app.ui;

import km.a_2;

public enum LoadMode {
    Default,
    Error;

    /**
     * Built from values() once, after both constants already exist.
     */
    private static final a_2 entries = km.b_2.a(values());
}
