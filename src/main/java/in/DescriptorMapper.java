/*
 * Function that casts its argument to h0_2 and returns g_2.d called with it and the context
 * captured at construction.
 */
package in;

import hn.h0_2;

import kotlin.jvm.functions.Function1;

class DescriptorMapper implements Function1 {

    private final en.i_2 context;
    public DescriptorMapper(en.i_2 context) {
        this.context = context;
    }

    @Override
    public Object invoke(Object o) {
        return g_2.d(context, (h0_2) o);
    }
}
