/*
 * Keeps a reminder-frequency screen in two-way sync with a FrequencyViewModel. The screen has
 * seven day toggles, a second Sunday toggle and six time-of-day toggles. Values flow from the
 * model's day and time observables into the views through executeBindings. The inverse listeners
 * copy each view's checked state back into the same observables. A shared bit mask, mDirtyFlags,
 * records what changed: the three setters and onFieldChange set bits, and executeBindings
 * snapshots and clears the mask, then refreshes only the views whose masks match. Hour labels come
 * from the GetHourStringUtil variable, and is24Hour drives the two Sunday views in opposite
 * senses.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.learningreminders.DayTextView;
import com.veltaren.android.learningreminders.FrequencyViewModel;
import com.veltaren.android.learningreminders.GetHourStringUtil;
import com.veltaren.android.learningreminders.OverUnderSettingTextView;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FragmentFrequencyBindingImpl extends FragmentFrequencyBinding  {

    /**
     * Maps the ids of views that have no binding expression but are still exposed to fixed slots
     * 15 to 20 of the 21-slot array that mapBindings fills. Slot 15 is later cast to the toolbar,
     * and the other five slots are never read in this class.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.scroll_view, 16);
        sViewsWithIds.put(R.id.start_guideline, 17);
        sViewsWithIds.put(R.id.end_guideline, 18);
        sViewsWithIds.put(R.id.title_day, 19);
        sViewsWithIds.put(R.id.title_time, 20);
    }
    // Inverse listeners: push the checked state of each view back into the model
    public final InverseBindingListener fridayListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the view's state first, then writes it only when both the bound model and its
            // Friday observable exist. With no model set, the click changes nothing in the model.
            boolean checked = friday.isChecked();
            // mClazz is read at click time rather than captured when the listener is built. A
            // listener attached once therefore follows every later setModel call.
            FrequencyViewModel model = mClazz;
            if (model != null) {
                FrequencyViewModel.ObservableBooleanDay day = model.getFriday();
                if (day != null) {
                    // The Friday observable is registered under local id 11 by executeBindings. If
                    // it reports this change, onFieldChange receives id 11, sets bit 0x800, and
                    // the Friday view is refreshed from the stored value.
                    day.set(checked);
                }
            }
        }
    };
    public final InverseBindingListener mondayListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = monday.isChecked();
            FrequencyViewModel model = mClazz;
            if (model != null) {
                FrequencyViewModel.ObservableBooleanDay day = model.getMonday();
                if (day != null) {
                    day.set(checked);
                }
            }
        }
    };
    public final InverseBindingListener nightListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Time-of-day toggles write to ObservableBooleanTime values instead of day values.
            // Otherwise they follow the same null checks as the day listeners.
            boolean checked = night.isChecked();
            FrequencyViewModel model = mClazz;
            if (model != null) {
                FrequencyViewModel.ObservableBooleanTime time = model.getNight();
                if (time != null) {
                    time.set(checked);
                }
            }
        }
    };
    public final InverseBindingListener saturdayListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = saturday.isChecked();
            FrequencyViewModel model = mClazz;
            if (model != null) {
                FrequencyViewModel.ObservableBooleanDay day = model.getSaturday();
                if (day != null) {
                    day.set(checked);
                }
            }
        }
    };
    public final InverseBindingListener sundayListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = sunday.isChecked();
            FrequencyViewModel model = mClazz;
            if (model != null) {
                FrequencyViewModel.ObservableBooleanDay day = model.getSunday();
                if (day != null) {
                    day.set(checked);
                }
            }
        }
    };
    public final InverseBindingListener sundayAltListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // The alternate Sunday view writes to the same getSunday observable as the regular
            // Sunday view. Both views therefore share one stored value, and a change from either
            // one marks bit 0x400.
            boolean checked = sundayAlt.isChecked();
            FrequencyViewModel model = mClazz;
            if (model != null) {
                FrequencyViewModel.ObservableBooleanDay day = model.getSunday();
                if (day != null) {
                    day.set(checked);
                }
            }
        }
    };
    public final InverseBindingListener thursdayListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = thursday.isChecked();
            FrequencyViewModel model = mClazz;
            if (model != null) {
                FrequencyViewModel.ObservableBooleanDay day = model.getThursday();
                if (day != null) {
                    day.set(checked);
                }
            }
        }
    };
    public final InverseBindingListener afternoonListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = afternoon.isChecked();
            FrequencyViewModel model = mClazz;
            if (model != null) {
                FrequencyViewModel.ObservableBooleanTime time = model.getAfternoon();
                if (time != null) {
                    time.set(checked);
                }
            }
        }
    };
    public final InverseBindingListener eveningListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = evening.isChecked();
            FrequencyViewModel model = mClazz;
            if (model != null) {
                FrequencyViewModel.ObservableBooleanTime time = model.getEvening();
                if (time != null) {
                    time.set(checked);
                }
            }
        }
    };
    public final InverseBindingListener midMorningListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = midMorning.isChecked();
            FrequencyViewModel model = mClazz;
            if (model != null) {
                FrequencyViewModel.ObservableBooleanTime time = model.getMidMorning();
                if (time != null) {
                    time.set(checked);
                }
            }
        }
    };
    public final InverseBindingListener morningListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = morning.isChecked();
            FrequencyViewModel model = mClazz;
            if (model != null) {
                FrequencyViewModel.ObservableBooleanTime time = model.getMorning();
                if (time != null) {
                    time.set(checked);
                }
            }
        }
    };
    public final InverseBindingListener noonListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = noon.isChecked();
            FrequencyViewModel model = mClazz;
            if (model != null) {
                FrequencyViewModel.ObservableBooleanTime time = model.getNoon();
                if (time != null) {
                    time.set(checked);
                }
            }
        }
    };
    public final InverseBindingListener tuesdayListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = tuesday.isChecked();
            FrequencyViewModel model = mClazz;
            if (model != null) {
                FrequencyViewModel.ObservableBooleanDay day = model.getTuesday();
                if (day != null) {
                    day.set(checked);
                }
            }
        }
    };
    public final InverseBindingListener wednesdayListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = wednesday.isChecked();
            FrequencyViewModel model = mClazz;
            if (model != null) {
                FrequencyViewModel.ObservableBooleanDay day = model.getWednesday();
                if (day != null) {
                    day.set(checked);
                }
            }
        }
    };

    // Bit set of bindings that still have to be re-evaluated
    public long mDirtyFlags = -1L;
    /**
     * Lets mapBindings collect up to 21 views under root, using sViewsWithIds for the id-only
     * slots 15 to 20. It then hands that array to the private constructor.
     */
    public FragmentFrequencyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    /**
     * Each array slot is cast to a fixed view type. The slot numbers here and in sViewsWithIds
     * must therefore agree with the layout, or the cast throws ClassCastException.
     */
    private FragmentFrequencyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (DayTextView) bindings[6]
            , (DayTextView) bindings[2]
            , (OverUnderSettingTextView) bindings[14]
            , (DayTextView) bindings[7]
            , (DayTextView) bindings[1]
            , (DayTextView) bindings[8]
            , (DayTextView) bindings[5]
            , (OverUnderSettingTextView) bindings[12]
            , (OverUnderSettingTextView) bindings[13]
            , (OverUnderSettingTextView) bindings[10]
            , (OverUnderSettingTextView) bindings[9]
            , (OverUnderSettingTextView) bindings[11]
            , (MaterialToolbar) bindings[15]
            , (DayTextView) bindings[3]
            , (DayTextView) bindings[4]
            );
        // Each bound view's tag is reset to null once its slot has been taken. This includes the
        // root LinearLayout in slot 0.
        this.afternoon.setTag(null);
        this.evening.setTag(null);
        this.friday.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.midMorning.setTag(null);
        this.monday.setTag(null);
        this.morning.setTag(null);
        this.night.setTag(null);
        this.noon.setTag(null);
        this.saturday.setTag(null);
        this.sunday.setTag(null);
        this.sundayAlt.setTag(null);
        this.thursday.setTag(null);
        this.tuesday.setTag(null);
        this.wednesday.setTag(null);
        // Tagging the root with this object lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Queues the first full bind. It also replaces the field's starting value of -1 with only
        // the full-refresh bit.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending per-field bits are dropped. Bit 0x10000
                // alone is enough because it belongs to every refresh mask (0x12xxx, 0x13000,
                // 0x13fff, 0x14000, 0x18000 and 0x10000), so the next executeBindings redoes every
                // view. Bit layout: 0x1 to 0x1000 are the observables in local ids 0 to 12, 0x2000
                // is the model, 0x4000 is the hour util, 0x8000 is is24Hour, and 0x10000 means
                // everything.
                mDirtyFlags = 0x10000L;
        }
        // Asks for a rebind instead of updating views here. The views change only when
        // executeBindings later runs.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a field change that
            // executeBindings has not consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than hourStringUtil, is24Hour and viewModel. A caller can
        // use this to tell that the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.hourStringUtil == variableId) {
            setHourStringUtil((GetHourStringUtil) variable);
        }
        else if (BR.is24Hour == variableId) {
            // The cast unboxes, so is24Hour must arrive as a non-null Boolean. A null value throws
            // NullPointerException before the setter runs.
            setIs24Hour((boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setModel((FrequencyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHourStringUtil(GetHourStringUtil HourStringUtil) {
        // Bit 0x4000 lies only in the 0x14000 mask. Setting it alone re-reads the six hour strings
        // and touches nothing else.
        this.mHourStringUtil = HourStringUtil;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Notifying BR.hourStringUtil lets anything observing this binding see that the variable
        // changed. Setting the flag and requesting a rebind is what updates the views.
        notifyPropertyChanged(BR.hourStringUtil);
        requestRebind();
    }
    @Override
    public final void setModel(FrequencyViewModel Model) {
        // Registers the new model under local id 13 before storing it, so its whole-object
        // notifications reach onChangeClazz. Bit 0x2000 is in every observable mask, so the next
        // pass fetches all thirteen day and time observables again from the new model. For
        // example, flags of 0x2000 pass the 0x12001 test (0x12001 & 0x2000 is not 0) but fail the
        // 0x14000 test, so the hour texts stay untouched.
        updateRegistration(13, Model);
        this.mClazz = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
    @Override
    public final void setIs24Hour(boolean Is24Hour) {
        // Bit 0x8000 lies only in the 0x18000 mask. Setting it alone re-evaluates just the
        // visibility of the two Sunday views.
        this.mIs24Hour = Is24Hour;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.is24Hour);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Ids 0 to 12 are the
        // observables fetched from the model, and 13 is the model itself. Each handler sets bit 1
        // << id: id 4 (afternoon) sets 0x10, and id 13 sets 0x2000. Ids outside 0 to 13 return
        // false and set nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelThursday((FrequencyViewModel.ObservableBooleanDay) object, fieldId);
            case 1 :
                return onChangeModelNight((FrequencyViewModel.ObservableBooleanTime) object, fieldId);
            case 2 :
                return onChangeModelEvening((FrequencyViewModel.ObservableBooleanTime) object, fieldId);
            case 3 :
                return onChangeModelMonday((FrequencyViewModel.ObservableBooleanDay) object, fieldId);
            case 4 :
                return onChangeModelAfternoon((FrequencyViewModel.ObservableBooleanTime) object, fieldId);
            case 5 :
                return onChangeModelMorning((FrequencyViewModel.ObservableBooleanTime) object, fieldId);
            case 6 :
                return onChangeModelTuesday((FrequencyViewModel.ObservableBooleanDay) object, fieldId);
            case 7 :
                return onChangeModelWednesday((FrequencyViewModel.ObservableBooleanDay) object, fieldId);
            case 8 :
                return onChangeModelNoon((FrequencyViewModel.ObservableBooleanTime) object, fieldId);
            case 9 :
                return onChangeModelMidMorning((FrequencyViewModel.ObservableBooleanTime) object, fieldId);
            case 10 :
                return onChangeModelSunday((FrequencyViewModel.ObservableBooleanDay) object, fieldId);
            case 11 :
                return onChangeModelFriday((FrequencyViewModel.ObservableBooleanDay) object, fieldId);
            case 12 :
                return onChangeModelSaturday((FrequencyViewModel.ObservableBooleanDay) object, fieldId);
            case 13 :
                return onChangeClazz((FrequencyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelThursday(FrequencyViewModel.ObservableBooleanDay ModelThursday, int fieldId) {
        // Only fieldId 0, a change reported for the whole observable, is acted on. Other property
        // ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNight(FrequencyViewModel.ObservableBooleanTime ModelNight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEvening(FrequencyViewModel.ObservableBooleanTime ModelEvening, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMonday(FrequencyViewModel.ObservableBooleanDay ModelMonday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAfternoon(FrequencyViewModel.ObservableBooleanTime ModelAfternoon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMorning(FrequencyViewModel.ObservableBooleanTime ModelMorning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTuesday(FrequencyViewModel.ObservableBooleanDay ModelTuesday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWednesday(FrequencyViewModel.ObservableBooleanDay ModelWednesday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNoon(FrequencyViewModel.ObservableBooleanTime ModelNoon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMidMorning(FrequencyViewModel.ObservableBooleanTime ModelMidMorning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSunday(FrequencyViewModel.ObservableBooleanDay ModelSunday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFriday(FrequencyViewModel.ObservableBooleanDay ModelFriday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSaturday(FrequencyViewModel.ObservableBooleanDay ModelSaturday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClazz(FrequencyViewModel Clazz, int fieldId) {
        // A whole-model notification sets the same bit as setModel. Every day and time observable
        // is then fetched and registered again, which covers a model that replaced its observable
        // objects.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, then works only on the local copy. A
        // change flagged while the views are updating stays in mDirtyFlags for the next pass
        // instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each bound variable is read once into a local. The whole pass then works from one set of
        // values even if a setter runs between the steps below.
        GetHourStringUtil hourStringUtil = mHourStringUtil;
        boolean is24Hour = mIs24Hour;
        FrequencyViewModel model = mClazz;
        // These defaults cover the empty case. With no model or no hour util, every check stays
        // false, every description stays null and every hour string stays null.
        String hourStringUtilMorningTime = null;
        String hourStringUtilMidMorningTime = null;
        String hourStringUtilNoonTime = null;
        String hourStringUtilAfternoonTime = null;
        String hourStringUtilEveningTime = null;
        String hourStringUtilNightTime = null;
        boolean isIs24Hour = false;
        FrequencyViewModel.ObservableBooleanDay modelThursday = null;
        FrequencyViewModel.ObservableBooleanTime modelNight = null;
        FrequencyViewModel.ObservableBooleanTime modelEvening = null;
        FrequencyViewModel.ObservableBooleanDay modelMonday = null;
        FrequencyViewModel.ObservableBooleanTime modelAfternoon = null;
        FrequencyViewModel.ObservableBooleanTime modelMorning = null;
        FrequencyViewModel.ObservableBooleanDay modelTuesday = null;
        FrequencyViewModel.ObservableBooleanDay modelWednesday = null;
        FrequencyViewModel.ObservableBooleanTime modelNoon = null;
        FrequencyViewModel.ObservableBooleanTime modelMidMorning = null;
        FrequencyViewModel.ObservableBooleanDay modelSunday = null;
        FrequencyViewModel.ObservableBooleanDay modelFriday = null;
        FrequencyViewModel.ObservableBooleanDay modelSaturday = null;
        boolean modelThursdayInt0GetValue = false;
        boolean modelNightInt1GetValue = false;
        boolean modelEveningInt2GetValue = false;
        boolean modelMondayInt3GetValue = false;
        boolean modelAfternoonInt4GetValue = false;
        boolean modelMorningInt5GetValue = false;
        boolean modelTuesdayInt6GetValue = false;
        boolean modelWednesdayInt7GetValue = false;
        boolean modelNoonInt8GetValue = false;
        boolean modelMidMorningInt9GetValue = false;
        boolean modelSundayInt10GetValue = false;
        boolean modelFridayInt11GetValue = false;
        boolean modelSaturdayInt12GetValue = false;
        String modelThursdayContentDescription = null;
        String modelMondayContentDescription = null;
        String modelTuesdayContentDescription = null;
        String modelWednesdayContentDescription = null;
        String modelSundayContentDescription = null;
        String modelSundayAltContentDescription = null;
        String modelFridayContentDescription = null;
        String modelSaturdayContentDescription = null;

        // Runs on a full refresh or after setHourStringUtil. If the util is null, the six strings
        // stay null and the later block clears every under text.
        if ((dirtyFlags & 0x14000L) != 0 && hourStringUtil != null) {
            hourStringUtilMorningTime = hourStringUtil.getMorningTime();
            hourStringUtilNoonTime = hourStringUtil.getNoonTime();
            hourStringUtilMidMorningTime = hourStringUtil.getMidMorningTime();
            hourStringUtilNightTime = hourStringUtil.getNightTime();
            hourStringUtilAfternoonTime = hourStringUtil.getAfternoonTime();
            hourStringUtilEveningTime = hourStringUtil.getEveningTime();
        }
        // isIs24Hour holds the negation of is24Hour, so the alternate Sunday view gets the
        // opposite visibility. It is only computed when the full-refresh bit or the is24Hour bit
        // is set.
        if ((dirtyFlags & 0x18000L) != 0) {
                isIs24Hour = !is24Hour;
        }

        // 0x13fff combines the full-refresh bit with bits 0x1 to 0x2000. Trace: toggling Thursday
        // gives flags of 0x1. That passes this test and the 0x12001 test, but fails every other
        // day or time mask (0x1 & 0x12002 is 0), so only Thursday is read and redrawn.
        if ((dirtyFlags & 0x13fffL) != 0) {
            if ((dirtyFlags & 0x12001L) != 0) {
                // When the model is null, modelThursday stays null and is still passed to
                // updateRegistration. Slot 0 therefore follows the current model instead of
                // keeping an observable from an earlier one.
                if (model != null) {
                    modelThursday = model.getThursday();
                }
                updateRegistration(0, modelThursday);
                if (modelThursday != null) {
                    // A missing observable leaves the value false. The Thursday view then shows
                    // unchecked with the unselected label.
                    modelThursdayInt0GetValue = modelThursday.get();
                }
                if ((dirtyFlags & 0x12001L) != 0) {
                    if (modelThursdayInt0GetValue) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // Builds the spoken label by formatting the selected or unselected template with
                // the Thursday name as its argument. Every day block below repeats this pattern
                // with its own day string.
                modelThursdayContentDescription = modelThursdayInt0GetValue ? this.thursday.getResources().getString(R.string.reminder_field_selected, this.thursday.getResources().getString(R.string.daytype_thursday)) : this.thursday.getResources().getString(R.string.reminder_field_unselected, this.thursday.getResources().getString(R.string.daytype_thursday));
            }
            // Time-of-day blocks only fetch, register and read their value. They build no content
            // description.
            if ((dirtyFlags & 0x12002L) != 0) {
                if (model != null) {
                    modelNight = model.getNight();
                }
                updateRegistration(1, modelNight);
                if (modelNight != null) {
                    modelNightInt1GetValue = modelNight.get();
                }
            }
            if ((dirtyFlags & 0x12004L) != 0) {
                if (model != null) {
                    modelEvening = model.getEvening();
                }
                updateRegistration(2, modelEvening);
                if (modelEvening != null) {
                    modelEveningInt2GetValue = modelEvening.get();
                }
            }
            if ((dirtyFlags & 0x12008L) != 0) {
                if (model != null) {
                    modelMonday = model.getMonday();
                }
                updateRegistration(3, modelMonday);
                if (modelMonday != null) {
                    modelMondayInt3GetValue = modelMonday.get();
                }
                if ((dirtyFlags & 0x12008L) != 0) {
                    if (modelMondayInt3GetValue) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                modelMondayContentDescription = modelMondayInt3GetValue ? this.monday.getResources().getString(R.string.reminder_field_selected, this.monday.getResources().getString(R.string.daytype_monday)) : this.monday.getResources().getString(R.string.reminder_field_unselected, this.monday.getResources().getString(R.string.daytype_monday));
            }
            if ((dirtyFlags & 0x12010L) != 0) {
                if (model != null) {
                    modelAfternoon = model.getAfternoon();
                }
                updateRegistration(4, modelAfternoon);
                if (modelAfternoon != null) {
                    modelAfternoonInt4GetValue = modelAfternoon.get();
                }
            }
            if ((dirtyFlags & 0x12020L) != 0) {
                if (model != null) {
                    modelMorning = model.getMorning();
                }
                updateRegistration(5, modelMorning);
                if (modelMorning != null) {
                    modelMorningInt5GetValue = modelMorning.get();
                }
            }
            if ((dirtyFlags & 0x12040L) != 0) {
                if (model != null) {
                    modelTuesday = model.getTuesday();
                }
                updateRegistration(6, modelTuesday);
                if (modelTuesday != null) {
                    modelTuesdayInt6GetValue = modelTuesday.get();
                }
                if ((dirtyFlags & 0x12040L) != 0) {
                    if (modelTuesdayInt6GetValue) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                modelTuesdayContentDescription = modelTuesdayInt6GetValue ? this.tuesday.getResources().getString(R.string.reminder_field_selected, this.tuesday.getResources().getString(R.string.daytype_tuesday)) : this.tuesday.getResources().getString(R.string.reminder_field_unselected, this.tuesday.getResources().getString(R.string.daytype_tuesday));
            }
            if ((dirtyFlags & 0x12080L) != 0) {
                if (model != null) {
                    modelWednesday = model.getWednesday();
                }
                updateRegistration(7, modelWednesday);
                if (modelWednesday != null) {
                    modelWednesdayInt7GetValue = modelWednesday.get();
                }
                if ((dirtyFlags & 0x12080L) != 0) {
                    if (modelWednesdayInt7GetValue) {
                        dirtyFlags |= 0x40000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // Wednesday's label is built here, but it is written to the view only in the later
                // block that tests the same 0x12080 mask.
                modelWednesdayContentDescription = modelWednesdayInt7GetValue ? this.wednesday.getResources().getString(R.string.reminder_field_selected, this.wednesday.getResources().getString(R.string.daytype_wednesday)) : this.wednesday.getResources().getString(R.string.reminder_field_unselected, this.wednesday.getResources().getString(R.string.daytype_wednesday));
            }
            if ((dirtyFlags & 0x12100L) != 0) {
                if (model != null) {
                    modelNoon = model.getNoon();
                }
                updateRegistration(8, modelNoon);
                if (modelNoon != null) {
                    modelNoonInt8GetValue = modelNoon.get();
                }
            }
            if ((dirtyFlags & 0x12200L) != 0) {
                if (model != null) {
                    modelMidMorning = model.getMidMorning();
                }
                updateRegistration(9, modelMidMorning);
                if (modelMidMorning != null) {
                    modelMidMorningInt9GetValue = modelMidMorning.get();
                }
            }
            if ((dirtyFlags & 0x12400L) != 0) {
                if (model != null) {
                    modelSunday = model.getSunday();
                }
                updateRegistration(10, modelSunday);
                if (modelSunday != null) {
                    modelSundayInt10GetValue = modelSunday.get();
                }
                if ((dirtyFlags & 0x12400L) != 0) {
                    if (modelSundayInt10GetValue) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x100000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x80000000L;
                    }
                }
                modelSundayContentDescription = modelSundayInt10GetValue ? this.sunday.getResources().getString(R.string.reminder_field_selected, this.sunday.getResources().getString(R.string.daytype_sunday)) : this.sunday.getResources().getString(R.string.reminder_field_unselected, this.sunday.getResources().getString(R.string.daytype_sunday));
                // The alternate Sunday label is built a different way: the template id is chosen
                // first, then formatted once with the Sunday name. It reads the same value as the
                // regular Sunday label.
                modelSundayAltContentDescription = this.sundayAlt.getResources().getString(modelSundayInt10GetValue ? R.string.reminder_field_selected : R.string.reminder_field_unselected, this.sundayAlt.getResources().getString(R.string.daytype_sunday));
            }
            if ((dirtyFlags & 0x12800L) != 0) {
                if (model != null) {
                    modelFriday = model.getFriday();
                }
                updateRegistration(11, modelFriday);
                if (modelFriday != null) {
                    modelFridayInt11GetValue = modelFriday.get();
                }
                if ((dirtyFlags & 0x12800L) != 0) {
                    if (modelFridayInt11GetValue) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                modelFridayContentDescription = modelFridayInt11GetValue ? this.friday.getResources().getString(R.string.reminder_field_selected, this.friday.getResources().getString(R.string.daytype_friday)) : this.friday.getResources().getString(R.string.reminder_field_unselected, this.friday.getResources().getString(R.string.daytype_friday));
            }
            // Saturday's mask is 0x13000 because its own bit 0x1000, plus the model bit 0x2000 and
            // the full bit 0x10000, sum to that value.
            if ((dirtyFlags & 0x13000L) != 0) {
                if (model != null) {
                    modelSaturday = model.getSaturday();
                }
                updateRegistration(12, modelSaturday);
                if (modelSaturday != null) {
                    modelSaturdayInt12GetValue = modelSaturday.get();
                }
                if ((dirtyFlags & 0x13000L) != 0) {
                    if (modelSaturdayInt12GetValue) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                modelSaturdayContentDescription = modelSaturdayInt12GetValue ? this.saturday.getResources().getString(R.string.reminder_field_selected, this.saturday.getResources().getString(R.string.daytype_saturday)) : this.saturday.getResources().getString(R.string.reminder_field_unselected, this.saturday.getResources().getString(R.string.daytype_saturday));
            }
        }

        // The view writes below each reuse the mask of the block that computed their value. A
        // value is never applied unless it was just read.
        if ((dirtyFlags & 0x12800L) != 0) {
            this.friday.setChecked(modelFridayInt11GetValue);
            // Content descriptions are written only when getBuildSdkInt() reports at least 4. The
            // checked state is written regardless.
            if (getBuildSdkInt() >= 4) {
                this.friday.setContentDescription(modelFridayContentDescription);
            }
        }
        // Listeners and the fixed over texts are attached only on a full refresh. Model swaps need
        // no re-attachment, because each listener reads mClazz when it fires.
        if ((dirtyFlags & 0x10000L) != 0) {
            DayTextView.setInverseBindingListener(this.friday, fridayListener);
            DayTextView.setInverseBindingListener(this.monday, mondayListener);
            OverUnderSettingTextView.setInverseBindingListener(this.night, nightListener);
            this.night.setOverText(this.night.getResources().getString(R.string.night));
            DayTextView.setInverseBindingListener(this.saturday, saturdayListener);
            DayTextView.setInverseBindingListener(this.sunday, sundayListener);
            DayTextView.setInverseBindingListener(this.sundayAlt, sundayAltListener);
            DayTextView.setInverseBindingListener(this.thursday, thursdayListener);
            OverUnderSettingTextView.setInverseBindingListener(this.afternoon, afternoonListener);
            this.afternoon.setOverText(this.afternoon.getResources().getString(R.string.afternoon));
            OverUnderSettingTextView.setInverseBindingListener(this.evening, eveningListener);
            this.evening.setOverText(this.evening.getResources().getString(R.string.evening));
            OverUnderSettingTextView.setInverseBindingListener(this.midMorning, midMorningListener);
            this.midMorning.setOverText(this.midMorning.getResources().getString(R.string.mid_morning));
            OverUnderSettingTextView.setInverseBindingListener(this.morning, morningListener);
            this.morning.setOverText(this.morning.getResources().getString(R.string.morning));
            OverUnderSettingTextView.setInverseBindingListener(this.noon, noonListener);
            this.noon.setOverText(this.noon.getResources().getString(R.string.noon));
            DayTextView.setInverseBindingListener(this.tuesday, tuesdayListener);
            DayTextView.setInverseBindingListener(this.wednesday, wednesdayListener);
        }
        if ((dirtyFlags & 0x12008L) != 0) {
            this.monday.setChecked(modelMondayInt3GetValue);
            if (getBuildSdkInt() >= 4) {
                this.monday.setContentDescription(modelMondayContentDescription);
            }
        }
        if ((dirtyFlags & 0x12002L) != 0) {
            // The night toggle gets only its checked state on a per-field pass. Its over text is
            // set in the full-refresh block above and its under text in the hour block below.
            this.night.setChecked(modelNightInt1GetValue);
        }
        if ((dirtyFlags & 0x14000L) != 0) {
            // These under texts are null when the util is null. All six are written together, so a
            // new util updates every time label in one pass.
            this.night.setUnderText(hourStringUtilNightTime);
            this.afternoon.setUnderText(hourStringUtilAfternoonTime);
            this.evening.setUnderText(hourStringUtilEveningTime);
            this.midMorning.setUnderText(hourStringUtilMidMorningTime);
            this.morning.setUnderText(hourStringUtilMorningTime);
            this.noon.setUnderText(hourStringUtilNoonTime);
        }
        if ((dirtyFlags & 0x13000L) != 0) {
            this.saturday.setChecked(modelSaturdayInt12GetValue);
            if (getBuildSdkInt() >= 4) {
                this.saturday.setContentDescription(modelSaturdayContentDescription);
            }
        }
        // Both Sunday views mirror the single Sunday observable. Checking either one through its
        // listener therefore redraws both here.
        if ((dirtyFlags & 0x12400L) != 0) {
            this.sunday.setChecked(modelSundayInt10GetValue);
            this.sundayAlt.setChecked(modelSundayInt10GetValue);
            if (getBuildSdkInt() >= 4) {
                this.sunday.setContentDescription(modelSundayContentDescription);
                this.sundayAlt.setContentDescription(modelSundayAltContentDescription);
            }
        }
        // The regular Sunday view follows is24Hour and the alternate one follows its negation. For
        // example, is24Hour true gives sunday true and sundayAlt false.
        if ((dirtyFlags & 0x18000L) != 0) {
            CommonDataBindingAdaptersKt.setVisible(this.sunday, is24Hour);
            CommonDataBindingAdaptersKt.setVisible(this.sundayAlt, isIs24Hour);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            this.thursday.setChecked(modelThursdayInt0GetValue);
            if (getBuildSdkInt() >= 4) {
                this.thursday.setContentDescription(modelThursdayContentDescription);
            }
        }
        // Like the night toggle, each remaining time-of-day toggle has only its checked state
        // refreshed on a per-field pass.
        if ((dirtyFlags & 0x12010L) != 0) {
            this.afternoon.setChecked(modelAfternoonInt4GetValue);
        }
        if ((dirtyFlags & 0x12004L) != 0) {
            this.evening.setChecked(modelEveningInt2GetValue);
        }
        if ((dirtyFlags & 0x12200L) != 0) {
            this.midMorning.setChecked(modelMidMorningInt9GetValue);
        }
        if ((dirtyFlags & 0x12020L) != 0) {
            this.morning.setChecked(modelMorningInt5GetValue);
        }
        if ((dirtyFlags & 0x12100L) != 0) {
            this.noon.setChecked(modelNoonInt8GetValue);
        }
        if ((dirtyFlags & 0x12040L) != 0) {
            this.tuesday.setChecked(modelTuesdayInt6GetValue);
            if (getBuildSdkInt() >= 4) {
                this.tuesday.setContentDescription(modelTuesdayContentDescription);
            }
        }
        // Wednesday is the last view block. Like each day block above, it writes the checked state
        // and then, if the platform check allows, the label built earlier.
        if ((dirtyFlags & 0x12080L) != 0) {
            this.wednesday.setChecked(modelWednesdayInt7GetValue);
            if (getBuildSdkInt() >= 4) {
                this.wednesday.setContentDescription(modelWednesdayContentDescription);
            }
        }
    }
}
