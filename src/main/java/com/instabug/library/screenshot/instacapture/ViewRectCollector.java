/*
 * Walks a UI node tree depth-first and gathers into target the rects of the nodes the filter
 * accepts.
 */
package com.instabug.library.screenshot.instacapture;

import android.graphics.Rect;

import com.instabug.library.interactionstracking.IBGUINode;
import com.instabug.library.internal.RectMapper;

import java.util.ArrayList;

public final class ViewRectCollector implements CaptureDefaults {
    public final NodeFilter filter;
    public final RectMapper rectMapper;
    public ViewRectCollector(NodeFilter filter, RectMapper rectMapper) {
        this.filter = filter;
        this.rectMapper = rectMapper;
    }

    /**
     * Appends rects in traversal order; node must be non-null because it is dereferenced at once.
     */
    public final void collectRects(IBGUINode node, ArrayList target, int[] decorViewIds) {
        // An ignored node drops its whole subtree.
        if (node.isIgnored(decorViewIds)) {
            return;
        }
        if (filter.accepts(node)) {
            Rect rect = node.getRect();
            if (rect != null) {
                target.add(rect);
            }
            // An accepted node ends the descent, so its children are never checked, and an
            // accepted node with a null rect adds nothing.
            return;
        }
        int count = node.getChildCount();
        for (int i = 0; i < count; i++) {
            IBGUINode child = node.getChildAt(i);
            // Null children are skipped, and recursion depth grows with the depth of the tree.
            if (child != null) {
                collectRects(child, target, decorViewIds);
            }
        }
    }
}
