/*
 * Holds a list of values and calls Filters.fromValues on it each time invoke runs.
 */
package filters;

import java.util.List;

import functions.Function0;

class ValuesInvoker implements Function0 {
    private final List values;

    public ValuesInvoker(List values) {
        this.values = values;
    }

    @Override
    public Object invoke() {
        return Filters.fromValues(this.values);
    }
}
