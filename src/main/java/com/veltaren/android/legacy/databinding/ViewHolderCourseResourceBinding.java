/*
 * Keeps the resource-count and lecture-title views, plus the lecture number, title, resource count
 * and click listener that the generated subclass turns into text and a root click handler.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderCourseResourceBinding extends ViewDataBinding {
    public int mLectureNumber;
    public String mLectureTitle;
    public int mResourceCount;
    public View.OnClickListener mClickListener;
    public final TextView resourceCountView;
    public final TextView lectureTitleView;

    public ViewHolderCourseResourceBinding(Object component, View view
        , TextView resourceCountView
        , TextView lectureTitleView
    ) {
        // Passing 0 declares no observable fields to track.
        super(component, view, 0);
        this.resourceCountView = resourceCountView;
        this.lectureTitleView = lectureTitleView;
    }
}
