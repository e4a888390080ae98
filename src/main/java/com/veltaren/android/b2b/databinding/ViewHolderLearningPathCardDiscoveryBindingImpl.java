/*
 * Fills a discovery card from six variables. setVariable casts each into an m-field, sets its
 * dirty bit and requests a rebind. executeBindings takes a snapshot of fields and bits, derives
 * the editor texts and flags, and then writes only the dirty groups to the views. Bit 0x40 is the
 * full-rebind bit set by invalidateAll, and every mask includes it, so the first pass fills all
 * six bound views plus the root listener.
 */
package com.veltaren.android.b2b.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.commonui.util.CommonDataBindingAdapters;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.commonui.view.AvatarBubbleView;
import com.veltaren.android.data.model.MinimalUser;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.user.extensions.AvatarBubbleViewExtensionsKt;

public class ViewHolderLearningPathCardDiscoveryBindingImpl extends ViewHolderLearningPathCardDiscoveryBinding {

    /**
     * Gives the barrier's id slot 7 of the mapBindings array, so it is located by id although
     * nothing here keeps it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.barrier, 7);
    }

    /**
     * The root layout, read from slot 0, which receives the click listener.
     */
    public final ConstraintLayout mboundView0;

    public ViewHolderLearningPathCardDiscoveryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are eight slots: 0 is the root, 1 to 6 go to the superclass, and 7 is the barrier.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ViewHolderLearningPathCardDiscoveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (AvatarBubbleView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (AvatarBubbleView) bindings[4]
            );
        this.title.setTag(null);
        this.editors.setTag(null);
        this.editorCount.setTag(null);
        this.image.setTag(null);
        this.status.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userAvatar.setTag(null);
        // Storing this binding under R.id.dataBinding lets the library find it from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Leaves only the full-rebind bit set, and each update mask below contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The bits are: numAdditionalEditors 0x1 in mEditorCount, faviconPath 0x2, duration 0x4 in
        // mTitleText, primaryEditor 0x8 in mUser, clickListener 0x10, and title 0x20 in
        // mStatusText.
        if (BR.numAdditionalEditors == variableId) {
            // Unboxing into the int field throws NullPointerException for null.
            this.mEditorCount = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.numAdditionalEditors);
            super.requestRebind();
        }
        else if (BR.faviconPath == variableId) {
            this.mImageUrl = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.faviconPath);
            super.requestRebind();
        }
        else if (BR.duration == variableId) {
            // The string given under BR.duration is kept in mTitleText and is later shown in the
            // title view.
            this.mTitleText = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.duration);
            super.requestRebind();
        }
        else if (BR.primaryEditor == variableId) {
            this.mUser = (MinimalUser) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.primaryEditor);
            super.requestRebind();
        }
        else if (BR.clickListener == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.clickListener);
            super.requestRebind();
        }
        else if (BR.title == variableId) {
            // The string given under BR.title is kept in mStatusText and is later shown in the
            // status view, not the title view.
            this.mStatusText = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.title);
            super.requestRebind();
        }
        else {
            // An unknown id stores nothing and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base registered zero observable fields, so nothing reaches here to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step keeps a concurrent setVariable's bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int editorCount = mEditorCount;
        String imageUrl = mImageUrl;
        String titleText = mTitleText;
        MinimalUser user = mUser;
        View.OnClickListener clickListener = mClickListener;
        String statusText = mStatusText;
        String additionalEditorsText = null;
        boolean hasAdditionalEditors = false;
        String editorsText = null;
        boolean hasImage = false;

        // Mask 0x41 is the editor-count bit plus the full rebind, and all three editor values
        // below come from it.
        if ((dirtyFlags & 0x41L) != 0) {
            // The plural form for the editors label uses one more than editorCount. For
            // editorCount 2 the form for 3 is chosen, while the bubble text is formatted with 2.
            int editorCountPlusOne = editorCount + 1;
            additionalEditorsText = this.editorCount.getResources().getString(R.string.additional_editors, Integer.valueOf(editorCount));
            // Zero or negative counts give false.
            hasAdditionalEditors = editorCount > 0;
            editorsText = this.editors.getResources().getQuantityString(R.plurals.editors, editorCountPlusOne);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Only null counts as no image.
            hasImage = imageUrl != null;
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.editors, editorsText);
            // The bubble text is set even when hasAdditionalEditors is false, so it is already
            // current if the count later rises above 0.
            this.editorCount.setBubbleText(additionalEditorsText);
            CommonDataBindingAdaptersKt.setGone(this.editorCount, hasAdditionalEditors);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            CommonDataBindingAdaptersKt.setGone(this.image, hasImage);
            CommonDataBindingAdapters.loadImage(this.image, imageUrl, null, 0f, 0f, 0f, false, false, false, 0f);
        }
        // Mask 0x60 is the BR.title bit plus the full rebind.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.status, statusText);
        }
        // Mask 0x50 is the listener bit plus the full rebind.
        if ((dirtyFlags & 0x50L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Mask 0x48 is the primaryEditor bit plus the full rebind, and the user is passed on
            // even when null.
            AvatarBubbleViewExtensionsKt.bindMinimalUserAvatar(this.userAvatar, user);
        }
    }

    /**
     * The initializer sets every bit after the superclass constructor returns, and then
     * invalidateAll narrows it to 0x40.
     */
    public long mDirtyFlags = -1L;
}
