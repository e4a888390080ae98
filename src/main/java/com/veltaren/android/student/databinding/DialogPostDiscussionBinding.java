/*
 * Base binding for the post-discussion dialog. It holds the title and body inputs and a category
 * spinner, plus the title, body and category list shown in them. Only the categories have an
 * abstract setter; title and body are plain public fields.
 */
package com.veltaren.android.student.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class DialogPostDiscussionBinding extends ViewDataBinding {

  public String body;

  protected List<String> categories;


  public List<String> getCategories() {

    return categories;

  }

  public final EditText bodyInput;

  public final AppCompatSpinner categorySpinner;

  public String title;

  public final EditText titleInput;

  public abstract void setCategories(List<String> categories);

  public DialogPostDiscussionBinding(Object obj, View view, EditText bodyInput, AppCompatSpinner categorySpinner, EditText titleInput) {
    super(obj, view, 0);
    this.bodyInput = bodyInput;
    this.categorySpinner = categorySpinner;
    this.titleInput = titleInput;
  }
}
