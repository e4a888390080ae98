/*
 * Accepts a node only when it is non-null and getType has the bit of value 2 set; e.g. types 2 and
 * 3 pass, 1 and 4 fail.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.interactionstracking.IBGUINode;

public final class Bit2NodeFilter implements NodeFilter {
    public static final Bit2NodeFilter INSTANCE = new Bit2NodeFilter();

    private Bit2NodeFilter() {
    }

    @Override
    public final boolean accepts(IBGUINode node) {
        return node != null && (node.getType() & 2) != 0;
    }
}
