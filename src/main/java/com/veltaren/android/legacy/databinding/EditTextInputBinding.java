/*
 * Abstract base exposing an EditText and its label TextView, plus text and hint values whose
 * setters the generated subclass supplies.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextInputBinding extends ViewDataBinding {

    public final EditText editText;
    public final TextView label;
    protected String text;

    public String getText() {
      return text;
    }
    protected String hint;

    public String getHint() {
      return hint;
    }

    public EditTextInputBinding(Object _bindingComponent, View _root, EditText editText, TextView label) {
        super(_bindingComponent, _root, 0);
        this.editText = editText;
        this.label = label;
    }

    /**
     * The getters read the protected fields directly, so they return only what the subclass last
     * stored there.
     */
    public abstract void setText(String text);

    public abstract void setHint(String hint);
}
