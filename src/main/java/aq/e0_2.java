/*
 * A q_2 whose int constructor puts the field index into the message.
 */
package aq;

public final class e0_2 extends q_2 {
  public e0_2(int i) {
    this("An unknown field for index " + i);
  }

  public e0_2(String str) {
    super(str);
  }
}
