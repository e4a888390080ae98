/*
 * Binds the discussion list screen to a DiscussionListViewModel, driving the empty view, progress
 * bar and add button from view model state and forwarding add-button clicks to the view model.
 * setViewModel registers the view model in observer slot 1. Each bind pass registers its
 * showEmptyState and showProgress observables in slots 0 and 2, so their changes return through
 * onFieldChange. Each source sets one bit of mDirtyFlags: 0x1 empty state, 0x2 view model, 0x4
 * progress, 0x8 full invalidation. executeBindings then redoes only the reads and view writes
 * whose mask overlaps the bits it took.
 */
package com.veltaren.android.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.student.coursetaking.discussion.list.DiscussionListViewModel;
import com.veltaren.android.student.generated.callback.OnClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FragmentDiscussionListBindingImpl extends FragmentDiscussionListBinding implements com.veltaren.android.student.generated.callback.OnClickListener.Listener {

    /**
     * Views found by id, not by binding tag: the toolbar in slot 4, the recycler view in 5 and the
     * divider in 6.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Single click callback with id 1; it calls back onViewClicked on this binding.
     */
    public final OnClickListener mCallback1;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.main_rv, 5);
        sViewsWithIds.put(R.id.vertical_divider, 6);
    }

    public FragmentDiscussionListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 the root, 1 the add button, 2 the progress bar, 3 the empty view, and 4
        // to 6 from ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentDiscussionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[3]
                , (FloatingActionButton) bindings[1]
                , (RecyclerView) bindings[5]
                , (ProgressBar) bindings[2]
                , (MaterialToolbar) bindings[4]
        );
        final View verticalDivider = (View) bindings[6];
        this.emptyView.setTag(null);
        this.addButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slots 0 to 3 are found through binding tags, which are cleared once mapped.
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new com.veltaren.android.student.generated.callback.OnClickListener(this, 1);
        // The click callback is built before this first full pass, which is the pass that attaches
        // it to the button.
        invalidateAll();

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 matches every mask in executeBindings, so the first pass reads all state and
            // sets the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 313 is the generated id of the view model variable
        if (BR.viewModel == variableId) {
            setViewModel((com.veltaren.android.student.coursetaking.discussion.list.DiscussionListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(DiscussionListViewModel viewModel) {
        // Moves slot 1's listener to the new view model, or drops it when null, so whole-object
        // change events reach onChangeViewModel.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 falls in masks 0xa, 0xb and 0xe, so all three reads repeat against the new view
            // model. That repeat also re-registers slots 0 and 2 to the new model's observables.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 is showEmptyState, 1 the view model, 2
        // showProgress. Each handler marks its own bit and returns true only for a whole-object
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowEmptyState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModel((com.veltaren.android.student.coursetaking.discussion.list.DiscussionListViewModel) object, fieldId);
            case 2:
                return onChangeViewModelShowProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelShowEmptyState(ObservableBoolean ViewModelShowEmptyState, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(DiscussionListViewModel viewModel, int fieldId) {
        // Only field id 0 counts; a change reported for a single property of the view model
        // returns false and triggers no rebind here.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowProgress(ObservableBoolean ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during the pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every read defaults to false, the value used when the view model or an observable is
        // null.
        boolean viewModelShowEmptyStateGet = false;
        DiscussionListViewModel viewModel = this.viewModel;
        boolean viewModelIsQACommentingEnabled = false;
        boolean viewModelShowProgressGet = false;

        // 0xf is every bit; the inner masks then pick which reads to redo.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xa is the view model bit plus full invalidation. The preference is read through the
            // view model and is not observed, so it updates only when the view model is set again
            // or everything is invalidated.
            if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {

                // read viewModel.appPreferences.isQACommentingEnabled()
                viewModelIsQACommentingEnabled = viewModel.getAppPreferences().isQACommentingEnabled();
            }
            // 0xb adds the empty-state bit 0x1. Example: a showEmptyState change sets 0x1, which
            // matches 0xb but not 0xa or 0xe, so only the empty view is rewritten.
            if ((dirtyFlags & 0xbL) != 0) {

                ObservableBoolean viewModelShowEmptyState = (viewModel != null) ? viewModel.getShowEmptyState() : null;
                // Re-registering slot 0 on each read keeps the listener on whichever observable
                // the current view model returns, and removes it when that is null.
                updateRegistration(0, viewModelShowEmptyState);

                // read viewModel.showEmptyState.get()
                viewModelShowEmptyStateGet = viewModelShowEmptyState != null ? viewModelShowEmptyState.get() : false;
            }
            // 0xe adds the progress bit 0x4 to 0xa; for example, a showProgress change alone (0x4)
            // updates only the progress bar.
            if ((dirtyFlags & 0xeL) != 0) {

                ObservableBoolean viewModelShowProgress = (viewModel != null) ? viewModel.getShowProgress() : null;
                updateRegistration(2, viewModelShowProgress);

                // read viewModel.showProgress.get()
                viewModelShowProgressGet = viewModelShowProgress != null ? viewModelShowProgress.get() : false;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt.setGone(this.emptyView, viewModelShowEmptyStateGet);
        }
        // The callback object never changes, so the listener is set only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.addButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt.setGone(this.addButton, viewModelIsQACommentingEnabled);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt.setGone(this.progressBar, viewModelShowProgressGet);
        }
    }

    @Override
    public final void onViewClicked(android.view.View callbackArg_0, int callbackArg_1) {
        // Reads the field at click time, so a click before a view model is set does nothing; the
        // callback id is not checked since 1 is the only one.
        DiscussionListViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);

        if (viewModelNotNull) {

            viewModel.onAddButtonClicked();
        }
    }
}
