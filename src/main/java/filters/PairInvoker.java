/*
 * Holds a Filters source and Settings, deferring Filters.fromPair on both until invoke is called,
 * repeating it on every call.
 */
package filters;

import functions.Function0;

class PairInvoker implements Function0 {
    private final Filters source;
    private final Settings option;

    public PairInvoker(Filters source, Settings option) {
        this.source = source;
        this.option = option;
    }

    @Override
    public Object invoke() {
        return Filters.fromPair(source, option);
    }
}
