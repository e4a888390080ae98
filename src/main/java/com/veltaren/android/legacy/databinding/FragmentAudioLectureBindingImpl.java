/*
 * Drives the audio lecture screen's cover image, progress bar and player error state from a
 * VideoLectureViewModel and three of its observable booleans: isLoading, isPlaybackError and
 * isCasting. setVariable and the change callbacks only set dirty bits and request a rebind.
 * executeBindings then copies the bits, reads just the observables they reach, re-registers them
 * and applies the results. The progress bar shows while loading, the player's error flag mirrors
 * isPlaybackError, and the image hides when loading or casting; isCasting is read only when not
 * loading.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.veltaren.android.commonui.core.ui.AbstractViewModel;
import com.veltaren.android.coursetaking.lecture.VideoLectureViewModel;
import com.veltaren.android.player.exoplayer.VideoControllerView;
import com.veltaren.android.ufg.R;
import com.veltaren.android.video.player.UdemyExoplayerView;

public class FragmentAudioLectureBindingImpl extends FragmentAudioLectureBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // These views are found by id into slots 4 to 10; only slots 0 to 3 end up in fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.courseImg, 5);
        sViewsWithIds.put(R.id.subtitleLayout, 6);
        sViewsWithIds.put(R.id.video_control, 7);
        sViewsWithIds.put(R.id.cast_container, 8);
        sViewsWithIds.put(R.id.chromecast_thumbnail, 9);
        sViewsWithIds.put(R.id.chromecast_text, 10);
    }
    public long mDirtyFlags = -1L;

    public FragmentAudioLectureBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 root layout, 1 player, 2 image, 3 progress bar, then the views found by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentAudioLectureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (ImageView) views[2], (ProgressBar) views[3], (RelativeLayout) views[0],
                (UdemyExoplayerView) views[1]);
        // The remaining mapped views are only type-checked, not kept.
        FrameLayout castContainer = (FrameLayout) views[8];
        TextView chromecastText = (TextView) views[10];
        ImageView chromecastThumbnail = (ImageView) views[9];
        ImageView courseImg = (ImageView) views[5];
        LinearLayout subtitleLayout = (LinearLayout) views[6];
        MaterialToolbar toolbar = (MaterialToolbar) views[4];
        VideoControllerView videoControl = (VideoControllerView) views[7];
        // Only the four views kept in fields have their tags reset.
        this.imageView.setTag(null);
        this.progressBar.setTag(null);
        this.layout.setTag(null);
        this.player.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in masks 31, 27, 22 and 19, so the first pass sets the image, the progress
            // bar and the player error state.
            mDirtyFlags = 16L;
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
        // Only variable id 170 is accepted; the model is registered under local id 1 before it is
        // stored.
        if (170 == variableId) {
            VideoLectureViewModel ViewModel = (VideoLectureViewModel) variable;
            updateRegistration(1, ViewModel);
            this.viewModel = ViewModel;
            synchronized (this) {
                // Bit 2 is in masks 27, 22 and 19, so a new view model refreshes every view.
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(170);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 isLoading, 1 view model, 2
        // isPlaybackError, 3 isCasting.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((AbstractViewModel.AutoSaveBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.veltaren.android.coursetaking.lecture.VideoLectureViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelIsPlaybackError((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsCasting((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(AbstractViewModel.AutoSaveBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 is in masks 27 and 19: the image and the progress bar, not the player
                // error.
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModel(com.veltaren.android.coursetaking.lecture.VideoLectureViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelIsPlaybackError(ObservableBoolean ViewModelIsPlaybackError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 4 is only in mask 22, so only the player's error state is updated.
                mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelIsCasting(ObservableBoolean ViewModelIsCasting, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 8 is only in mask 27, so only the image visibility is recomputed, after
                // isLoading is read again.
                mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    // Dirty bits: 0 isLoading, 1 view model, 2 isPlaybackError, 3 isCasting, 4 initial bind;
    // the higher bits record which branch of the isLoading/isCasting conditions applies.
    @Override
    public final void executeBindings() {
        // Copy and clear under the lock so a change arriving mid-pass is kept for the next rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoLectureViewModel ViewModel = viewModel;
        int imageViewVisibility = 0;
        boolean viewModelIsLoadingGet;
        boolean viewModelIsPlaybackErrorGet;
        int progressBarVisibility;

        if ((dirtyFlags & 31L) != 0) {
            // Mask 27 is bits 1, 2, 8 and 16; both the image and the progress bar depend on
            // isLoading.
            if ((dirtyFlags & 27L) != 0) {
                ObservableBoolean viewModelIsLoading;
                if (ViewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = ViewModel.isLoadingLiveData();
                } else {
                    viewModelIsLoading = null;
                }
                // Registering null drops the watch on any earlier isLoading observable.
                updateRegistration(0, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                } else {
                    viewModelIsLoadingGet = false;
                }
                if ((dirtyFlags & 19L) != 0) {
                    dirtyFlags |= viewModelIsLoadingGet ? 64L : 32L;
                }
                // Bit 512 is set only when not loading; it decides below whether isCasting is
                // read.
                if ((dirtyFlags & 27L) != 0) {
                    if (viewModelIsLoadingGet) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
                // With mask 19 dirty, loading gives VISIBLE and not loading gives GONE. Example:
                // isLoading turns false, flags 1, 1 & 19 is nonzero, so the bar becomes GONE.
                progressBarVisibility = (dirtyFlags & 19L) != 0 && !viewModelIsLoadingGet ? View.GONE : View.VISIBLE;
            } else {
                viewModelIsLoadingGet = false;
                // 0 is View.VISIBLE, but the bar is set only when mask 19 is dirty, and 19 lies
                // inside 27, so that case always takes the branch above.
                progressBarVisibility = 0;
            }
            // Mask 22 is bits 2, 4 and 16: view model, isPlaybackError and initial bind.
            if ((dirtyFlags & 22L) != 0) {
                ObservableBoolean viewModelIsPlaybackError;
                if (ViewModel != null) {
                    // read viewModel.isPlaybackError
                    viewModelIsPlaybackError = ViewModel.isPlaybackError();
                } else {
                    viewModelIsPlaybackError = null;
                }
                updateRegistration(2, viewModelIsPlaybackError);
                if (viewModelIsPlaybackError != null) {
                    // read viewModel.isPlaybackError.get()
                    viewModelIsPlaybackErrorGet = viewModelIsPlaybackError.get();
                } else {
                    viewModelIsPlaybackErrorGet = false;
                }
            } else {
                viewModelIsPlaybackErrorGet = false;
            }
        } else {
            viewModelIsLoadingGet = false;
            viewModelIsPlaybackErrorGet = false;
            progressBarVisibility = 0;
        }
        // isCasting is only read while not loading (bit 512)
        boolean loadingOrCasting;
        // Example: not loading and casting, so 512 is set, isCasting reads true and the image is
        // hidden. While loading, isCasting is neither read nor re-registered.
        if ((dirtyFlags & 512L) != 0) {
            ObservableBoolean viewModelIsCasting;
            if (ViewModel != null) {
                // read viewModel.isCasting
                viewModelIsCasting = ViewModel.isCasting();
            } else {
                viewModelIsCasting = null;
            }
            updateRegistration(3, viewModelIsCasting);
            if (viewModelIsCasting != null) {
                // read viewModel.isCasting.get()
                loadingOrCasting = viewModelIsCasting.get();
            } else {
                loadingOrCasting = false;
            }
        } else {
            loadingOrCasting = false;
        }
        long imageViewFlags = dirtyFlags & 27L;
        if (imageViewFlags != 0) {
            // Loading hides the image whatever isCasting holds.
            if (viewModelIsLoadingGet) {
                loadingOrCasting = true;
            }
            if (imageViewFlags != 0) {
                dirtyFlags |= loadingOrCasting ? 256L : 128L;
            }
            // GONE when loading or casting, otherwise VISIBLE.
            imageViewVisibility = loadingOrCasting ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 27L) != 0) {
            this.imageView.setVisibility(imageViewVisibility);
        }
        if ((dirtyFlags & 19L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 22L) != 0) {
            // A null view model or observable passes false.
            this.player.setShowError(viewModelIsPlaybackErrorGet);
        }
    }
}
