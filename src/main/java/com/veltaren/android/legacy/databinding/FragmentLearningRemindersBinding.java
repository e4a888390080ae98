/*
 * Declares the view and variable fields for the learning reminders screen. The constructor
 * receives each mapped view, plus the binding of an included account-arrow layout, and stores them
 * as final fields. Four variables (a checked-change listener, an enabled flag, a navigator and a
 * view model) are read through the getters here and are written only by subclass implementations
 * of the abstract setters. The parent constructor is asked to reserve three observable slots.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.veltaren.android.account.view.AccountSwitchView;
import com.veltaren.android.commonui.databinding.LayoutAccountDetailedArrowItemBinding;
import com.veltaren.android.learningreminders.LearningRemindersNavigator;
import com.veltaren.android.learningreminders.LearningRemindersViewModel;

public abstract class FragmentLearningRemindersBinding extends ViewDataBinding {

    public final AccountSwitchView accountSwitch;
    /**
     * Binding of an included layout rather than a plain view, so that layout's own views are
     * reached through this object.
     */
    public final LayoutAccountDetailedArrowItemBinding arrowItemBinding;
    public final TextView descriptionText;
    public final MaterialButton saveButton;
    public final MaterialToolbar toolbar;
    public final TextView titleText;
    public final View toggleRow;
    /**
     * The setters that fill these variable fields are abstract and live in subclasses, so until
     * one runs the getters return the Java defaults: null for the objects and false for mEnabled.
     */
    public CompoundButton.OnCheckedChangeListener mCheckedListener;
    public boolean mEnabled;
    public LearningRemindersNavigator mNavigator;
    public LearningRemindersViewModel mViewModel;

    public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
        return mCheckedListener;
    }

    public boolean getEnabled() {
        return mEnabled;
    }

    public LearningRemindersNavigator getNavigator() {
        return mNavigator;
    }

    public LearningRemindersViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener);
    public abstract void setEnabled(boolean enabled);
    public abstract void setNavigator(LearningRemindersNavigator navigator);
    public abstract void setViewModel(LearningRemindersViewModel viewModel);

    public FragmentLearningRemindersBinding(Object bindingComponent, View root,
                                            View toggleRow, MaterialButton saveButton, TextView titleText,
                                            TextView descriptionText, AccountSwitchView accountSwitch, LayoutAccountDetailedArrowItemBinding arrowItemBinding, MaterialToolbar toolbar) {
        super(bindingComponent, root, 3);
        this.toggleRow = toggleRow;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.accountSwitch = accountSwitch;
        this.arrowItemBinding = arrowItemBinding;
        this.toolbar = toolbar;
    }

}
