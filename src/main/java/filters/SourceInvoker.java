/*
 * Defers Filters.fromSource on the stored source until invoke runs, calling it again each time.
 */
package filters;

import functions.Function0;

class SourceInvoker implements Function0 {
    private final Filters source;

    public SourceInvoker(Filters source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return Filters.fromSource(source);
    }
}
