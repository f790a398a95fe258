/*
 * Function that casts its argument to h_2 and returns o_2.j called with it and the descriptor
 * fixed at construction.
 */
package in;

import ho.c_2;

import kotlin.jvm.functions.Function1;

class BoundMapper implements Function1 {

    private final c_2 descriptor;

    public BoundMapper(c_2 descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public Object invoke(Object o) {
        return o_2.j(descriptor, (h_2) o);
    }
}
