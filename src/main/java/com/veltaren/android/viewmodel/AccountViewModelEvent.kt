package com.veltaren.android.viewmodel

/**
 * One-shot events the account screen's view model sends to its fragment.
 */
sealed class AccountViewModelEvent

/**
 * The user must sign in before the requested account action.
 */
object ForwardToAuth : AccountViewModelEvent()

/**
 * Opens the analytics event debugger sheet.
 */
object ShowEventDebuggerDialog : AccountViewModelEvent()
