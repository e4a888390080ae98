/*
 * Binds the five-level star rating breakdown of a CLPViewModel onto a RelativeLayout of progress
 * bars, star bars and count labels. Each star percent is an ObservableInt registered under its own
 * local field id, and a change to one sets one bit in dirtyFlags. executeBindings later takes a
 * snapshot of the flags, clears them and refreshes only the progress bar and formatted text whose
 * bit group is set. Replacing the view model sets the shared 0x8 bit, which makes every percent
 * group reread; the 0x40 bit from invalidateAll also sets the fixed star counts on the star bars.
 * With no view model, every percent binds as zero.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.commonui.view.SimpleRatingBar;
import com.veltaren.android.ufg.R;
import com.veltaren.android.viewmodel.clp.CLPViewModel;

public class ClpStudentFeedbackRatingChartBindingImpl extends ClpStudentFeedbackRatingChartBinding {

    /**
     * Maps the five ratings_N_stars row ids to binding slots 16 to 20 so that mapBindings can find
     * those views by id. The constructor reads only slots 0 to 15.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ratings_5_stars, 16);
        sViewsWithIds.put(R.id.ratings_4_stars, 17);
        sViewsWithIds.put(R.id.ratings_3_stars, 18);
        sViewsWithIds.put(R.id.ratings_2_stars, 19);
        sViewsWithIds.put(R.id.ratings_1_stars, 20);
    }

    /**
     * Starts at -1, with every bit set, so any mask tested in executeBindings matches until
     * invalidateAll narrows the value to 0x40. The bit layout is listed in the flag mapping at the
     * end of the class.
     */
    public long dirtyFlags = -1L;
    // views
    public final ProgressBar fourStarProgress;
    public final SimpleRatingBar fourStarBar;
    public final TextView fourStarCount;
    public final ProgressBar fiveStarProgress;
    public final SimpleRatingBar fiveStarBar;
    public final TextView fiveStarCount;
    public final ProgressBar threeStarProgress;
    public final SimpleRatingBar threeStarBar;
    public final TextView threeStarCount;
    public final ProgressBar oneStarProgress;
    public final SimpleRatingBar oneStarBar;
    public final TextView oneStarCount;

    public ClpStudentFeedbackRatingChartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a 21-slot array, since the highest slot used is
        // 20, and hands it to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ClpStudentFeedbackRatingChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 1 and 2 go to the base constructor as a TextView, a ProgressBar and a
        // SimpleRatingBar; slot 0 is the RelativeLayout root.
        super(bindingComponent, root, (TextView) bindings[3], (ProgressBar) bindings[1], (SimpleRatingBar) bindings[2]);

        RelativeLayout rootView = (RelativeLayout) bindings[0];
        // Clearing the tag removes the binding marker that layout inflation left on the view. The
        // same step is repeated for every bound view below.
        rootView.setTag(null);

        this.fourStarProgress = (ProgressBar) bindings[10];
        this.fourStarProgress.setTag(null);
        this.fourStarBar = (SimpleRatingBar) bindings[11];
        this.fourStarBar.setTag(null);
        this.fourStarCount = (TextView) bindings[12];
        this.fourStarCount.setTag(null);
        this.fiveStarProgress = (ProgressBar) bindings[13];
        this.fiveStarProgress.setTag(null);
        this.fiveStarBar = (SimpleRatingBar) bindings[14];
        this.fiveStarBar.setTag(null);
        this.fiveStarCount = (TextView) bindings[15];
        this.fiveStarCount.setTag(null);
        this.threeStarProgress = (ProgressBar) bindings[4];
        this.threeStarProgress.setTag(null);
        this.threeStarBar = (SimpleRatingBar) bindings[5];
        this.threeStarBar.setTag(null);
        this.threeStarCount = (TextView) bindings[6];
        this.threeStarCount.setTag(null);
        this.oneStarProgress = (ProgressBar) bindings[7];
        this.oneStarProgress.setTag(null);
        this.oneStarBar = (SimpleRatingBar) bindings[8];
        this.oneStarBar.setTag(null);
        this.oneStarCount = (TextView) bindings[9];
        this.oneStarCount.setTag(null);
        this.ratingText.setTag(null);
        this.progressBar.setTag(null);
        this.ratingBar.setTag(null);
        // Storing this object under the dataBinding tag lets the root view be mapped back to this
        // binding; invalidateAll then schedules the first full pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that every writer uses; a nonzero value means a pass
        // is still owed.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelThreeStarPercent((ObservableInt) object, fieldId);
            }
            case 1: {
                return onChangeViewModelFiveStarPercent((ObservableInt) object, fieldId);
            }
            case 2: {
                return onChangeViewModelFourStarPercent((ObservableInt) object, fieldId);
            }
            case 3: {
                return onChangeViewModel((CLPViewModel) object, fieldId);
            }
            case 4: {
                return onChangeViewModelTwoStarPercent((ObservableInt) object, fieldId);
            }
            case 5: {
                return onChangeViewModelOneStarPercent((ObservableInt) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelThreeStarPercent(ObservableInt ViewModelThreeStarPercent, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelFiveStarPercent(ObservableInt ViewModelFiveStarPercent, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelFourStarPercent(ObservableInt ViewModelFourStarPercent, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeViewModel(CLPViewModel ViewModel, int fieldId) {
        // For the view model, only a whole-object change counts. Its percents are tracked through
        // the ObservableInts that executeBindings registers.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTwoStarPercent(ObservableInt ViewModelTwoStarPercent, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeViewModelOneStarPercent(ObservableInt ViewModelOneStarPercent, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            setViewModel((CLPViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(CLPViewModel ViewModel) {
        // Registering under local id 3 before storing the value moves the change listener from the
        // old view model to the new one. Bit 0x8 then forces all five percent groups to reread,
        // because every group mask contains 0x8.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        // Tells listeners on this binding that its variable 32 changed.
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CLPViewModel ViewModel = this.viewModel;
        int viewModelTwoStarPercentGet = 0;
        String viewModelTwoStarPercentEResourcesGetStringRatingFormatViewModelTwoStarPercentGet = null;
        String viewModelThreeStarPercentEResourcesGetStringRatingFormatViewModelThreeStarPercentGet2 = null;
        int viewModelThreeStarPercentGet = 0;
        int viewModelFiveStarPercentGet3 = 0;
        String viewModelFiveStarPercentEResourcesGetStringRatingFormatViewModelFiveStarPercentGet2 = null;
        int viewModelOneStarPercentGet2 = 0;
        String viewModelOneStarPercentEResourcesGetStringRatingFormatViewModelOneStarPercentGet2 = null;
        int viewModelFourStarPercentGet2 = 0;
        String viewModelFourStarPercentEResourcesGetStringRatingFormatViewModelFourStarPercentGet = null;

        // 0x7f is the union of all seven bits; when none of them is set, no value is read.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each group mask is the field's own bit plus 0x8 and 0x40. For example, a three-star
            // change sets 0x1, and 0x1 & 0x49 is nonzero, so only this group and the writes under
            // the same mask run.
            if ((dirtyFlags & 0x49L) != 0) {
                // read viewModel.threeStarPercent
                ObservableInt ViewModelThreeStarPercent = null;
                if (ViewModel != null) {
                    ViewModelThreeStarPercent = ViewModel.getThreeStarPercent();
                }
                // read viewModel.threeStarPercent.get()
                updateRegistration(0, ViewModelThreeStarPercent);
                if (ViewModelThreeStarPercent != null) {
                    viewModelThreeStarPercentGet = ViewModelThreeStarPercent.get();
                }
                // The integer percent fills rating_format. A null view model or field leaves the
                // value at 0, so the label still shows a formatted 0; the bound view serves only
                // to reach the app's resources.
                viewModelThreeStarPercentEResourcesGetStringRatingFormatViewModelThreeStarPercentGet2 = this.oneStarCount.getResources().getString(R.string.rating_format, viewModelThreeStarPercentGet);
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                // read viewModel.fiveStarPercent
                ObservableInt ViewModelFiveStarPercent = null;
                if (ViewModel != null) {
                    ViewModelFiveStarPercent = ViewModel.getFiveStarPercent();
                }
                // read viewModel.fiveStarPercent.get()
                updateRegistration(1, ViewModelFiveStarPercent);
                if (ViewModelFiveStarPercent != null) {
                    viewModelFiveStarPercentGet3 = ViewModelFiveStarPercent.get();
                }
                viewModelFiveStarPercentEResourcesGetStringRatingFormatViewModelFiveStarPercentGet2 = this.ratingText.getResources().getString(R.string.rating_format, viewModelFiveStarPercentGet3);
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                // read viewModel.fourStarPercent
                ObservableInt ViewModelFourStarPercent = null;
                if (ViewModel != null) {
                    ViewModelFourStarPercent = ViewModel.getFourStarPercent();
                }
                // read viewModel.fourStarPercent.get()
                updateRegistration(2, ViewModelFourStarPercent);
                if (ViewModelFourStarPercent != null) {
                    viewModelFourStarPercentGet2 = ViewModelFourStarPercent.get();
                }
                viewModelFourStarPercentEResourcesGetStringRatingFormatViewModelFourStarPercentGet = this.threeStarCount.getResources().getString(R.string.rating_format, viewModelFourStarPercentGet2);
            }
            if ((dirtyFlags & 0x58L) != 0) {
                // read viewModel.twoStarPercent
                ObservableInt ViewModelTwoStarPercent = null;
                if (ViewModel != null) {
                    ViewModelTwoStarPercent = ViewModel.getTwoStarPercent();
                }
                // read viewModel.twoStarPercent.get()
                updateRegistration(4, ViewModelTwoStarPercent);
                if (ViewModelTwoStarPercent != null) {
                    viewModelTwoStarPercentGet = ViewModelTwoStarPercent.get();
                }
                viewModelTwoStarPercentEResourcesGetStringRatingFormatViewModelTwoStarPercentGet = this.fourStarCount.getResources().getString(R.string.rating_format, viewModelTwoStarPercentGet);
            }

            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.oneStarPercent
                ObservableInt ViewModelOneStarPercent = null;
                if (ViewModel != null) {
                    ViewModelOneStarPercent = ViewModel.getOneStarPercent();
                }
                // read viewModel.oneStarPercent.get()
                updateRegistration(5, ViewModelOneStarPercent);
                if (ViewModelOneStarPercent != null) {
                    viewModelOneStarPercentGet2 = ViewModelOneStarPercent.get();
                }
                viewModelOneStarPercentEResourcesGetStringRatingFormatViewModelOneStarPercentGet2 = this.fiveStarCount.getResources().getString(R.string.rating_format, viewModelOneStarPercentGet2);
            }
        }
        // The writes use the same masks as the reads above, so a view is touched only when its
        // value was recomputed in this pass; the 0x58 group carries the two-star percent.
        if ((dirtyFlags & 0x58L) != 0) {
            this.fourStarProgress.setProgress(viewModelTwoStarPercentGet);
            TextViewBindingAdapter.setText(this.fourStarCount, viewModelTwoStarPercentEResourcesGetStringRatingFormatViewModelTwoStarPercentGet);
        }
        // No observable feeds the star bars, so their constant star counts are set only on a full
        // invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            this.fourStarBar.setRatingStar(2.0f);
            this.fiveStarBar.setRatingStar(1.0f);
            this.threeStarBar.setRatingStar(4.0f);
            this.oneStarBar.setRatingStar(3.0f);
            this.ratingBar.setRatingStar(5.0f);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.fiveStarProgress.setProgress(viewModelOneStarPercentGet2);
            TextViewBindingAdapter.setText(this.fiveStarCount, viewModelOneStarPercentEResourcesGetStringRatingFormatViewModelOneStarPercentGet2);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            this.threeStarProgress.setProgress(viewModelFourStarPercentGet2);
            TextViewBindingAdapter.setText(this.threeStarCount, viewModelFourStarPercentEResourcesGetStringRatingFormatViewModelFourStarPercentGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.oneStarProgress.setProgress(viewModelThreeStarPercentGet);
            TextViewBindingAdapter.setText(this.oneStarCount, viewModelThreeStarPercentEResourcesGetStringRatingFormatViewModelThreeStarPercentGet2);
        }
        // The five-star group updates the text and progress bar passed to the base constructor.
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.ratingText, viewModelFiveStarPercentEResourcesGetStringRatingFormatViewModelFiveStarPercentGet2);
            this.progressBar.setProgress(viewModelFiveStarPercentGet3);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.threeStarPercent
        flag 1 (0x2L): viewModel.fiveStarPercent
        flag 2 (0x4L): viewModel.fourStarPercent
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.twoStarPercent
        flag 5 (0x20L): viewModel.oneStarPercent
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
