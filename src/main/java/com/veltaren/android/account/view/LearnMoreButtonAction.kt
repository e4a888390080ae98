/*
 * Wraps a click callback in a function object that forwards every invocation.
 */
package com.veltaren.android.account.view

private class LearnMoreButtonAction(
    private val learnMoreClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        learnMoreClick()
    }
}
