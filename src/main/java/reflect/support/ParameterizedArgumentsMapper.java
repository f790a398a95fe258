/*
 * Stateless shared function that takes a java.lang.reflect.ParameterizedType, such as the generic
 * type of a List<String> field, and returns ParameterizedTypes.argumentsOf of it; other inputs
 * fail the cast.
 */
package reflect.support;

import java.lang.reflect.ParameterizedType;

import kotlin.jvm.functions.Function1;

class ParameterizedArgumentsMapper implements Function1 {
    public static final ParameterizedArgumentsMapper INSTANCE = new ParameterizedArgumentsMapper();

    public ParameterizedArgumentsMapper() {
    }

    @Override
    public Object invoke(Object type) {
        return ParameterizedTypes.argumentsOf((ParameterizedType) type);
    }
}
