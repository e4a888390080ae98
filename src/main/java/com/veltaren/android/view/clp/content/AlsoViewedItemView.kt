/*
 * Reports a recommended course impression once, when the item first lies fully inside a given
 * parent rectangle. onLayout registers the view with its nearest VisibilityAwareParent ancestor.
 * checkVisibility returns whether the view still needs checking; after the listener fires, viewed
 * stays true and every later check returns false.
 */
package com.veltaren.android.view.clp.content

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewParent
import android.widget.RelativeLayout
import com.veltaren.android.commonui.view.VisibilityAwareChild
import com.veltaren.android.commonui.view.VisibilityAwareParent
import com.veltaren.android.viewmodel.clp.OnRecommendedCourseViewedListener

/**
 * Item view that tracks the recommended course impressions
 *
 * @param context Context
 * @param attrs   xml attributes
 */
class AlsoViewedItemView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), VisibilityAwareChild {

    companion object {
        const val DEFAULT_STATE = 0
    }

    var viewedListener: OnRecommendedCourseViewedListener? = null
    private var viewed = false
    private var visibilityParent: VisibilityAwareParent? = null

    var courseId: Long = -1L
    val isTrackable: Boolean = true
    var trackingSource: String = ""

    /**
     * Reused by each checkVisibility call as the out-array for getLocationOnScreen.
     */
    private val screenLocation = intArrayOf(-1, -1)

    /**
     * This override verifies the visibility of the AlsoViewedItemView
     *
     * @param parentRect Rect
     * @return whether the view still has to be checked
     */
    override fun checkVisibility(parentRect: Rect): Boolean =
            if (viewed) {
                false
            } else {
                getLocationOnScreen(screenLocation)
                // A screen coordinate of 0 or below counts as not visible. Example: at (10, 200)
                // with width 300 and height 100, the view's rect is (10, 200, 310, 300), and it
                // counts only if parentRect covers that rect entirely.
                val isInside = if (screenLocation[0] > 0 && screenLocation[1] > 0) {
                    parentRect.contains(
                            screenLocation[0],
                            screenLocation[1],
                            screenLocation[0] + width,
                            screenLocation[1] + height
                    )
                } else {
                    false
                }

                if (isInside && screenLocation[0] != 0 && screenLocation[1] != 0) {
                    viewed = true
                    // Fires with the current courseId and trackingSource; with a null listener the
                    // item is still marked viewed.
                    viewedListener?.onCourseViewed(this.courseId, trackingSource)
                    false
                } else {
                    true
                }
            }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (isAttachedToWindow && isTrackable) {
            var parent: ViewParent? = parent
            // Walks up the ancestors to the nearest VisibilityAwareParent, or null if there is
            // none.
            while (parent != null && parent !is VisibilityAwareParent) {
                parent = parent.parent
            }
            // When that ancestor changes, the view unregisters from the old parent and registers
            // with the new one.
            if (parent != visibilityParent) {
                visibilityParent?.removeVisibilityChild(this)
                (parent as? VisibilityAwareParent)?.addVisibilityChild(this)
                visibilityParent = (parent as? VisibilityAwareParent)
            }
        }
    }


}
