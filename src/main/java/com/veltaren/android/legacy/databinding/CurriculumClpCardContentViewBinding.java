/*
 * Abstract base holding the CurriculumClpCardContentView root and an untyped curriculum list that
 * the generated subclass stores through setVariable.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.view.clp.content.CurriculumClpCardContentView;

import java.util.List;

public abstract class CurriculumClpCardContentViewBinding extends ViewDataBinding {

    public final CurriculumClpCardContentView contentView;
    /**
     * Raw List, so no element type is checked when a value is stored.
     */
    public List curriculumItems;

    public CurriculumClpCardContentViewBinding(Object _bindingComponent, View _root, CurriculumClpCardContentView contentView) {
        super(_bindingComponent, _root, 0);
        this.contentView = contentView;
    }
}
