/*
 * Extends o_2 with b, which takes a c_2 and a string, and c, which takes an r_2 and an object.
 */
package aq;

public interface d0_2 extends o_2 {
  Object b(c_2 deserializer, String str);

  String c(r_2 serializer, Object obj);
}
