/*
 * Stateless shared function that turns a Class argument into ReflectionUtils.classFieldsOf of that
 * class; non-Class input fails the cast.
 */
package reflect.support;

import kotlin.jvm.functions.Function1;

class ClassFieldsMapper implements Function1 {
    public static final ClassFieldsMapper INSTANCE = new ClassFieldsMapper();

    public ClassFieldsMapper() {
    }

    @Override
    public Object invoke(Object type) {
        return ReflectionUtils.classFieldsOf((Class) type);
    }
}
