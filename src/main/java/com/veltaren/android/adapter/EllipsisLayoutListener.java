/*
 * Global layout callback attached to a featured course card that hides the card's original price
 * text when the text no longer fits. It is registered by the card's view holder and inspects the
 * rendered layout after every layout pass.
 */
package com.veltaren.android.adapter;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * Hides the text view once its last line is ellipsized.
 */
public final class EllipsisLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final FeaturedCoursesRecyclerAdapter.ViewHolder holder;

  public EllipsisLayoutListener(
      FeaturedCoursesRecyclerAdapter.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onGlobalLayout() {
    TextView textView = holder.originalPriceText;
    Layout layout = textView.getLayout();
    // The layout is null before the first pass and may have no lines; returning early leaves the
    // view visible until a later pass can check it.
    if (layout == null || layout.getLineCount() <= 0) {
      return;
    }
    // Only the last line is checked, because text that overflows the line limit is truncated
    // there.
    int lastLineIndex = layout.getLineCount() - 1;
    if (layout.getEllipsisCount(lastLineIndex) > 0) {
      textView.setVisibility(View.GONE);
    }
  }
}
