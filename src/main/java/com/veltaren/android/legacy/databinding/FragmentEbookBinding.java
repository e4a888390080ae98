/*
 * Declares the views of the ebook screen (back and next buttons, a ProgressBar, a ViewFlipper and
 * a ViewPager) as final fields set once in the constructor, plus a fragment variable with a
 * getter. The 1 passed to ViewDataBinding is the number of observable slots. Setting the fragment
 * and setEbookVariable are left to a subclass.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.veltaren.android.coursetaking.nonvideo.ebook.AbstractEbookFragment;

public abstract class FragmentEbookBinding extends ViewDataBinding {

    public final Button backButton;
    public final Button nextButton;
    public final ProgressBar progressBar;
    public final ViewFlipper viewFlipper;
    public final ViewPager viewPager;
    protected AbstractEbookFragment fragment;

    public AbstractEbookFragment getFragment() {
      return fragment;
    }

    public FragmentEbookBinding(Object bindingComponent, View root
        , Button backButton, Button nextButton, ProgressBar progressBar, ViewFlipper viewFlipper, ViewPager viewPager
    ) {
        super(bindingComponent, root, 1);
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
        this.viewFlipper = viewFlipper;
        this.viewPager = viewPager;
    }

    public abstract void setFragment(AbstractEbookFragment fragment);

    public abstract void setEbookVariable();

}
