/*
 * Abstract binding for the ready-for-exam layout. It holds two icon and text pairs and an action
 * button, and declares a title that a subclass sets through setTitle.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentReadyForExamBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  public final ImageView iconOne;

  public final TextView textOne;

  public final ImageView iconTwo;

  public final TextView textTwo;

  public final MaterialButton actionButton;

  /**
   * Holds the title. This class never assigns it, so it stays null unless a subclass sets it.
   */
  public String mTitle;

  public FragmentReadyForExamBinding(Object _bindingComponent, View _root,
      ImageView iconOne, TextView textOne, ImageView iconTwo, TextView textTwo,
      MaterialButton actionButton) {
    // 0 observable slots: the title is a plain String, so nothing here registers for change
    // notifications.
    super(_bindingComponent, _root, 0);
    this.iconOne = iconOne;
    this.textOne = textOne;
    this.iconTwo = iconTwo;
    this.textTwo = textTwo;
    this.actionButton = actionButton;
  }

  /**
   * A subclass implements this to store the title and schedule the views that show it.
   */
  public abstract void setTitle(String title);
}
