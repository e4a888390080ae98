/*
 * Predicate over UI nodes; ViewRectCollector uses one to choose which nodes' rects it collects.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.interactionstracking.IBGUINode;

public interface NodeFilter {
    public static final Instance INSTANCE = Instance.INSTANCE;

    boolean accepts(IBGUINode node);

    public static final class Instance {
        public static final Instance INSTANCE = new Instance();

        private Instance() {
        }
    }
}
