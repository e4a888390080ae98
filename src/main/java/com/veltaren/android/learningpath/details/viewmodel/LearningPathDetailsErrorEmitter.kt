/*
 * Lets collaborators push learning path details events without holding the view model.
 */
package com.veltaren.android.learningpath.details.viewmodel

interface LearningPathDetailsErrorEmitter {

    fun emitEvent(event: LearningPathDetailsEvent)

}
