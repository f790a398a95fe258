/*
 * Declares producing an object from a dq.e_2 decoder, described by cq.f_2.
 */
package aq;

public interface c_2 {
  Object deserialize(dq.e_2 decoder);

  cq.f_2 getDescriptor();
}
