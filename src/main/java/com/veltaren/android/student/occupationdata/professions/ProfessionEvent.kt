package com.veltaren.android.student.occupationdata.professions

/**
 * What the professions list shows: the empty prompt, loading, the professions (loaded, or shown
 * again on reload) or an error.
 */
sealed class ProfessionEvent

data object EmptyResults : ProfessionEvent()

data object LoadingEvent : ProfessionEvent()

data object LoadedEvent : ProfessionEvent()

data object ReloadEvent : ProfessionEvent()

data object ErrorEvent : ProfessionEvent()
