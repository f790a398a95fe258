/*
 * Defers SetFilters.fromSet on the held set until invoke runs, calling it again each time.
 */
package filters;

import java.util.Set;

import functions.Function0;

class SetInvoker implements Function0 {
    private final Set entries;

    public SetInvoker(Set entries) {
        this.entries = entries;
    }

    @Override
    public Object invoke() {
        return SetFilters.fromSet(entries);
    }
}
