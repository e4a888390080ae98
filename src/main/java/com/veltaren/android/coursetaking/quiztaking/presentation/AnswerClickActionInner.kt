/*
 * A zero-argument function object that hands its fixed answer index to the click handler each time
 * it is invoked.
 */
package com.veltaren.android.coursetaking.quiztaking.presentation

@Suppress("ktlint:standard:function-naming")
internal class AnswerClickActionInner(
    private val index: Int,
    private val handleAnswerClick: (Int) -> Unit,
) : () -> Unit {

    override fun invoke() {
        handleAnswerClick(index)
    }
}
