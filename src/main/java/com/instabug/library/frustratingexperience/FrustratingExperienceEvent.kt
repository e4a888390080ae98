package com.instabug.library.frustratingexperience

/**
 * This class represents different types of events that can occur related to the detection of a frustrating user experience
 * These events are used to communicate the state and progress of processing frustrating user experiences
 */
internal sealed class FrustratingExperienceEvent {
    /**
     * Represents the event of a frustrating user experience being detected.
     *
     * @property timestamp The timestamp when the frustrating event occurred
     */
    data class Detected(val timestamp: Long) : FrustratingExperienceEvent()

    /**
     * Represents the event of a bug report being saved
     *
     * @property bugReportId The ID of the saved bug report
     */
    data class BugReportSaved(val bugReportId: Long) : FrustratingExperienceEvent()

    /**
     * Represents the event of a frustrating experience being synced to the server.
     *
     * @property timestamp The timestamp of the synced event
     * @property syncToken The token used for the synchronization
     */
    data class Synced(val timestamp: Long, val syncToken: String) : FrustratingExperienceEvent()
}
