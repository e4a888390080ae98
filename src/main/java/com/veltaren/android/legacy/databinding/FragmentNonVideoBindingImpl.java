/*
 * Binds a non-video lecture screen to a NonVideoLectureViewModel. Clicks on three views reach
 * onItemClick through OnClickListener instances numbered 1 to 3, and that method opens the
 * lecture, toggles full screen or posts a lecture-completed event. Changes to the view model and
 * to its two observable booleans set bits in mDirtyFlags through onFieldChange. requestRebind then
 * leads ViewDataBinding to call executeBindings, which takes and clears the flags and updates only
 * the views whose bits are set. mDirtyFlags is always read and written while holding the instance
 * lock.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader;
import com.veltaren.android.analytics.eventtracking.eventnode.Curriculum;
import com.veltaren.android.analytics.eventtracking.events.CourseTakingQuizClickEvent;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.coursetaking.FullScreenClick;
import com.veltaren.android.coursetaking.LectureCompleted;
import com.veltaren.android.coursetaking.nonvideo.NonVideoLectureViewModel;
import com.veltaren.android.data.extensions.DataExtensions;
import com.veltaren.android.data.model.Lecture;
import com.veltaren.android.data.model.LectureCompositeId;
import com.veltaren.android.legacy.generated.callback.OnClickListener;
import com.veltaren.android.ufg.R;
import com.veltaren.android.util.ScreenUtils;
import com.veltaren.android.worker.LectureViewedWorker;
import com.veltaren.android.worker.MarkLectureCompleteWorker;
import com.veltaren.eventtracking.EventTracker;

public class FragmentNonVideoBindingImpl extends FragmentNonVideoBinding implements OnClickListener.Listener {

    /**
     * Maps layout ids of views that have no binding expressions to their slots in the bindings
     * array, so that mapBindings can find courseImg at slot 5 and the title text at slot 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.courseImg, 5);
        sViewsWithIds.put(R.id.lecture_button_action_title, 6);
    }
    // views
    public final Button mboundView2;
    // listeners
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback3;

    public FragmentNonVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-slot array. Slots 0 to 4 come from the layout's tagged views and
        // slots 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentNonVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass keeps slot 3 as the full-screen ImageView, slot 1 as the lecture button
        // container and slot 6 as the title TextView.
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            );
        ImageView courseImg = (ImageView) bindings[5];
        // These views were found by their layout tags, so the tags are cleared once each view is
        // held in a field.
        this.fullScreenButton.setTag(null);
        this.lectureButtonContainer.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // Slot 4 may be null, so the toolbar is cast only when it exists, and no field keeps it.
        if (bindings[4] != null) {
            MaterialToolbar toolbar = (MaterialToolbar) bindings[4];
        }
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets the binding be looked up
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 2);
        // mDirtyFlags first holds all ones and this call replaces it with 0x8. Since 0x8 lies
        // inside both the 0xd and 0xe masks, the first executeBindings pass reads both observables
        // and also attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void onItemClick(View view, int id) {
        switch(id) {
            case 1: {
                // localize variables for thread safety
                NonVideoLectureViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Only a non-null lecture is acted on. If the helper has no lecture, the click
                    // does nothing, and no analytics event is sent either.
                    Lecture lecture = viewModel.getLectureHelper().getLecture();
                    if (lecture != null) {
                        if (lecture.isQuiz()) {
                            // Only quizzes send the quiz click event, built from the lecture's
                            // course id and lecture id.
                            EventTracker.track(new CourseTakingQuizClickEvent(new CourseTakingHeader(lecture.getCourseId(), null), new Curriculum("lecture", lecture.getId())));
                        }
                        // Every non-null lecture is opened, whether or not it is a quiz or already
                        // complete.
                        viewModel.getHandleLectureOpen().openLecture(lecture);
                        // quizzes and completed lectures are not marked as viewed and complete here
                        if (!lecture.isComplete() && !lecture.isQuiz()) {
                            // For a lecture that is neither complete nor a quiz, two background
                            // jobs are queued, one keyed by the composite id and one given the
                            // lecture with true.
                            LectureCompositeId compositeId = lecture.getCompositeId();
                            LectureViewedWorker.Companion.enqueue(view.getContext(), compositeId);
                            MarkLectureCompleteWorker.Companion.enqueueLectureCompletion(lecture, true);
                        }
                        // The open event is tracked for every opened lecture, with the view
                        // model's title as its label.
                        String trackingLabel = viewModel.getTitle();
                        viewModel.getLectureHelper().getLectureAnalytics().trackEvent("Open Non Video Lecture", trackingLabel);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                NonVideoLectureViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // XOR with true flips the shared static flag, so each click reverses the lock
                    // state instead of always setting it.
                    ScreenUtils.orientationLocked ^= true;
                    // fullScreenVisible is registered in slot 1. If this set changes its value,
                    // onChangeViewModelFullScreenVideo marks bit 0x2, and the next pass makes the
                    // full-screen button visible.
                    viewModel.getFullScreenVisible().set(true);
                    // The FullScreenClick singleton is posted to the view model's shared UI event
                    // stream for whatever observes it.
                    viewModel.getCourseTakingUiEvents().events.postValue(FullScreenClick.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                NonVideoLectureViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The skip click is tracked before the lecture is checked, so it is logged
                    // even when no lecture is loaded. The LectureCompleted event needs a non-null
                    // lecture.
                    String trackingLabel = viewModel.getTitle();
                    viewModel.getLectureHelper().getLectureAnalytics().trackEvent("Skip to next lecture click", trackingLabel);
                    Lecture lecture = viewModel.getLectureHelper().getLecture();
                    if (lecture != null) {
                        viewModel.getCourseTakingUiEvents().events.postValue(new LectureCompleted(lecture, viewModel.getLectureHelper().getLectureAnalytics()));
                    }
                }
                break;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener bit 0x8.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll(){
        synchronized(this) {
                // Assigning instead of OR-ing drops any other pending bits. Because 0x8 falls
                // inside every view mask, nothing is skipped.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 190 is the only variable id this binding accepts, and setViewModel passes the same
            // number to notifyPropertyChanged. Any other id returns false and changes nothing.
            if (190 == variableId) {
                setViewModel((NonVideoLectureViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setViewModel(NonVideoLectureViewModel viewModel) {
        // Registering in slot 2 replaces the previous view model's listener, so changes from an
        // old model no longer mark this binding dirty.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 lies in both the 0xd and 0xe masks, so the next pass re-reads hasNextItem
            // and fullScreenVisible from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(190);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is hasNextItem, 1 is fullScreenVisible and 2 is
        // the view model. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowNextButton((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelFullScreenVideo((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((NonVideoLectureViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowNextButton(ObservableBoolean ViewModelShowNextButton, int fieldId) {
        // ObservableBoolean.set reports its change with fieldId 0, so only that id marks the bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFullScreenVideo(ObservableBoolean ViewModelFullScreenVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(NonVideoLectureViewModel ViewModel, int fieldId) {
        // Only a change reported for the whole view model (fieldId 0) marks it dirty. Changes to
        // single properties of the view model are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Taking the flags and zeroing them inside one lock means a change that arrives during
        // this pass sets fresh bits for a later pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        NonVideoLectureViewModel viewModel = mViewModel;
        // viewModel.fullScreenVideo.get() ? View.VISIBLE : View.GONE
        int viewModelFullScreenVideoGetViewVISIBLEViewGONE = 0;
        boolean viewModelShowNextButtonGet;

        // 0xf is the union of all four bits, so with no bits set nothing is read and both booleans
        // stay false.
        if ((dirtyFlags & 0xfL) != 0) {
            // viewModel.fullScreenVideo
            ObservableBoolean viewModelFullScreenVideo = null;
            // 0xd is 0x1, 0x4 and 0x8 together. hasNextItem is re-read when it changed itself,
            // when the model was replaced or on a full invalidate.
            if ((dirtyFlags & 0xdL) != 0) {
                // viewModel.showNextButton
                ObservableBoolean viewModelShowNextButton;
                if (viewModel != null) {
                    viewModelShowNextButton = viewModel.getHasNextItem();
                } else {
                    viewModelShowNextButton = null;
                }
                // Registration follows the current observable. With a null view model, null is
                // registered and the slot stops listening.
                updateRegistration(0, viewModelShowNextButton);
                if (viewModelShowNextButton != null) {
                    viewModelShowNextButtonGet = viewModelShowNextButton.get();
                } else {
                    viewModelShowNextButtonGet = false;
                }
            } else {
                viewModelShowNextButtonGet = false;
            }
            // 0xe is 0x2, 0x4 and 0x8 together, so a change to hasNextItem alone (0x1) leaves the
            // full-screen button untouched.
            long fullScreenVideoDirtyFlags = dirtyFlags & 0xeL;
            if (fullScreenVideoDirtyFlags != 0) {
                if (viewModel != null) {
                    viewModelFullScreenVideo = viewModel.getFullScreenVisible();
                }
                updateRegistration(1, viewModelFullScreenVideo);
                boolean viewModelFullScreenVideoGet;
                if (viewModelFullScreenVideo != null) {
                    viewModelFullScreenVideoGet = viewModelFullScreenVideo.get();
                } else {
                    viewModelFullScreenVideoGet = false;
                }
                if (fullScreenVideoDirtyFlags != 0) {
                    dirtyFlags |= viewModelFullScreenVideoGet ? 0x20L : 0x10L;
                }
                // The visibility starts at 0, which is View.VISIBLE, and becomes GONE when the
                // flag is false. For example, a null view model gives false, so the button is
                // GONE.
                if (!viewModelFullScreenVideoGet) {
                    viewModelFullScreenVideoGetViewVISIBLEViewGONE = View.GONE;
                }
            }
        } else {
            viewModelShowNextButtonGet = false;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.fullScreenButton.setVisibility(viewModelFullScreenVideoGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The callbacks are final and never change, so they are attached only on a full
            // invalidate (0x8) and not on every data change.
            this.fullScreenButton.setOnClickListener(mCallback4);
            this.lectureButtonContainer.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The Button in slot 2 passes hasNextItem's value to setGone, and that value is false
            // when the model or the observable is null.
            CommonDataBindingAdaptersKt.setGone(this.mboundView2, viewModelShowNextButtonGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showNextButton
        flag 1 (0x2L): viewModel.fullScreenVideo
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
