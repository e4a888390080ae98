/*
 * Declares the views and variables of the download options screen, which
 * FragmentDownloadOptionsBindingImpl fills in. Two AccountSwitchViews and two
 * DetailedStorageLayouts are final view fields, and arrowItemBinding is the binding of an included
 * layout rather than a view. The view model and checked-change listener are protected fields with
 * getters, stored through the abstract setters so the implementation can mark them dirty.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.account.view.AccountSwitchView;
import com.veltaren.android.account.view.DetailedStorageLayout;
import com.veltaren.android.commonui.databinding.LayoutAccountDetailedArrowItemBinding;
import com.veltaren.android.viewmodel.DownloadOptionsViewModel;

public abstract class FragmentDownloadOptionsBinding extends ViewDataBinding {

    public final AccountSwitchView primarySwitch;
    public final AccountSwitchView sdCardSwitch;
    public final DetailedStorageLayout phoneStorageLayout;
    public final DetailedStorageLayout sdCardStorageLayout;
    public final LayoutAccountDetailedArrowItemBinding arrowItemBinding;
    protected DownloadOptionsViewModel viewModel;

    public DownloadOptionsViewModel getViewModel() {
      return viewModel;
    }
    protected CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
      return checkedChangeListener;
    }

    public FragmentDownloadOptionsBinding(Object bindingComponent, View root
        , AccountSwitchView primarySwitch, AccountSwitchView sdCardSwitch, DetailedStorageLayout phoneStorageLayout, DetailedStorageLayout sdCardStorageLayout, LayoutAccountDetailedArrowItemBinding arrowItemBinding
    ) {
        // 2 observable slots: in the implementation's onFieldChange, slot 0 is the view model and
        // slot 1 is arrowItemBinding.
        super(bindingComponent, root, 2);
        this.primarySwitch = primarySwitch;
        this.sdCardSwitch = sdCardSwitch;
        this.phoneStorageLayout = phoneStorageLayout;
        this.sdCardStorageLayout = sdCardStorageLayout;
        this.arrowItemBinding = arrowItemBinding;
    }

    public abstract void setViewModel(DownloadOptionsViewModel viewModel);

    public abstract void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener);

}
