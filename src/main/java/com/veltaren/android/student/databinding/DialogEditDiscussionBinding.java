/*
 * Base binding for the edit-discussion dialog. It exposes the title and body inputs and the
 * strings shown in them, and leaves both setters to the subclass so it can mark which input needs
 * refreshing.
 */
package com.veltaren.android.student.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class DialogEditDiscussionBinding extends ViewDataBinding {

  protected String body;


  public String getBody() {

    return body;

  }

  public final EditText bodyInput;

  protected String title;


  public String getTitle() {

    return title;

  }

  public final EditText titleInput;

  public abstract void setBody(String body);

  public abstract void setTitle(String title);

  public DialogEditDiscussionBinding(Object obj, View view, EditText bodyInput, EditText titleInput) {
    // Zero, because this layout observes no fields.
    super(obj, view, 0);
    this.bodyInput = bodyInput;
    this.titleInput = titleInput;
  }
}
