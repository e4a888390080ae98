/*
 * Binds the get-started lecture screen. executeBindings fills the image from the course thumbnail,
 * the title view with a formatted lecture-number string and the description view with the lecture
 * title, all read through the view model's lecture helper. setViewModel and view-model change
 * reports set bit 0x1 in dirtyFlags, and invalidateAll sets bit 0x2. Each rebind takes and clears
 * those bits under the object lock before it touches any view. A button click goes through
 * clickCallback into onItemClick, which reads the view model at click time, so a click before a
 * view model is set does nothing.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.cast.CastManager;
import com.veltaren.android.commonui.util.CommonDataBindingAdapters;
import com.veltaren.android.coursetaking.lecture.AbstractLectureViewModel;
import com.veltaren.android.coursetaking.lecture.getstarted.GetStartedViewModel;
import com.veltaren.android.data.extensions.DataExtensions;
import com.veltaren.android.data.model.Course;
import com.veltaren.android.data.model.Lecture;
import com.veltaren.android.legacy.generated.callback.OnClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FragmentGetStartedBindingImpl extends FragmentGetStartedBinding implements OnClickListener.Listener {

    /**
     * Built with this binding as its listener and id 1; it is attached to the button only on a
     * full rebind (bit 0x2).
     */
    public final OnClickListener clickCallback;

    /**
     * Bit 0x1 means the view model or its contents changed and bit 0x2 means every view must be
     * rebound; the constructor's invalidateAll call replaces the -1 start value.
     */
    public long dirtyFlags = -1L;

    public FragmentGetStartedBindingImpl(DataBindingComponent bindingComponent,
                                         View root) {
        // mapBindings fills five slots from the layout's tagged views: 0 is the root
        // ConstraintLayout, 1 the image, 2 the title, 3 the description and 4 the button, matching
        // the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private FragmentGetStartedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (Button) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        // The mapping tags are cleared once the views are captured, and the root then carries this
        // binding under R.id.dataBinding so the binding can be looked up from the view.
        this.imageView.setTag(null);
        this.button.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickCallback = new OnClickListener(this, 1);
        // Starts with bit 0x2 set so the first executeBindings fills every view and attaches the
        // click listener.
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
            // Assigns rather than ORs, because bit 0x2 alone already satisfies both the 0x3 mask
            // and the 0x2 mask in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((GetStartedViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(GetStartedViewModel viewModel, int fieldId) {
        // Only a change reported with field id 0 marks the view model dirty; any other field id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (BR.viewModel == variableId) {
            setViewModel((GetStartedViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setViewModel(GetStartedViewModel viewModel) {
        // Moves observable slot 0 to the new view model so its changes arrive through
        // onFieldChange case 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void onItemClick
            (View callbackArg_0, int callbackArg_1)
    {
        boolean viewModelJavaLangObjectNull = false;
        GetStartedViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            Lecture lecture = viewModel.getLectureViewModelHelper().getLecture();
            // Both a view model and a lecture are required: without a lecture neither casting nor
            // onGetStarted happens, and for a non-video lecture only onGetStarted runs.
            if (lecture != null) {
                // Hand the lecture to the cast device when one is connected.
                if (DataExtensions.isVideo(lecture)) {
                    CastManager castManager = viewModel.getCastManager();
                    if (castManager.isConnected()) {
                        castManager.loadLecture(lecture);
                    }
                }
                // Runs after any cast hand-off, whether or not a device was connected.
                viewModel.getListener().onGetStarted();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the bits are copied and cleared under the lock, a change that arrives while
            // views are being set marks fresh bits for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelGetTitle = null;
        String viewModelGetThumbnail = null;
        String viewModelGetLectureString = null;
        AbstractLectureViewModel viewModel = mViewModel;

        // The 0x3 mask covers both a view-model change and a full rebind. With no view model the
        // index stays 0, so the title shows lecture_arg formatted with 0, and the image and
        // description get null.
        if ((dirtyFlags & 0x3L) != 0) {
            int lectureIndex = 0;
            if (viewModel != null) {
                Lecture lecture = viewModel.getLectureViewModelHelper().getLecture();
                viewModelGetTitle = lecture != null ? lecture.getTitle() : null;
                Course course = viewModel.getLectureViewModelHelper().getCourse();
                if (course != null) {
                    viewModelGetThumbnail = course.getImage750x422();
                }
                Lecture indexedLecture = viewModel.getLectureViewModelHelper().getLecture();
                if (indexedLecture != null) {
                    lectureIndex = indexedLecture.getObjectIndex();
                }
            }

            // Example: a lecture whose getObjectIndex() returns 4 gives
            // getString(R.string.lecture_arg, 4) in the title view, while the lecture's own title
            // goes to the description view.
            viewModelGetLectureString = titleText.getResources().getString(R.string.lecture_arg, Integer.valueOf(lectureIndex));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CommonDataBindingAdapters.loadImage(this.imageView, viewModelGetThumbnail, null, 0.0f, 0.0f, 0.0f, false, false, false, 0.0f);
            TextViewBindingAdapter.setText(this.titleText, viewModelGetLectureString);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelGetTitle);
        }
        // The click callback object never changes, so it is set only on a full rebind and not on
        // every view-model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(clickCallback);
        }
    }
}
