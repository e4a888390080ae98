package com.veltaren.android.student.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the three views this screen reads or wires: the profession text entry, the next button and
 * a TextView used as the field picker.
 */
public abstract class FragmentSearchNoResultsBinding extends ViewDataBinding {
    public final EditText editProfessionOrTitle;
    public final MaterialButton nextButton;
    public final TextView professionalFieldSpinner;

    public FragmentSearchNoResultsBinding(Object _bindingComponent, View _root
        , EditText editProfessionOrTitle, MaterialButton nextButton, TextView professionalFieldSpinner) {
        super(_bindingComponent, _root, 0);
        this.editProfessionOrTitle = editProfessionOrTitle;
        this.nextButton = nextButton;
        this.professionalFieldSpinner = professionalFieldSpinner;
    }
}
