/*
 * Abstract base that implements l_2 and adds no members of its own.
 */
package reflect.support;

import xn.l_2;

public abstract class ReflectBase implements l_2 {
}
