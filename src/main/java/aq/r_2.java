/*
 * Declares writing an object to a dq.f_2 encoder, described by cq.f_2.
 */
package aq;

public interface r_2 {
  cq.f_2 getDescriptor();

  void serialize(dq.f_2 encoder, Object obj);
}
