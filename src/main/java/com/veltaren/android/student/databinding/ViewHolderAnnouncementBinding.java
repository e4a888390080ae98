/*
 * Declares the binding type for an announcement row: author, avatar, date, message and title
 * views, plus public fields for content, user, title and a LazyString creation time. It observes
 * no fields.
 */
package com.veltaren.android.student.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.util.LazyString;
import com.veltaren.android.data.model.MinimalUser;

public abstract class ViewHolderAnnouncementBinding extends ViewDataBinding {
    public final TextView authorView;
    public final ImageView avatarView;
    public final TextView dateView;
    public final TextView messageView;
    public final TextView titleView;
    public String mContent;
    public MinimalUser mUser;
    public String mTitle;
    public LazyString mCreated;

    public ViewHolderAnnouncementBinding(Object _bindingComponent, View _root
        , TextView authorView, TextView postTextView, TextView titleView, ImageView avatarView, TextView dateView) {
        super(_bindingComponent, _root, 0);
        this.authorView = authorView;
        // The postTextView argument becomes messageView.
        this.messageView = postTextView;
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.dateView = dateView;
    }
}
