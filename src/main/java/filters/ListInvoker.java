/*
 * Wraps a list as a no-argument function whose invoke calls Filters.fromList on it each time.
 */
package filters;

import java.util.List;

import functions.Function0;

class ListInvoker implements Function0 {
    private final List items;
    public ListInvoker(List items) {
        this.items = items;
    }

    @Override
    public Object invoke() {
        return Filters.fromList(items);
    }
}
