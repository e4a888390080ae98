package com.instabug.library.sessionV3.ratingDialogDetection

import android.view.View
import android.view.WindowInsets
import com.instabug.library.util.threading.PoolProvider
import com.veltaren.android.commonui.activity.BaseActivity

/**
 * target is cast according to kind, so a value of the wrong type throws ClassCastException when insets
 * arrive.
 */
internal class KeyboardOrToolbarInsetsListener(
    private val target: Any,
    // 0: keyboard insets of a rating dialog, otherwise toolbar padding of a BaseActivity
    private val kind: Int
)
    :View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        when (kind){
            0 -> {
                // The stamp is taken in the callback before the pool hand-off, so scheduling delay
                // does not shift it.
                val timeStampMicros =  System.nanoTime()/1000
                val keyboardState = target as a
                PoolProvider.r(
                    androidx.media3.exoplayer.video.g(insets, keyboardState, timeStampMicros, 1),
                    "KeyboardListener"
                )
            }
            else -> {
                val baseActivity = target as BaseActivity
                // The top system inset becomes the toolbar's top padding; the other paddings are
                // kept.
                baseActivity.offset = insets.systemWindowInsetTop

                baseActivity.toolbar.setPadding(
                    baseActivity.toolbar.paddingLeft,
                    baseActivity.offset,
                    baseActivity.toolbar.paddingRight,
                    baseActivity.toolbar.paddingBottom
                )
            }
        }
        // Insets are returned unchanged, so the view hierarchy still applies them.
        return insets
    }
}
