/*
 * Holds the state and view references for a learning-path card. The public m-fields keep the last
 * values handed to the binding. The final view fields are set once, in the constructor, in the
 * order the caller passes them.
 */
package com.veltaren.android.b2b.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderLearningPathCardBinding extends ViewDataBinding {

    public String mTitle;
    public String mImageUrl;
    public int mProgress;
    public int mTotalSteps;
    public int mCompletedSteps;
    public String mDueDate;
    public boolean mShowFeatured;
    public Float mAlpha;
    public View.OnClickListener mClickListener;

    public final TextView featuredLabel;
    public final TextView dueDateLabel;
    public final ImageView image;
    public final TextView billboard;
    public final ProgressBar progressBar;
    public final TextView title;
    public final TextView steps;

    public ViewHolderLearningPathCardBinding(Object _bindingComponent, View _root,
        TextView featuredLabel, TextView dueDateLabel, ImageView image, TextView billboard, ProgressBar progressBar, TextView title, TextView steps) {
        // Zero is the number of observable fields given to ViewDataBinding, so the base tracks no
        // field changes for this layout.
        super(_bindingComponent, _root, 0);
        this.featuredLabel = featuredLabel;
        this.dueDateLabel = dueDateLabel;
        this.image = image;
        this.billboard = billboard;
        this.progressBar = progressBar;
        this.title = title;
        this.steps = steps;
    }
}
