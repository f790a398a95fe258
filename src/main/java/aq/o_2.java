/*
 * Declares one method, a, which returns an hq.b_2.
 */
package aq;

public interface o_2 {
  hq.b_2 a();
}
