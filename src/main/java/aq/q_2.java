/*
 * An IllegalArgumentException subtype built from a message, with an optional cause.
 */
package aq;

public class q_2 extends IllegalArgumentException {
  public q_2(String str) {
    super(str);
  }

  public q_2(String str, Throwable th) {
    super(str, th);
  }
}
