/*
 * Lets the zero-state list open the learning-paths and custom-categories screens.
 */
package com.veltaren.android.search

interface B2BZeroStateNavigator {

    fun openLearningPaths()

    fun openCustomCategories()
}
