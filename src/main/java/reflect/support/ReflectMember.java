/*
 * Member contract over d_2 that lists annotations, declares k taking a c_2 and returning a
 * ReflectAnnotation, and exposes the underlying AnnotatedElement.
 */
package reflect.support;

import java.lang.reflect.AnnotatedElement;
import java.util.List;

import ho.c_2;

import xn.d_2;

public interface ReflectMember extends d_2 {
    List getAnnotations();

    ReflectAnnotation k(c_2 name);

    AnnotatedElement getAnnotatedElement();
}
