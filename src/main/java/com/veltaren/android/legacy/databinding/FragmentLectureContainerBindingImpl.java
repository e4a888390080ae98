/*
 * Switches between a loading spinner and the lecture content. executeBindings reads the view
 * model's loading-state observable and gives the frame layout and the progress bar opposite
 * visibilities. Observable slot 1 tracks the view model and slot 0 tracks its loading state; slot
 * 0 is re-registered on every pass, so a replaced observable is followed. Dirty bits are 0x1 for a
 * loading-state change, 0x2 for a view-model change and 0x4 for a full rebind, and any of them
 * triggers the same update.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.veltaren.android.commonui.core.ui.AbstractViewModel;
import com.veltaren.android.coursetaking.lecture.LectureContainerViewModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FragmentLectureContainerBindingImpl extends FragmentLectureContainerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The background image and toolbar are found by id into indices 3 and 4; the frame (1),
        // the progress bar (2) and the root (0) come from layout tags.
        sViewsWithIds.put(R.id.background_image, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    public long dirtyFlags = -1L;

    public FragmentLectureContainerBindingImpl(DataBindingComponent bindingComponent,
                                               View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentLectureContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1], (ProgressBar) bindings[2]);
        ImageView backgroundImage = (ImageView) bindings[3];
        MaterialToolbar toolbar = (MaterialToolbar) bindings[4];
        this.frameLayout.setTag(null);
        this.progressBar.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full rebind sets bit 0x4, which falls inside the 0x7 mask checked in
            // executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingState((AbstractViewModel.AutoSaveBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((LectureContainerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(AbstractViewModel.AutoSaveBoolean loadingState, int fieldId) {
        // Only field id 0 marks the loading state dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(LectureContainerViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (BR.viewModel == variableId) {
            setViewModel((LectureContainerViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setViewModel(LectureContainerViewModel viewModel) {
        // The view model goes in slot 1 because slot 0 is kept for its loading-state observable.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LectureContainerViewModel viewModel = mViewModel;
        int frameLayoutVisibility = 0;
        int progressBarVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean viewModelLoadingState = null;
            if (viewModel != null) {
                viewModelLoadingState = viewModel.getLoadingState();
            }
            // Re-registering on each pass moves slot 0 to the current observable; when there is no
            // view model the slot is given null.
            updateRegistration(0, viewModelLoadingState);

            // Defaults to false when the view model or its observable is null, so in that case the
            // content frame shows and the spinner hides.
            boolean loadingStateGet = false;
            if (viewModelLoadingState != null) {
                loadingStateGet = viewModelLoadingState.get();
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if (loadingStateGet) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }

            // Show the progress bar and hide the content while loading.
            frameLayoutVisibility = loadingStateGet ? View.GONE : View.VISIBLE;
            progressBarVisibility = loadingStateGet ? View.VISIBLE : View.GONE;
        }
        // Both visibilities come from the same boolean and are written together, so one view is
        // always VISIBLE and the other GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.frameLayout.setVisibility(frameLayoutVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
}
