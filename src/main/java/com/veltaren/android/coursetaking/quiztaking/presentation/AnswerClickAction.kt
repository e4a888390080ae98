/*
 * A zero-argument function object that, when invoked, passes its fixed answer index to the stored
 * click handler.
 */
package com.veltaren.android.coursetaking.quiztaking.presentation

@Suppress("ktlint:standard:function-naming")
internal class AnswerClickAction(
    private val index: Int,
    private val handleAnswerClick: (Int) -> Unit,
) : () -> Unit {

    override fun invoke() {
        handleAnswerClick(index)
    }
}
