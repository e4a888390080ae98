/*
 * Refreshable discovery unit holding the learning paths shown as a carousel.
 */
package com.veltaren.android.featured

import com.veltaren.android.data.model.LearningPath

class B2BLearningPathsFeaturedUnit(val learningPaths: List<LearningPath>) : B2BRefreshableDiscoveryUnit
