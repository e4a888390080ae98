/*
 * Shows the your-answers screen's profession, career goal, save view visibility and progress bar
 * from four variables. setVariable stores a value, sets its dirty bit and requests a rebind;
 * executeBindings snapshots the bits and updates only the views whose mask overlaps them. The view
 * model is observed in slot 0, and its progress ObservableBoolean, fetched on each rebind, is
 * observed in slot 1, so flips of that flag show or hide the progress bar without any setVariable
 * call. Bits: 0x1 view model, 0x2 progress, 0x4 career goal, 0x8 recommendations, 0x10 profession,
 * 0x20 full invalidate.
 */
package com.veltaren.android.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.commonui.viewmodel.RxViewModel;
import com.veltaren.android.student.occupationdata.answers.YourAnswersViewModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FragmentYourAnswersBindingImpl extends FragmentYourAnswersBinding {

    /**
     * Slots 5 to 13 hold id-only views; slots 1 to 4 are the bound text views and the progress
     * bar, found by their layout tags, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 5);
        sViewsWithIds.put(R.id.end_guideline, 6);
        sViewsWithIds.put(R.id.learning_for_your_career, 7);
        sViewsWithIds.put(R.id.what_profession, 8);
        sViewsWithIds.put(R.id.edit_profession, 9);
        sViewsWithIds.put(R.id.whats_your_current_career_goal, 10);
        sViewsWithIds.put(R.id.edit_goal, 11);
        sViewsWithIds.put(R.id.get_recommendations, 12);
        sViewsWithIds.put(R.id.save, 13);
    }

    public FragmentYourAnswersBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 14 slots: the root, four bound views and nine id-only views.
        this(bindingComponent, view, mapBindings(
                bindingComponent, view, 14, null, sViewsWithIds));
    }

    private FragmentYourAnswersBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order follows the base constructor's parameters: the goal, profession and
        // recommendations buttons, the progress bar, the save button from slot 13, then slots 2, 3
        // and 1 as saveButton, professionView and careerGoal.
        super(bindingComponent, view,
            (MaterialButton) bindings[11],
            (MaterialButton) bindings[9],
            (MaterialButton) bindings[12]
             ,
            (ProgressBar) bindings[4],
            (MaterialButton) bindings[13]
             , (TextView) bindings[2]
             , (TextView) bindings[3]
             , (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.saveButton.setTag(null);
        this.professionView.setTag(null);
        this.careerGoalView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Each branch stores the value, sets its own bit, notifies this binding's observers and
        // requests a rebind; an unknown id returns false without touching any state.
        if (BR.careerGoal == variableId) {
            this.mCareerGoal = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.careerGoal);
            requestRebind();
        } else if (BR.recommendationsEnabled == variableId) {
            this.mRecommendationsEnabled = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.recommendationsEnabled);
            requestRebind();
        } else if (BR.profession == variableId) {
            this.mProfession = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.profession);
            requestRebind();
        } else if (BR.viewModel == variableId) {
            YourAnswersViewModel viewModel = (YourAnswersViewModel) variable;
            // Registering before the field assignment moves the slot 0 listener from the old view
            // model to the new one; a null value clears it.
            updateRegistration(0, viewModel);
            this.mViewModel = viewModel;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask below, so the first rebind after construction writes all four
            // views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((YourAnswersViewModel) object, fieldId);
            case 1:
                // Slot 1 is the progress flag registered inside executeBindings.
                return onChangeViewModelProgress((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(YourAnswersViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgress(ObservableBoolean ViewModelProgress, int fieldId) {
        // ObservableBoolean.set reports fieldId 0, so each flip lands here and marks only the
        // progress bar dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags under the lock, so a change during the rebind
            // schedules another pass.
            mDirtyFlags = 0;
        }
        String careerGoal = mCareerGoal;
        Boolean recommendationsEnabled = mRecommendationsEnabled;
        String profession = mProfession;
        // The view model is read through its RxViewModel type, which supplies getShowProgress.
        RxViewModel viewModel = mViewModel;
        boolean viewModelProgressGet = false;
        ObservableBoolean viewModelProgress = null;
        // 0x23 covers a view model replaced or changed, a progress flip, or a full invalidate.
        if ((dirtyFlags & 0x23L) != 0) {

            if (viewModel != null) {
                // read viewModel.progress
                viewModelProgress = viewModel.getShowProgress();
            }
            // Follows the current view model's progress flag, dropping the listener when there is
            // none.
            updateRegistration(1, viewModelProgress);


            if (viewModelProgress != null) {
                // read viewModel.progress.get()
                viewModelProgressGet = viewModelProgress.get();
            }
        }

        if ((dirtyFlags & 0x23L) != 0) {
            // A missing view model or flag leaves visibility false.
            CommonDataBindingAdaptersKt.setVisible(this.progressBar, viewModelProgressGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // safeUnbox turns a null flag into false, so the save view stays hidden until
            // recommendationsEnabled is set to true.
            CommonDataBindingAdaptersKt.setVisible(this.saveButton, safeUnbox(recommendationsEnabled));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Example: setVariable(BR.profession, value) leaves only 0x10 set, which matches 0x30
            // here and no other mask, so only this text is rewritten.
            TextViewBindingAdapter.setText(this.professionView, profession);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.careerGoalView, careerGoal);
        }
    }
}
