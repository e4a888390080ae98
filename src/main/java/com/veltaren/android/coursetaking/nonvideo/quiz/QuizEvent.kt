package com.veltaren.android.coursetaking.nonvideo.quiz

/**
 * The outcome of loading a quiz lecture's web page.
 */
sealed class QuizEvent

/**
 * The quiz page could not be loaded: the lecture is missing, is no quiz, or has no url.
 */
object QuizLoadErrorEvent : QuizEvent()
