/*
 * Adds to s_2 one accessor that returns the modifiers as an int.
 */
package reflect.support;

import xn.s_2;

public interface HasModifiers extends s_2 {
    int getModifiers();
}
