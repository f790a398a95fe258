/*
 * Extends the comparator contract with access to Settings and a DataSource, and holds one shared
 * default SortingState.
 */
package filters;

import data.DataSource;

public interface SortingContext extends EntryComparator {
    Settings getSettings();
    DataSource getDataSource();

    Defaults defaultHolder = Defaults.instance;

    final class Defaults {
        static final Defaults instance = new Defaults();

        private Defaults() {}

        public final SortingState getDefaultState() {
            return defaultState;
        }

        /**
         * Built once when Defaults is first initialized; every getDefaultState call returns this
         * same instance.
         */
        private static final SortingState defaultState =
                new SortingState(Settings.Defaults.instance, null, 2, null);
    }
}
