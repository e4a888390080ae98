package com.veltaren.android.coursetaking.quiztaking.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

@Suppress("ktlint:standard:function-naming")
internal class InstructorMessageContent(
    private val feedback: String,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // Passes on the flags captured at construction, with the lowest bit set, instead of the
        // incoming value.
        InstructorMessage(feedback, composer, updateChangedFlags(changed or 1))
    }
}
