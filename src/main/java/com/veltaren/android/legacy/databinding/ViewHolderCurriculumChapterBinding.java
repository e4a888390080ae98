/*
 * Holds the root layout, download indicator and title view of a curriculum chapter row, together
 * with the subtitle, index, title, selected flag and click listener that a generated subclass sets
 * and binds into them.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.view.DownloadIndicator;

public abstract class ViewHolderCurriculumChapterBinding extends ViewDataBinding {
    public String mSubtitle;
    public int mIndex;
    public String mTitle;
    public boolean mSelected;
    public View.OnClickListener mClickListener;
    public final ConstraintLayout rootLayout;
    public final DownloadIndicator downloadIndicator;
    public final TextView titleView;

    public ViewHolderCurriculumChapterBinding(Object component, View view
        , ConstraintLayout rootLayout
        , DownloadIndicator downloadIndicator
        , TextView titleView
    ) {
        // Passing 0 declares no observable fields for ViewDataBinding to track.
        super(component, view, 0);
        this.rootLayout = rootLayout;
        this.downloadIndicator = downloadIndicator;
        this.titleView = titleView;
    }
}
