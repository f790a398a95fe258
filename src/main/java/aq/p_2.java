/*
 * A runtime annotation whose with member names a class and defaults to d_2.class.
 */
package aq;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface p_2 {
  Class with() default d_2.class;
}
