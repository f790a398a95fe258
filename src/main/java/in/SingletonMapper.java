/*
 * Stateless function shared through INSTANCE; it casts its argument to h_2 and returns o_2.o
 * applied to it.
 */
package in;

import kotlin.jvm.functions.Function1;

class SingletonMapper implements Function1 {

    public static final SingletonMapper INSTANCE = new SingletonMapper();

    @Override
    public Object invoke(Object o) {
        return o_2.o((h_2) o);
    }
}
