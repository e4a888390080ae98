/*
 * Combines NodeFilters with a logical OR, asking each in insertion order and stopping at the first
 * that accepts.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.interactionstracking.IBGUINode;

import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;

public final class CompositeNodeFilter implements NodeFilter {
    public final LinkedHashSet<NodeFilter> filters;

    public CompositeNodeFilter(LinkedHashSet<NodeFilter> filters) {
        // Copying the set keeps later changes to the caller's set from affecting this filter.
        this.filters = new LinkedHashSet<>(filters);
    }

    @Override
    public final boolean accepts(IBGUINode node) {
        for (NodeFilter it : this.filters) {
            if (it.accepts(node)) {
                return true;
            }
        }
        // Reached when no filter accepts, which includes an empty set.
        return false;
    }
}
