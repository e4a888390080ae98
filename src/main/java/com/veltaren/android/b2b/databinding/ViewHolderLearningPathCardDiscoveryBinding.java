/*
 * Holds the state and view references for a discovery card about a learning path. The public
 * m-fields keep the last values handed to the binding. The final views are assigned once, in the
 * constructor, in the order the caller passes them.
 */
package com.veltaren.android.b2b.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.view.AvatarBubbleView;
import com.veltaren.android.data.model.MinimalUser;

public abstract class ViewHolderLearningPathCardDiscoveryBinding extends ViewDataBinding {

    public String mImageUrl;
    public MinimalUser mUser;
    public int mEditorCount;
    public String mTitleText;
    public View.OnClickListener mClickListener;
    public String mStatusText;

    public final TextView title;
    public final TextView editors;
    public final AvatarBubbleView editorCount;
    public final ImageView image;
    public final TextView status;
    public final AvatarBubbleView userAvatar;

    public ViewHolderLearningPathCardDiscoveryBinding(Object _bindingComponent, View _root,
        TextView title, TextView editors, AvatarBubbleView editorCount, ImageView image, TextView status, AvatarBubbleView userAvatar) {
        // Zero observable fields are registered with the base, so it tracks no field changes for
        // this layout.
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.editors = editors;
        this.editorCount = editorCount;
        this.image = image;
        this.status = status;
        this.userAvatar = userAvatar;
    }
}
