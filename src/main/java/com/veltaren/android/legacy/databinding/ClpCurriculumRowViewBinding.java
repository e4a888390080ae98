/*
 * Declares the binding for one curriculum row. It holds five views as final fields, and the row's
 * locked flag, index text, visible flag, title text and subtitle text as protected values that
 * only the concrete setters change. The inflate methods build a row from clp_curriculum_row_view.
 */
package com.veltaren.android.legacy.databinding;

import com.veltaren.android.ufg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ClpCurriculumRowViewBinding extends ViewDataBinding {

    public final TextView courseTitleView;
    public final TextView indexView;
    public final TextView lectureCountView;
    public final TextView durationView;
    public final ImageView previewIcon;
    /**
     * Passed as the local field count, so the binding has no observable registration slots and
     * every value arrives through a setter.
     */
    public static final int unsetValue = 0;
    /**
     * Locked and visible are boxed and may be null; the concrete binding treats null as false.
     */
    protected Boolean locked;

    public Boolean getLocked() {
      return locked;
    }
    protected String indexText;

    public String getIndexText() {
      return indexText;
    }
    protected Boolean visible;

    public Boolean getVisible() {
      return visible;
    }
    protected String titleText;

    public String getTitleText() {
      return titleText;
    }
    protected String subtitleText;

    public String getSubtitleText() {
      return subtitleText;
    }

    public ClpCurriculumRowViewBinding(Object _bindingComponent, View _root, TextView CourseTitleView, TextView IndexView, TextView LectureCountView, TextView DurationView, ImageView PreviewIcon) {
        super(_bindingComponent, _root, unsetValue);
        this.courseTitleView = CourseTitleView;
        this.indexView = IndexView;
        this.lectureCountView = LectureCountView;
        this.durationView = DurationView;
        this.previewIcon = PreviewIcon;
    }

    /**
     * Each concrete setter stores its value, marks its own dirty bit and requests a rebind, so
     * several setters called in a row can be applied in one pass.
     */
    public abstract void setTitleText(String TitleText);
    public abstract void setSubtitleText(String SubtitleText);
    public abstract void setLocked(Boolean Locked);
    public abstract void setIndexText(String IndexText);
  public abstract void setItemListener();
    public abstract void setVisible(Boolean Visible);

	/**
	 * The short overload uses the default component held by DataBindingUtil.
	 */
	public static ClpCurriculumRowViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ClpCurriculumRowViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return ViewDataBinding.<ClpCurriculumRowViewBinding>inflateInternal(inflater, R.layout.clp_curriculum_row_view, root, attachToRoot, component);
	}
}
