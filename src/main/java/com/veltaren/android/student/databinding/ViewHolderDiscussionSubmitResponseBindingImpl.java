/*
 * Two-way binds a reply box: the EditText shows an ObservableString, each edit is written back
 * into it, and a tap on submit hands the typed text to a SubmitResponseClickListener. setVariable
 * registers the string in observable slot 0 so its changes arrive through onFieldChange, and every
 * setter marks bits in mDirtyFlags that executeBindings consumes under the lock. The text watcher
 * and click relay are attached only on a full-refresh pass; after that only the text is pushed
 * when the string changes.
 */
package com.veltaren.android.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.commonui.extensions.ObservableString;
import com.veltaren.android.student.coursetaking.discussion.detail.SubmitResponseClickListener;
import com.veltaren.android.student.generated.callback.OnClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderDiscussionSubmitResponseBindingImpl extends ViewHolderDiscussionSubmitResponseBinding implements com.veltaren.android.student.generated.callback.OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The two line ids carry no expressions but get slots 3 and 4 in the mapBindings array,
        // after the root at 0, the input at 1 and the button at 2.
        SparseIntArray views = new SparseIntArray();
        views.put(R.id.top_line, 3);
        views.put(R.id.bottom_line, 4);
        sViewsWithIds = views;
    }
    // writes the edited text back into responseText
    public final InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ViewHolderDiscussionSubmitResponseBinding binding = ViewHolderDiscussionSubmitResponseBindingImpl.this;
            String responseInputGetTextToString = binding.responseInput.getText().toString();
            ObservableString responseText = binding.mResponseText;
            // With no ObservableString set, the typed text is simply not stored anywhere.
            if (responseText != null) {
                responseText.set(responseInputGetTextToString);
            }
        }
    };
    /**
     * Click relay with source id 1 that calls back onViewClicked on this binding.
     */
    public final OnClickListener mCallback1;

    public ViewHolderDiscussionSubmitResponseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots cover the root, the input, the button and the two id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ViewHolderDiscussionSubmitResponseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EditText) bindings[1]
            , (MaterialButton) bindings[2]
            );
        this.responseInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.submitButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The relay must exist before invalidateAll, because the first pass attaches it to the
        // button.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit: it alone attaches the watcher and the click relay,
                // and it also lies in the 0x9 text mask.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.commentText == variableId) {
            ObservableString responseText = (ObservableString) variable;
            // Points observable slot 0 at this string, so later changes to its value come back
            // through onFieldChange and trigger a rebind.
            updateRegistration(0, responseText);
            this.mResponseText = responseText;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.commentText);
            requestRebind();
        }
        else if (BR.lectureTitle == variableId) {
            // accepted, but not bound by this layout
            String title = (String) variable;
        }
        else if (BR.submitResponseClickListener == variableId) {
            this.mSubmitListener = (SubmitResponseClickListener) variable;
            synchronized(this) {
                // No mask in executeBindings contains 0x4; the listener is read at click time in
                // onViewClicked instead.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.submitResponseClickListener);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the response string, is observed; any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        ObservableString responseText = (ObservableString) object;
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        // A true result makes the base class request a rebind, which then pushes the new value
        // into the EditText.
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String responseTextGet = null;
        ObservableString responseText = mResponseText;

        // Example: after the string is set, the flags are 0x1; 0x1 & 0x9 is nonzero, so the text
        // is read and shown, while 0x1 & 0x8 is zero, so the listeners are not reattached. A null
        // string shows as null text.
        if ((dirtyFlags & 0x9L) != 0) {
            if (responseText != null) {
                responseTextGet = responseText.get();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.responseInput, responseTextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the inverse listener is installed, with no before, on or after callbacks, so
            // each text change runs onChange and copies the edit into the ObservableString.
            TextViewBindingAdapter.setTextWatcher(this.responseInput, null, null, null, mboundView1androidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onViewClicked(View view, int sourceId) {
        // The listener is read at tap time, so the latest one set applies without a rebind; with
        // none set, the tap does nothing.
        SubmitResponseClickListener submitListener = mSubmitListener;
        if (submitListener != null) {
            EditText responseInput = this.responseInput;
            if (responseInput != null) {

                responseInput.getText();
                if (responseInput.getText() != null) {

                    responseInput.getText().toString();

                    // The submitted value comes from the EditText itself rather than from the
                    // ObservableString, so it matches what is on screen.
                    submitListener.onSubmitResponse(responseInput.getText().toString());
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): responseText
        flag 2 (0x4L): submitListener
        flag 3 (0x8L): null
    flag mapping end*/
}
