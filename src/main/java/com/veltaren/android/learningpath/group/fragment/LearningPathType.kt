/*
 * Learning-path list types, each pairing a key and an analytics context with its own view
 * tracking. ALL and MINE send a fixed event name. ORGANIZED reports the folder being viewed.
 * ENROLLED sends nothing.
 */
package com.veltaren.android.learningpath.group.fragment

import com.veltaren.android.learningpath.analytics.LearningPathAnalytics
import com.veltaren.android.learningpath.analytics.LearningPathContext

/**
 * ORGANIZED and ENROLLED share the same key, so lookups by key alone cannot tell them apart.
 */
enum class LearningPathType(
    val key: String,
    val context: LearningPathContext,
) {
    ALL("all", LearningPathContext.ALL_PATHS) {
        override fun trackView(folderId: Long, learningPathAnalytics: LearningPathAnalytics) {
            learningPathAnalytics.send("Viewed All paths")
        }
    },
    MINE("my", LearningPathContext.MY_EDITED_PATHS) {
        override fun trackView(folderId: Long, learningPathAnalytics: LearningPathAnalytics) {
            learningPathAnalytics.send("Viewed My edited paths")
        }
    },
    ORGANIZED("", LearningPathContext.PATH_FOLDER) {
        override fun trackView(folderId: Long, learningPathAnalytics: LearningPathAnalytics) {
            learningPathAnalytics.viewedPathFolder(folderId)
        }
    },
    ENROLLED("", LearningPathContext.MY_LEARNING) {
        override fun trackView(folderId: Long, learningPathAnalytics: LearningPathAnalytics) {
            // Nothing to track
        }
    };

    /**
     * folderId is used only by ORGANIZED; the other types ignore it.
     */
    abstract fun trackView(folderId: Long, learningPathAnalytics: LearningPathAnalytics)
}
