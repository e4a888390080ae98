package com.veltaren.android.commonui.extensions

import android.util.TypedValue
import com.veltaren.android.ufg.R
import com.veltaren.android.view.EpoxyRecyclerView

/**
 * Pads both sides of this [EpoxyRecyclerView] so that its content fits within the max content width.
 *
 * The original paddings are stored as view tags, so repeated calls don't add up.
 * If the max content width value is -1, this method does nothing.
 */
fun EpoxyRecyclerView.applyMaxContentWidth() {
    val tmpValue = TypedValue()
    resources.getValue(R.dimen.max_content_width, tmpValue, true)
    // check for a -1 as a fail safe exit if that expected value doesn't exist
    if (tmpValue.data == -1) {
        return
    }

    // For a 1200px-wide screen and an 800px max content width, this gives (1200 - 800) / 2 =
    // 200px.
    val horizontalPadding = (context.resources.displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.max_content_width)) / 2

    // The first call stores the original padding in a tag, and later calls start from it, so the
    // added padding never stacks.
    val start = (getTag(R.id.padding_start) ?: paddingStart.also {
        setTag(R.id.padding_start, it)
    }) as Int

    val end = (getTag(R.id.padding_end) ?: paddingEnd.also {
        setTag(R.id.padding_end, it)
    }) as Int

    // Both sides are widened equally so the content stays centred.
    setPaddingRelative(
            start + horizontalPadding,
            paddingTop,
            end + horizontalPadding,
            paddingBottom
    )
}
