/*
 * Binds the notes bottom sheet to a NotesViewModel. Clicks on the close button and the two
 * dropdown icons go through onItemClick, which emits close or show-dropdown events on the view
 * model. Both spinners are wired with OnItemSelected callbacks. Three observable booleans control
 * whether the date label, the progress bar and the list are gone. Their changes mark bits in
 * mDirtyFlags, and executeBindings takes and clears those bits under the instance lock and updates
 * only the affected views.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.commonui.viewmodel.RxViewModel;
import com.veltaren.android.legacy.generated.callback.OnClickListener;
import com.veltaren.android.legacy.generated.callback.OnItemSelected;
import com.veltaren.android.notes.CloseBottomSheetEvent;
import com.veltaren.android.notes.NotesViewModel;
import com.veltaren.android.notes.ShowDateDropDownEvent;
import com.veltaren.android.notes.ShowLectureDropDownEvent;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FragmentNotesBindingImpl extends FragmentNotesBinding implements OnClickListener.Listener,
        OnItemSelected.Listener {

    /**
     * Gives slots 9 to 11 to the notes title and the two spinner wrappers, which have no binding
     * expressions, so that mapBindings places them past the bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notes, 9);
        sViewsWithIds.put(R.id.lecture_spinner_wrapper, 10);
        sViewsWithIds.put(R.id.date_spinner_wrapper, 11);
    }
    // views
    public final ImageView mboundView3;
    public final ImageView mboundView5;
    // listeners
    public final OnClickListener mCallback7;
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback1;
    public final OnItemSelected mCallback6;
    public final OnItemSelected mCallback2;

    public FragmentNotesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 12 slots: 0 to 8 for bound views and 9 to 11 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentNotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[8]
            , (Spinner) bindings[2]
            , (ProgressBar) bindings[7]
            , (RecyclerView) bindings[6]
            , (Spinner) bindings[4]
            );
        // The wrappers and the title are cast from their slots but kept only as locals.
        LinearLayout dateSpinnerWrapper = (LinearLayout) bindings[11];
        LinearLayout lectureSpinnerWrapper = (LinearLayout) bindings[10];
        TextView notes = (TextView) bindings[9];
        this.closeButton.setTag(null);
        this.dateDropdown.setTag(null);
        this.lectureSpinner.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.dateSpinner.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback7 = new OnClickListener(this, 5);
        mCallback5 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback6 = new OnItemSelected(this, 4);
        mCallback2 = new OnItemSelected(this, 2);
        invalidateAll();
    }

    @Override
    public final void onItemClick(View view, int id) {
        switch(id) {
            case 5: {
                // localize variables for thread safety
                RxViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The mboundView5 icon asks for the date dropdown.
                    viewModel.emit(ShowDateDropDownEvent.INSTANCE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                RxViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The mboundView3 icon asks for the lecture dropdown.
                    viewModel.emit(ShowLectureDropDownEvent.INSTANCE);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                RxViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The close button emits the close event, and nothing happens here when no
                    // model is set.
                    viewModel.emit(CloseBottomSheetEvent.INSTANCE);
                }
                break;
            }
        }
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
    public final void invalidateAll(){
        synchronized(this) {
                // Only 0x10 is set, but it lies inside all three view masks (0x15, 0x16 and 0x1c),
                // so every view and listener is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids other than BR.viewModel return false and leave the binding unchanged.
            if (BR.viewModel == variableId) {
                setViewModel((NotesViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setViewModel(NotesViewModel viewModel) {
        // Slot 2 watches the model itself, and registering a new model stops listening to the old
        // one.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1, 2 and 3 correspond to bits 0x1, 0x2, 0x4 and 0x8, which are showContent,
        // showEmpty, the model and showProgress.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowContent((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowEmpty((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((NotesViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelShowProgress((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowContent(ObservableBoolean ViewModelShowContent, int fieldId) {
        // A fieldId of 0, which ObservableBoolean uses when set changes its value, marks the bit
        // and requests a rebind. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(ObservableBoolean ViewModelShowEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(NotesViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(ObservableBoolean ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed together, so changes that arrive while views are
            // updating are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        RxViewModel viewModel = mViewModel;
        boolean viewModelShowContentGet;
        boolean viewModelShowEmptyGet;
        boolean viewModelShowProgressGet;

        if ((dirtyFlags & 0x1fL) != 0) {
            // viewModel.showProgress
            ObservableBoolean viewModelShowProgress = null;
            // 0x15 is 0x1, 0x4 and 0x10 together. showContent is re-read on its own change, a new
            // model or a full invalidate.
            if ((dirtyFlags & 0x15L) != 0) {
                // viewModel.showContent
                ObservableBoolean viewModelShowContent;
                if (viewModel != null) {
                    viewModelShowContent = viewModel.getShowContent();
                } else {
                    viewModelShowContent = null;
                }
                updateRegistration(0, viewModelShowContent);
                if (viewModelShowContent != null) {
                    viewModelShowContentGet = viewModelShowContent.get();
                } else {
                    viewModelShowContentGet = false;
                }
            } else {
                viewModelShowContentGet = false;
            }
            // 0x16 is 0x2, 0x4 and 0x10 together, so showEmptyState is refreshed only for its own
            // change or a model-wide one.
            if ((dirtyFlags & 0x16L) != 0) {
                // viewModel.showEmpty
                ObservableBoolean viewModelShowEmpty;
                if (viewModel != null) {
                    viewModelShowEmpty = viewModel.getShowEmptyState();
                } else {
                    viewModelShowEmpty = null;
                }
                updateRegistration(1, viewModelShowEmpty);
                if (viewModelShowEmpty != null) {
                    viewModelShowEmptyGet = viewModelShowEmpty.get();
                } else {
                    viewModelShowEmptyGet = false;
                }
            } else {
                viewModelShowEmptyGet = false;
            }
            // 0x1c is 0x4, 0x8 and 0x10 together. A null model registers null, which clears the
            // slot 3 listener and gives false.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelShowProgress = viewModel.getShowProgress();
                }
                updateRegistration(3, viewModelShowProgress);
                if (viewModelShowProgress != null) {
                    viewModelShowProgressGet = viewModelShowProgress.get();
                } else {
                    viewModelShowProgressGet = false;
                }
            } else {
                viewModelShowProgressGet = false;
            }
        } else {
            viewModelShowProgressGet = false;
            viewModelShowContentGet = false;
            viewModelShowEmptyGet = false;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.closeButton.setOnClickListener(mCallback1);
            // The spinner adapter gets null for the nothing-selected and attribute-changed
            // arguments, so only selection reaches the callback.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.lectureSpinner, mCallback2, null, null);
            this.mboundView3.setOnClickListener(mCallback5);
            this.mboundView5.setOnClickListener(mCallback7);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.dateSpinner, mCallback6, null, null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The date label is driven by showEmptyState and not by a date field, and it receives
            // false when the model is missing.
            CommonDataBindingAdaptersKt.setGone(this.dateDropdown, viewModelShowEmptyGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            CommonDataBindingAdaptersKt.setGone(this.progressBar, viewModelShowProgressGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The list follows showContent, which is false whenever the model or the observable is
            // null.
            CommonDataBindingAdaptersKt.setGone(this.recyclerView, viewModelShowContentGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showContent
        flag 1 (0x2L): viewModel.showEmpty
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.showProgress
        flag 4 (0x10L): null
    flag mapping end*/
}
