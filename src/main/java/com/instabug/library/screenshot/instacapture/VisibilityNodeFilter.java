/*
 * Accepts a node only when it is non-null and reports isVisible; the factory adds it ahead of the
 * default filters.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.interactionstracking.IBGUINode;

public final class VisibilityNodeFilter implements NodeFilter {
    public static final VisibilityNodeFilter INSTANCE = new VisibilityNodeFilter();

    private VisibilityNodeFilter() {
    }

    @Override
    public final boolean accepts(IBGUINode node) {
        return node != null && node.isVisible();
    }
}
