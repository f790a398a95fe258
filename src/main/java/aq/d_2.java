/*
 * Joins r_2 and c_2 into one type that shares a single getDescriptor.
 */
package aq;

public interface d_2 extends r_2, c_2 {
  @Override
  cq.f_2 getDescriptor();
}
