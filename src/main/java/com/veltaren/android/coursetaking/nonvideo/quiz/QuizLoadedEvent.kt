/*
 * Event carrying the full quiz URL that QuizFragment loads into its WebView.
 */
package com.veltaren.android.coursetaking.nonvideo.quiz

data class QuizLoadedEvent(val url: String) : QuizEvent()
