/*
 * Declares three final int arrays of attribute ids holding three, four and two entries, with no
 * methods or other state.
 */
package com.veltaren.android.commonui;

public final class R$styleable {
    public static final int[] attrIdsFirst = {
            2130968740, 2130968741, 2130968742
    };
    public static final int[] attrIdsSecond = {
            2130968744, 2130968754, 2130968761, 2130968764
    };
    public static final int[] attrIdsThird = {
            2130969320, 2130969862
    };
}
