package com.veltaren.android.view.clp.card

import android.animation.ValueAnimator

/**
 * Card height animator listener.
 *
 */
class CardHeightAnimatorListener(
        private val cardView: BaseClpCardView): ValueAnimator.AnimatorUpdateListener {

    /**
     * This method sets the height of the content view. This enables the animation
     * to result in a dynamic view.
     *
     * @param animator Value animator
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must be built with Int values; any other value type throws
        // ClassCastException here.
        val value: Int = animator.animatedValue as Int
        // If the card has no content, every step below does nothing.
        val contentViewLayout = cardView.content?.layoutParams
        contentViewLayout?.height = value
        cardView.content?.layoutParams = contentViewLayout
        cardView.content?.requestLayout()
    }
}
