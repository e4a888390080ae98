/*
 * Nine constant int arrays with fixed entries and no code. Each array with more than one entry
 * lists its values in ascending order.
 */
package com.veltaren.android.legacy;

public final class R$styleable {
  public static final int[] attrIdsOne = new int[] {
    2130969295,
    2130969296,
    2130970047,
    2130970085,
    2130970087,
    2130970325,
  };

  public static final int[] attrIdsTwo = new int[] {
    2130969159,
  };

  public static final int[] attrIdsThree = new int[] {
    2130968679,
    2130968686,
    2130969485,
  };

  public static final int[] attrIdsFour = new int[] {
    2130968623,
  };

  public static final int[] attrIdsFive = new int[] {
    2130969972,
    2130969973,
  };

  /**
   * The largest array, with nine entries. Its first entry is the smallest value in the file.
   */
  public static final int[] attrIdsSix = new int[] {
    16842930,
    2130969963,
    2130969964,
    2130969965,
    2130969967,
    2130969968,
    2130969969,
    2130969970,
    2130969971,
  };

  /**
   * Its first entry falls between two values of attrIdsSix, so the two arrays interleave.
   */
  public static final int[] attrIdsSeven = new int[] {
    2130969966,
    2130969974,
    2130969975,
  };

  public static final int[] attrIdsEight = new int[] {
    2130969870,
  };

  public static final int[] attrIdsNine = new int[] {
    2130970398,
  };
}
