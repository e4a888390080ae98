/*
 * Declares the state and views of a curriculum lecture row: five views fixed at construction,
 * public and protected fields for the bound values, and getters for the protected ones. The
 * setters for progress, typefaces, locked and downloaded are abstract and left to a subclass.
 * setCompleted records its flag and then passes the same value to setDownloaded, so marking a
 * lecture completed also updates the downloaded state and whatever the subclass does with it.
 */
package com.veltaren.android.legacy.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.util.LazyString;
import com.veltaren.android.data.model.lecture.LectureType;
import com.veltaren.android.view.DownloadIndicator;

public abstract class ViewHolderCurriculumLectureBinding extends ViewDataBinding {
  public String downloadContentDescription;

  /**
   * This field is protected with a public getter, so callers read it through getLocked and change
   * it only through the abstract setLocked.
   */
  protected boolean locked;


  public boolean getLocked() {

    return locked;

  }

  protected boolean downloaded;


  public boolean getDownloaded() {

    return downloaded;

  }

  protected float progress;


  public float getProgress() {

    return progress;

  }

  public boolean current;

  public LazyString infoText;

  protected boolean completed;

  public boolean getCompleted() {
    return completed;
  }

  /** A completed lecture shows the complete mark, which the Impl binds as its downloaded variable. */
  public void setCompleted(boolean completed) {
    this.completed = completed;
    // Runs after the field write, so a subclass that reads completed inside setDownloaded sees the
    // new value.
    setDownloaded(completed);
  }

  protected Typeface boldTypeface;


  public Typeface getBoldTypeface() {

    return boldTypeface;

  }

  protected Typeface regularTypeface;


  public Typeface getRegularTypeface() {

    return regularTypeface;

  }

  public View.OnClickListener clickListener;

  public View.OnClickListener downloadClickListener;

  public String durationText;

  public LectureType lectureType;

  public String title;

  protected String subtitle;

  protected boolean previewable;

  protected View.OnClickListener rowClickListener;

  protected LazyString duration;

  protected String titleText;

  protected String contentDescription;

  protected boolean highlighted;

  public final ConstraintLayout rootLayout;

  public final DownloadIndicator downloadIndicator;

  public final AppCompatTextView titleView;

  public final TextView indexView;

  public final TextView infoView;

  public ViewHolderCurriculumLectureBinding(Object _bindingComponent, View _root,
                                               ConstraintLayout rootLayout, DownloadIndicator downloadIndicator,
                                               AppCompatTextView titleView, TextView indexView, TextView infoView) {
    // Passes zero observable local fields, so no field of this binding is watched for changes on
    // its own.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.downloadIndicator = downloadIndicator;
    this.titleView = titleView;
    this.indexView = indexView;
    this.infoView = infoView;
  }

  public abstract void setProgress(float progress);

  public abstract void setBoldTypeface(Typeface boldTypeface);

  public abstract void setLocked(boolean locked);

  public abstract void setDownloaded(boolean downloaded);

  public abstract void setRegularTypeface(Typeface regularTypeface);
}
