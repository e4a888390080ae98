/*
 * Declares the views and the single editor variable for an editor row binding, which subclasses
 * push into avatar and nameText.
 */
package com.veltaren.android.b2b.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.view.AvatarBubbleView;
import com.veltaren.android.data.model.MinimalUser;

public abstract class ViewHolderLearningPathEditorBinding extends ViewDataBinding {
    public MinimalUser mCurrentEditor;
    public final AvatarBubbleView avatar;
    public final TextView nameText;
    public ViewHolderLearningPathEditorBinding(Object _bindingComponent, View _root
        , AvatarBubbleView avatar
        , TextView nameText
    ) {
        // Zero tells the base class that no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.avatar = avatar;
        this.nameText = nameText;
    }
}
