/*
 * Accepts a node only when it is non-null and getType has the bit of value 4 set; e.g. types 4 and
 * 6 pass, 2 and 3 fail.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.interactionstracking.IBGUINode;

public final class Bit4NodeFilter implements NodeFilter {
    public static final Bit4NodeFilter INSTANCE = new Bit4NodeFilter();

    private Bit4NodeFilter() {
    }

    @Override
    public final boolean accepts(IBGUINode node) {
        return node != null && (node.getType() & 4) != 0;
    }
}
