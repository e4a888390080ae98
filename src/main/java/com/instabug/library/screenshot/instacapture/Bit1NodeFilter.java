/*
 * Accepts a node only when it is non-null and getType has its lowest bit set; e.g. types 1 and 3
 * pass, 2 and 4 fail.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.interactionstracking.IBGUINode;

public final class Bit1NodeFilter implements NodeFilter {
    public static final Bit1NodeFilter INSTANCE = new Bit1NodeFilter();

    private Bit1NodeFilter() {
    }

    @Override
    public final boolean accepts(IBGUINode node) {
        return node != null && (node.getType() & 1) != 0;
    }
}
