/*
 * Binds a FeaturedBanner and a click listener onto a banner layout. setVariable stores a value,
 * sets its dirty bit in mDirtyFlags and calls requestRebind; executeBindings then takes and clears
 * the bits and updates only the views whose inputs changed. The banner supplies the title, image
 * URL and subtitle, and the listener goes on the root ConstraintLayout. Every read and write of
 * the bits happens while synchronized on the binding.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.commonui.util.CommonDataBindingAdapters;
import com.veltaren.android.dao.model.featured.FeaturedBanner;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderFeaturedBannerViewBindingImpl extends ViewHolderFeaturedBannerViewBinding  {

    public final ConstraintLayout mboundView0;

    public ViewHolderFeaturedBannerViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects four tagged views into slots 0 to 3; no included layouts or id-only
        // views are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ViewHolderFeaturedBannerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed by the layout: 3 is the title, 1 the image, 2 the subtitle and 0 the
        // root.
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
        );
        this.titleText.setTag(null);
        this.bannerImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        // Tagging the root with this binding lets the binding be looked up again from the view.
        root.setTag(R.id.dataBinding, this);
        // A full invalidation at the end of construction makes the first executeBindings write
        // every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value with the
                // full-rebind bit, which every mask in executeBindings includes.
                mDirtyFlags = 0x4L;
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
        if (BR.banner == variableId) {
            // The cast throws ClassCastException for a non-FeaturedBanner; null is accepted, and
            // the next pass then writes null texts and a null image URL.
            this.banner = (FeaturedBanner) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.banner);
            requestRebind();
        }
        else if (BR.clickListener == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        }
        else {
            // Unrecognised ids change nothing and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bits inside the lock means a setVariable that arrives during this pass
            // sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeaturedBanner banner = this.banner;
        String bannerTitle = null;
        String bannerImage = null;
        View.OnClickListener clickListener = this.clickListener;
        String bannerSubtitle = null;

        // 0x5 is the banner bit 0x1 plus the full-rebind bit 0x4; with a null banner, all three
        // values stay null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (banner != null) {
                    bannerTitle = banner.getFormattedTitle();
                    bannerImage = banner.getImage();
                    bannerSubtitle = banner.getFormattedSubtitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, bannerTitle);
            // The placeholder drawable is resolved again on each pass that touches the image; the
            // later arguments are fixed.
            CommonDataBindingAdapters.loadImage(this.bannerImage, bannerImage, AppCompatResources.getDrawable(this.bannerImage.getContext(), R.drawable.course_image_placeholder_16_9), 0f, 0f, 0f, false, false, false, 0f);
            TextViewBindingAdapter.setText(this.subtitleText, bannerSubtitle);
        }
        // 0x6 is the listener bit 0x2 plus 0x4, so a banner-only change (0x1) leaves the click
        // listener alone.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
    }
    // Dirty bits: 0x1 banner, 0x2 click listener, 0x4 full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
