/*
 * Zero-argument a_2 function that, each time it is invoked, calls ValueResolver.createValue with
 * the resolver given at construction.
 */
package reflect.members;

import rm.a_2;

class LazyValueFactory implements a_2 {
    public LazyValueFactory(ValueResolver resolver) {
        this.resolver = resolver;
    }

    private final ValueResolver resolver;

    @Override
    public Object invoke() {
        return ValueResolver.createValue(resolver);
    }
}
