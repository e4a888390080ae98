/*
 * Holds the reply input, the submit button and two variables for the reply box. The binding
 * reserves one observable slot for the response string; its Impl uses that slot so that outside
 * changes to the string reach the view.
 */
package com.veltaren.android.student.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.commonui.extensions.ObservableString;
import com.veltaren.android.student.coursetaking.discussion.detail.SubmitResponseClickListener;

public abstract class ViewHolderDiscussionSubmitResponseBinding extends ViewDataBinding {

    public final EditText responseInput;

    public final MaterialButton submitButton;

    public ObservableString mResponseText;

    public SubmitResponseClickListener mSubmitListener;

    public ViewHolderDiscussionSubmitResponseBinding(Object _bindingComponent, View _root, EditText responseInput, MaterialButton submitButton) {
        // The 1 reserves observable slot 0, which the Impl registers with updateRegistration for
        // mResponseText.
        super(_bindingComponent, _root, 1);
        this.responseInput = responseInput;
        this.submitButton = submitButton;
    }
}
