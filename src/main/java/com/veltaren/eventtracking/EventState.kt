package com.veltaren.eventtracking

/**
 * Where a tracked event stands for the event debugger.
 */
enum class EventState {
    QUEUED,
    SUCCESS,
    ERROR
}
