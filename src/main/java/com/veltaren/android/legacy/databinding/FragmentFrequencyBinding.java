package com.veltaren.android.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.veltaren.android.learningreminders.DayTextView;
import com.veltaren.android.learningreminders.FrequencyViewModel;
import com.veltaren.android.learningreminders.GetHourStringUtil;
import com.veltaren.android.learningreminders.OverUnderSettingTextView;
import com.veltaren.android.ufg.R;

/**
 * Views of the reminder frequency screen: the seven day boxes (Sunday twice, for weeks that start
 * on Sunday or on Monday), the six time-of-day boxes and the toolbar.
 */
public abstract class FragmentFrequencyBinding extends ViewDataBinding {
    public final DayTextView friday;
    public final DayTextView monday;
    public final OverUnderSettingTextView night;
    public final DayTextView saturday;
    public final DayTextView sunday;
    public final DayTextView sundayAlt;
    public final DayTextView thursday;
    public final OverUnderSettingTextView afternoon;
    public final OverUnderSettingTextView evening;
    public final OverUnderSettingTextView midMorning;
    public final OverUnderSettingTextView morning;
    public final OverUnderSettingTextView noon;
    public final MaterialToolbar toolbar;
    public final DayTextView tuesday;
    public final DayTextView wednesday;

    public FrequencyViewModel mClazz;
    public GetHourStringUtil mHourStringUtil;
    public boolean mIs24Hour;

    protected FragmentFrequencyBinding(Object bindingComponent, View root, DayTextView friday,
            DayTextView monday, OverUnderSettingTextView night, DayTextView saturday, DayTextView sunday,
            DayTextView sundayAlt, DayTextView thursday, OverUnderSettingTextView afternoon,
            OverUnderSettingTextView evening, OverUnderSettingTextView midMorning,
            OverUnderSettingTextView morning, OverUnderSettingTextView noon, MaterialToolbar toolbar,
            DayTextView tuesday, DayTextView wednesday) {
        // 14 observed slots: the thirteen day and time observables and the model.
        super(bindingComponent, root, 14);
        this.friday = friday;
        this.monday = monday;
        this.night = night;
        this.saturday = saturday;
        this.sunday = sunday;
        this.sundayAlt = sundayAlt;
        this.thursday = thursday;
        this.afternoon = afternoon;
        this.evening = evening;
        this.midMorning = midMorning;
        this.morning = morning;
        this.noon = noon;
        this.toolbar = toolbar;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
    }

    public abstract void setHourStringUtil(GetHourStringUtil hourStringUtil);

    public abstract void setModel(FrequencyViewModel model);

    public abstract void setIs24Hour(boolean is24Hour);

    public static FragmentFrequencyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFrequencyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentFrequencyBinding>inflateInternal(inflater, R.layout.fragment_frequency, root, attachToRoot, component);
    }

    public static FragmentFrequencyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFrequencyBinding bind(View view, Object component) {
        return (FragmentFrequencyBinding) bind(component, view, R.layout.fragment_frequency);
    }
}
