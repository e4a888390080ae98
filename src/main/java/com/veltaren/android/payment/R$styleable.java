/*
 * Holds two named int arrays of attribute ids; each styleable lookup reads an attribute by its
 * position in these arrays.
 */
package com.veltaren.android.payment;

public final class R$styleable {
  public static final int[] android = {
    0x01010095, 0x01010098, 0x0101015f, 0x0101038c,
    0x01010392, 0x010103ac, 0x010104b6
  };

  public static final int[] ScrollGestureNestedScrollView = {
    0x7f0401e9, 0x7f040232, 0x7f040242, 0x7f040439,
    0x7f04043a, 0x7f04051b, 0x7f040587, 0x7f040627,
    0x7f040630, 0x7f0406ff
  };
}
