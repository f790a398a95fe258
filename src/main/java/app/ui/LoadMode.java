/*
 * Two-value mode enum whose entries list is built once from values() when the enum loads.
 */
package app.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoadMode {
    Default,
    Error;

    private static final EnumEntries<LoadMode> entries = EnumEntriesKt.enumEntries(values());
}
