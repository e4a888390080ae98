package com.veltaren.android.coursetaking.quiztaking.data.remote

/**
 * Declares no members, so any implementation satisfies it.
 */
interface QuizApiClient
