package com.veltaren.android.discover

/**
 * The kinds of weekly learning-streak achievement, named as [Achievements.achievementType] names
 * them.
 */
enum class LearningStreakAchievementType {
    VISIT,
    WATCH
}
