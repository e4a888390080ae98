/*
 * Declares a single callback for delivering EnhancedExoplayerEvent instances to one receiver.
 */
package com.veltaren.android.videonew.events

import com.veltaren.android.videonew.events.type.EnhancedExoplayerEvent

interface EventDispatcher {
    /**
     * Receives an [EnhancedExoplayerEvent]
     */
    fun dispatchEvent(event: EnhancedExoplayerEvent)
}
