/*
 * Connects a VideoLectureViewModel to the lecture screen. Its playback-error flag drives the
 * player view's error display, and its loading flag drives the progress bar's visibility.
 * setViewModel and change callbacks from the observed flags set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under lock, reads the model again,
 * re-registers the flags it obtains and updates only the views whose bits were set. The bits are 1
 * for playback error, 2 for loading, 4 for the view model and 8 for a full refresh.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.core.ui.AbstractViewModel;
import com.veltaren.android.coursetaking.lecture.VideoLectureViewModel;
import com.veltaren.android.player.exoplayer.VideoControllerView;
import com.veltaren.android.ufg.R;
import com.veltaren.android.video.player.UdemyExoplayerView;

public class FragmentVideoLectureBindingImpl extends FragmentVideoLectureBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll then leaves only bit 8, which
     * falls in both masks, so the first bind refreshes both views.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cast_container, 3);
        sViewsWithIds.put(R.id.chromecast_thumbnail, 4);
        sViewsWithIds.put(R.id.chromecast_text, 5);
        sViewsWithIds.put(R.id.subtitleLayout, 6);
        sViewsWithIds.put(R.id.video_control, 7);
    }

    public FragmentVideoLectureBindingImpl(DataBindingComponent component, View view) {
        // Eight slots: indexes 0 to 2 (root, player view and progress bar) have no table entry and
        // come from layout tags; indexes 3 to 7 come from the id table.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds));
    }

    private FragmentVideoLectureBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ProgressBar) bindings[2], (RelativeLayout) bindings[0],
                (UdemyExoplayerView) bindings[1]);
        // Views without a field are only type-checked.
        FrameLayout castContainer = (FrameLayout) bindings[3];
        TextView chromecastText = (TextView) bindings[5];
        ImageView chromecastThumbnail = (ImageView) bindings[4];
        LinearLayout subtitleLayout = (LinearLayout) bindings[6];
        VideoControllerView videoControl = (VideoControllerView) bindings[7];
        // Clears the binding tags on the three kept views so they no longer carry the lookup
        // marker.
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        this.exoplayerView.setTag(null);
        view.setTag(com.veltaren.android.ufg.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean var = false;
        // localFieldId is the slot given to updateRegistration: 0 for the playback-error flag, 1
        // for the loading flag and 2 for the view model. Returning true makes the base class
        // schedule a rebind, while false leaves the views alone.
        switch (localFieldId) {
            case 0:
                ObservableBoolean isPlaybackError = (ObservableBoolean) object;
                // Only a change reported with field id 0 marks the bit; any other property change
                // on the same object returns false.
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
                VideoLectureViewModel viewModel = (VideoLectureViewModel) object;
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
        // 170 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false.
        if (170 == variableId) {
            setViewModel((VideoLectureViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(VideoLectureViewModel ViewModel) {
        // Registers the new model in slot 2 in place of the previous one, so that the model's own
        // change notifications reach onFieldChange case 2.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 4 lies in both mask 13 and mask 14, so the next executeBindings re-reads both
            // flags from the new model.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(170);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and reset under the lock, so a change that arrives during the bind
        // sets fresh bits and leads to another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int progressBarVisibility = 0;
        boolean showError = false;
        VideoLectureViewModel viewModel = this.viewModel;
        // 15 is the union of all four bits; with none set, nothing is read and neither view is
        // touched.
        if ((15L & dirtyFlags) != 0L) {
            ObservableBoolean isPlaybackError = null;
            // Mask 13 is bits 1, 4 and 8. For example, if only the playback-error flag fires, the
            // flags are 1: 1 & 13 = 1, so the error is re-read, while 1 & 14 = 0 leaves the
            // progress bar untouched.
            if ((13L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    isPlaybackError = viewModel.isPlaybackError();
                }
                // Registering on every pass moves the listener to whatever flag the current model
                // returns. A null model or flag passes null, which clears slot 0 and leaves
                // showError false.
                updateRegistration(0, isPlaybackError);
                if (isPlaybackError != null) {
                    showError = isPlaybackError.get();
                }
            } else {
                showError = false;
            }
            // Mask 14 is bits 2, 4 and 8, the inputs that can change the progress bar.
            if ((14L & dirtyFlags) != 0L) {
                ObservableBoolean isLoading = null;
                if (viewModel != null) {
                    isLoading = viewModel.isLoadingLiveData();
                }
                updateRegistration(1, isLoading);
                boolean loading = false;
                // A null model or a null flag counts as not loading, so the bar ends up GONE.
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
        // The views are written only after all values are computed, and each write is guarded by
        // its own mask, so an error-only change never resets the bar.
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
            // Bit 8 alone satisfies both masks, so a full refresh rebuilds both registrations and
            // both views.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including one set while a bind was running, counts as pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
