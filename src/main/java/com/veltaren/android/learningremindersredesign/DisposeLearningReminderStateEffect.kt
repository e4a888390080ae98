package com.veltaren.android.learningremindersredesign

import androidx.compose.runtime.DisposableEffectResult

/**
 * A [DisposableEffectResult] that resets the input of the [LearningReminderViewModel] when the
 * composable is disposed.
 */
internal class DisposeLearningReminderStateEffect(private val viewModel: LearningReminderViewModel): DisposableEffectResult {

    /**
     * Runs once for each effect, when its keys change or it leaves composition.
     */
    override fun dispose() {
        viewModel.resetInput()
    }
}
