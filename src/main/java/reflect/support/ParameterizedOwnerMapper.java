/*
 * Stateless shared function that casts its argument to ParameterizedType and returns
 * ParameterizedTypes.ownerOf of it; passing a plain Class throws ClassCastException.
 */
package reflect.support;

import java.lang.reflect.ParameterizedType;

import kotlin.jvm.functions.Function1;

class ParameterizedOwnerMapper implements Function1 {
    public static final ParameterizedOwnerMapper INSTANCE = new ParameterizedOwnerMapper();

    public ParameterizedOwnerMapper() {
    }

    @Override
    public Object invoke(Object type) {
        return ParameterizedTypes.ownerOf((ParameterizedType) type);
    }
}
