package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.databinding.LayoutAccountArrowItemBinding;
import com.veltaren.android.viewmodel.AboutUdemyViewModel;

/**
 * The three LayoutAccountArrowItemBinding fields are included rows; viewModel is not final and
 * stays null until assigned.
 */
public abstract class FragmentAboutUdemyBinding extends ViewDataBinding {
    public AboutUdemyViewModel viewModel;
    public final LayoutAccountArrowItemBinding intellectualProperty;
    public final TextView playStore;
    public final RelativeLayout playStoreRow;
    public final LayoutAccountArrowItemBinding privacy;
    public final ScrollView scrollView;
    public final LayoutAccountArrowItemBinding terms;

    public FragmentAboutUdemyBinding(Object bindingComponent, View root, LayoutAccountArrowItemBinding intellectualProperty, TextView playStore, RelativeLayout playStoreRow, LayoutAccountArrowItemBinding privacy, ScrollView scrollView, LayoutAccountArrowItemBinding terms) {
        // Four observable local field slots: 0 terms, 1 privacy, 2 viewModel, 3
        // intellectualProperty, matching the subclass's n1.
        super(bindingComponent, root, 4);
        this.intellectualProperty = intellectualProperty;
        this.playStore = playStore;
        this.playStoreRow = playStoreRow;
        this.privacy = privacy;
        this.scrollView = scrollView;
        this.terms = terms;
    }

    public abstract void setViewModel(AboutUdemyViewModel viewModel);
}
