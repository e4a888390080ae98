package com.veltaren.android.coursetaking.quiztaking.presentation.quizcompletion

/**
 * The outcome of one question in a quiz's results, as the progress summary groups them.
 */
enum class QuestionType {
    CORRECT,
    WRONG,
    SKIPPED
}
