/*
 * Drives the mashup lecture screen from a VideoMashupLectureViewModel. The model's playback-error
 * flag sets the player view's error display, and its loading flag switches the progress bar
 * between VISIBLE and GONE. Changes enter through setViewModel or through onFieldChange for the
 * registered flags, and each sets a bit and requests a rebind. executeBindings then recomputes
 * only what those bits affect. The bits are 1 for playback error, 2 for loading, 4 for the model
 * and 8 for a full refresh. The presentation image and the other views are located but never
 * bound.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.veltaren.android.commonui.core.ui.AbstractViewModel;
import com.veltaren.android.coursetaking.lecture.VideoLectureViewModel;
import com.veltaren.android.coursetaking.lecture.VideoMashupLectureViewModel;
import com.veltaren.android.player.exoplayer.VideoControllerView;
import com.veltaren.android.ufg.R;
import com.veltaren.android.video.player.UdemyExoplayerView;

public class FragmentVideoMashupLectureBindingImpl extends FragmentVideoMashupLectureBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits start set; the constructor's invalidateAll narrows them to 8, which still refreshes
     * both views on the first pass.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.presentationView, 4);
        sViewsWithIds.put(R.id.subtitleLayout, 5);
        sViewsWithIds.put(R.id.video_control, 6);
        sViewsWithIds.put(R.id.cast_container, 7);
        sViewsWithIds.put(R.id.chromecast_thumbnail, 8);
        sViewsWithIds.put(R.id.chromecast_text, 9);
    }

    public FragmentVideoMashupLectureBindingImpl(DataBindingComponent component, View view) {
        // Ten slots: indexes 0 to 3 (root, player view, progress bar and toolbar) have no table
        // entry and come from layout tags; indexes 4 to 9 come from the id table.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, sViewsWithIds));
    }

    private FragmentVideoMashupLectureBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The argument order is progress bar, root, player view and presentation image, taken from
        // slots 2, 0, 1 and 4, not in slot order.
        super(component, view, (ProgressBar) bindings[2], (PercentRelativeLayout) bindings[0],
                (UdemyExoplayerView) bindings[1], (ImageView) bindings[4]);
        // Views without a field are only type-checked.
        FrameLayout castContainer = (FrameLayout) bindings[7];
        TextView chromecastText = (TextView) bindings[9];
        ImageView chromecastThumbnail = (ImageView) bindings[8];
        LinearLayout subtitleLayout = (LinearLayout) bindings[5];
        VideoControllerView videoControl = (VideoControllerView) bindings[6];
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        MaterialToolbar toolbar = (MaterialToolbar) bindings[3];
        if (toolbar != null) {
            View view1 = (View) toolbar;
        }
        this.exoplayerView.setTag(null);
        view.setTag(com.veltaren.android.ufg.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean var = false;
        // The cases match the slots used with updateRegistration: 0 for the error flag, 1 for the
        // loading flag and 2 for the model. A true result is what makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0:
                ObservableBoolean isPlaybackError = (ObservableBoolean) object;
                // Other field ids are ignored and return false, so they cause no rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    var = true;
                }
                return var;
            case 1:
                AbstractViewModel.AutoSaveBoolean isLoading = (AbstractViewModel.AutoSaveBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    var = true;
                }
                return var;
            case 2:
                VideoMashupLectureViewModel viewModel = (VideoMashupLectureViewModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    var = true;
                }
                return var;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // This is the same id used in notifyPropertyChanged below; any other variable id returns
        // false and sets nothing.
        if (170 == variableId) {
            setViewModel((VideoMashupLectureViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(VideoMashupLectureViewModel ViewModel) {
        // Slot 2 now observes the new model, and the previous model's registration is replaced.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Setting bit 4 triggers both mask 13 and mask 14, so both flags are fetched again
            // from the new model.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(170);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are taken and zeroed atomically, so bits set by a concurrent change survive for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int progressBarVisibility = 0;
        boolean showError = false;
        VideoLectureViewModel viewModel = this.viewModel;
        if ((15L & dirtyFlags) != 0L) {
            ObservableBoolean isPlaybackError = null;
            // Example: with flags of 4 after setViewModel, 4 & 13 = 4 and 4 & 14 = 4, so both the
            // error flag and the loading flag are re-read and re-registered.
            if ((13L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    isPlaybackError = viewModel.isPlaybackError();
                }
                // Registering on every pass keeps slot 0 on the flag of the current model; null
                // unregisters it and showError stays false.
                updateRegistration(0, isPlaybackError);
                if (isPlaybackError != null) {
                    showError = isPlaybackError.get();
                }
            } else {
                showError = false;
            }
            if ((14L & dirtyFlags) != 0L) {
                ObservableBoolean isLoading = null;
                if (viewModel != null) {
                    isLoading = viewModel.isLoadingLiveData();
                }
                // Slot 1 follows the loading flag the same way; a missing model or flag counts as
                // not loading, so the bar becomes GONE.
                updateRegistration(1, isLoading);
                boolean loading = false;
                if (isLoading != null) {
                    loading = isLoading.get();
                }
                if ((14L & dirtyFlags) != 0L) {
                    if (loading) {
                        dirtyFlags = dirtyFlags | 32;
                        progressBarVisibility = View.VISIBLE;
                    } else {
                        dirtyFlags = dirtyFlags | 16;
                        progressBarVisibility = View.GONE;
                    }
                } else {
                    progressBarVisibility = 0;
                }
            }
        }
        // Each view is written only when its own mask matches, so a loading-only change, with
        // flags of 2, leaves the error display as it was.
        if ((14L & dirtyFlags) != 0L) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((13L & dirtyFlags) != 0L) {
            this.exoplayerView.setShowError(showError);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full refresh sets only bit 8, which lies in both masks 13 and 14.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
