/*
 * Declares the base binding for an about screen. The screen has three arrow rows, each an included
 * LayoutAccountArrowItemBinding, plus a store row and a ScrollView root. The view model lives in a
 * protected field that the subclass's setViewModel fills. The static inflate and bind factories
 * use DataBindingUtil's default component when none is given.
 */
package com.veltaren.android.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.databinding.LayoutAccountArrowItemBinding;
import com.veltaren.android.ufg.R;
import com.veltaren.android.viewmodel.AboutUdemyViewModel;

public abstract class FragmentAboutUdemyBinding extends ViewDataBinding {
    protected AboutUdemyViewModel viewModel;

    public AboutUdemyViewModel getViewModel() {
      return viewModel;
    }
    public final LayoutAccountArrowItemBinding intellectualProperty;
    public final TextView playStore;
    public final RelativeLayout playStoreRow;
    public final LayoutAccountArrowItemBinding privacy;
    public final ScrollView scrollView;
    public final LayoutAccountArrowItemBinding terms;

    public FragmentAboutUdemyBinding(Object bindingComponent, View root, LayoutAccountArrowItemBinding intellectualProperty, TextView playStore, RelativeLayout playStoreRow, LayoutAccountArrowItemBinding privacy, ScrollView scrollView, LayoutAccountArrowItemBinding terms) {
        // 4 observed local fields: the three included bindings and the view model. These match
        // field ids 0 to 3 handled by the subclass's onFieldChange.
        super(bindingComponent, root, 4);
        this.intellectualProperty = intellectualProperty;
        this.playStore = playStore;
        this.playStoreRow = playStoreRow;
        this.privacy = privacy;
        this.scrollView = scrollView;
        this.terms = terms;
    }

    public abstract void setViewModel(AboutUdemyViewModel viewModel);

    public static FragmentAboutUdemyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAboutUdemyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentAboutUdemyBinding>inflateInternal(inflater, R.layout.fragment_about_udemy, root, attachToRoot, component);
    }

    /**
     * Attaches a binding to a view already inflated from this layout rather than inflating a new
     * one.
     */
    public static FragmentAboutUdemyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAboutUdemyBinding bind(View view, Object component) {
        // The layout id tells the framework which generated class to create for the view.
        return (FragmentAboutUdemyBinding) bind(component, view, R.layout.fragment_about_udemy);
    }
}
