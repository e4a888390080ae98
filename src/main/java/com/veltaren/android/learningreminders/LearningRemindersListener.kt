/*
 * Callback through which a screen asks its host to open the frequency screen.
 */
package com.veltaren.android.learningreminders

interface LearningRemindersListener {

  fun showFrequencyScreen()
}
