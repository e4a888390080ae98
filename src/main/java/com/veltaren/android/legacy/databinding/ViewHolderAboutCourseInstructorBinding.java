/*
 * Holds the avatar, name and headline views of an instructor row, plus the three strings that the
 * subclass's setVariable writes and its executeBindings applies.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderAboutCourseInstructorBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final TextView headlineView;
    public final TextView nameView;
    public String avatarUrl;
    public String headline;
    public String instructorName;

    /**
     * nameView comes before headlineView here; the subclass passes slot 3 as the name and slot 2
     * as the headline.
     */
    public ViewHolderAboutCourseInstructorBinding(View view, ImageView avatarView, TextView nameView, TextView headlineView, Object component) {
        super(component, view, 0);
        this.nameView = nameView;
        this.avatarView = avatarView;
        this.headlineView = headlineView;
    }
}
