/*
 * Stateless shared function that casts its argument to r0_2 and maps it through
 * ValueResolver.mapParameter; any other argument type throws ClassCastException.
 */
package reflect.members;

import zo.r0_2;

import kotlin.jvm.functions.Function1;

class ParameterMapper implements Function1 {
    public static final ParameterMapper INSTANCE = new ParameterMapper();

    public ParameterMapper() {
    }

    @Override
    public Object invoke(Object descriptor) {
        return ValueResolver.mapParameter((r0_2) descriptor);
    }
}
