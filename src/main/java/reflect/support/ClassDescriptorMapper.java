/*
 * Stateless shared function that casts its argument to Class and returns
 * ReflectionUtils.classDescriptorOf for it; any other type throws ClassCastException.
 */
package reflect.support;

import kotlin.jvm.functions.Function1;

class ClassDescriptorMapper implements Function1 {
    public static final ClassDescriptorMapper INSTANCE = new ClassDescriptorMapper();

    public ClassDescriptorMapper() {
    }

    @Override
    public Object invoke(Object type) {
        return ReflectionUtils.classDescriptorOf((Class) type);
    }
}
