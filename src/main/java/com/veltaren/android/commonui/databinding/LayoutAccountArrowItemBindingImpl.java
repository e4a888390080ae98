/*
 * Concrete binding for the account arrow row. Each setter stores its value, sets its own dirty bit
 * and requests a rebind; executeBindings then snapshots and clears the flags under the lock and
 * pushes only the changed values to views. Bit 4 stands for a full rebind and is in every view's
 * mask except the icon's. setVariable routes variable ids to the matching setter.
 */
package com.veltaren.android.commonui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class LayoutAccountArrowItemBindingImpl extends LayoutAccountArrowItemBinding {

    // Bit 1: chevronVisible changed, bit 2: text changed, bit 4: full rebind, bit 8: title
    // changed, bit 16: icon changed, bit 32: showIndicator changed
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIndexMap;
    /**
     * Slot 3, found by id; receives the icon drawable.
     */
    private final ImageView chevronImage;
    /**
     * Slot 4; its visibility follows showIndicator.
     */
    private final ImageView indicatorImage;

    public LayoutAccountArrowItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: 0 is the root, 1 is the subtitle, 2 is the title, 3 is chevron_image from
        // viewIndexMap, and 4 is the indicator.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexMap));
    }

    private LayoutAccountArrowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(root,
                (TextView) objects[2],
                (TextView) objects[1],
                bindingComponent);
        this.chevronImage = (ImageView) objects[3];
        this.indicatorImage = (ImageView) objects[4];
        this.indicatorImage.setTag(null);
        ConstraintLayout arrowLayout = (ConstraintLayout) objects[0];
        arrowLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Flags are read and zeroed inside the lock, so a setter that runs during this call sets
        // its bit afterwards and requests another pass instead of being lost.
        long dataSnapShot;
        synchronized (this) {
            dataSnapShot = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Values are read after the lock is released, so a value set during the pass may be
        // applied now and again on the next pass.
        boolean currentChevronVisible = this.chevronVisible;
        String currentText = this.text;
        String currentTitle = this.title;
        Drawable currentIcon = this.icon;
        boolean currentShowIndicator = this.showIndicator;
        long dataSnapShot1 = dataSnapShot & 6L;
        // Mask 5 is bits 1 and 4, meaning a chevron change or a full rebind; the value goes to the
        // adapter together with titleView.
        if ((dataSnapShot & 5L) != 0L) {
            CommonDataBindingAdaptersKt.setChevronVisible(this.titleView, currentChevronVisible);
        }
        // Mask 6 is bits 2 and 4, so the text is written on text changes or full rebinds.
        if (dataSnapShot1 != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, currentText);
        }
        // Mask 12 is bits 8 and 4.
        if ((dataSnapShot & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, currentTitle);
        }
        // Only a given icon replaces the chevron image from the layout.
        if ((dataSnapShot & 16L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.chevronImage, currentIcon);
        }
        // Mask 36 is bits 32 and 4; false hides the indicator with GONE, so it takes no layout
        // space.
        if ((dataSnapShot & 36L) != 0L) {
            this.indicatorImage.setVisibility(currentShowIndicator ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The first call turns the initial -1 into 4. Later calls keep only a pending icon bit
            // and add 4: 18 (icon and text) becomes 20, and the text is still written because mask
            // 6 includes 4.
            dirtyFlags = dirtyFlags == -1L ? 4L : 4L | (dirtyFlags & 16L);
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int flag, Object value, int id) {
        return false;
    }

    @Override
    public final boolean setVariable(int index, Object value) {
        // 263 is the same id that setChevronVisible passes to notifyPropertyChanged.
        if (263 == index) {
            // Unboxes the value, so a null Boolean throws NullPointerException.
            setChevronVisible((Boolean) value);
        } else if (164 == index) {
            setText((String) value);
        } else if (BR.title == index) {
            setTitle((String) value);
        } else if (BR.icon == index) {
            setIcon((Drawable) value);
        } else if (BR.showIndicator == index) {
            setShowIndicator((Boolean) value);
        } else {
            // Unknown ids return false, which tells the caller the variable does not belong to
            // this binding.
            return false;
        }
        return true;
    }

    @Override
    public final void setText(String text) {
        // The field is written before the lock; only the dirty bit is set under it.
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.label);
        requestRebind();
    }

    @Override
    public final void setChevronVisible(boolean chevronVisible) {
        this.chevronVisible = chevronVisible;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(263);
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.title);
        requestRebind();
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            // Bit 16 is the only way the chevron image changes, since invalidateAll never adds it
            // on its own.
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.icon);
        requestRebind();
    }

    @Override
    public final void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.showIndicator);
        requestRebind();
    }

    static {
        viewIndexMap = new SparseIntArray();
        // Only the chevron image is looked up by id; the other slots come from binding tags.
        LayoutAccountArrowItemBindingImpl.viewIndexMap.put(R.id.chevron_image, 3);
    }
}
