/*
 * A static facade in which each method passes its arguments unchanged to one function and returns
 * that result. The two methods that take a java.lang.reflect.Type call a0_2, and all the others
 * call c0_2. Apart from i, which returns a List, each method returns a d_2.
 */
package aq;

import java.lang.reflect.Type;
import java.util.List;

import rm.a_2;

public abstract class z_2 {
  public static final d_2 a(ym.d_2 kClass, List list, a_2 function0) {
    return c0_2.e(kClass, list, function0);
  }

  public static final d_2 b(hq.b_2 module, Type type) {
    return a0_2.d(module, type);
  }

  public static final d_2 c(hq.b_2 module, ym.p_2 kType) {
    return c0_2.f(module, kType);
  }

  public static final d_2 d(ym.d_2 kClass) {
    return c0_2.g(kClass);
  }

  public static final d_2 e(hq.b_2 module, Type type) {
    return a0_2.g(module, type);
  }

  public static final d_2 f(hq.b_2 module, ym.p_2 kType) {
    return c0_2.j(module, kType);
  }

  public static final d_2 g(ym.d_2 kClass) {
    return c0_2.k(kClass);
  }

  public static final d_2 h(ym.p_2 kType) {
    return c0_2.l(kType);
  }

  public static final List i(hq.b_2 module, List list, boolean z) {
    return c0_2.m(module, list, z);
  }
}
