/*
 * Function bound to one ReflectionUtils owner that casts each argument to java.lang.reflect.Method
 * and returns ReflectionUtils.mapMethod applied to the owner and that method.
 */
package reflect.support;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;

class MethodMapper implements Function1 {
    public MethodMapper(ReflectionUtils owner) {
        this.owner = owner;
    }

    private final ReflectionUtils owner;

    @Override
    public Object invoke(Object method) {
        return ReflectionUtils.mapMethod(owner, (Method) method);
    }
}
