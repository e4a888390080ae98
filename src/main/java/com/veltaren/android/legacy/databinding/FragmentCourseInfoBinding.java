/*
 * Declares the course info layout's views: an app bar, a coordinator layout, title and subtitle
 * text, a SwipeDetectViewPager, a cover image, an OfflineNotificationBarView, a content frame, a
 * tab layout and the binding of an included start-chat section. It also holds a
 * CourseInfoViewModel variable whose setter is left abstract. inflate creates a binding for
 * fragment_course_info and uses the default component when none is given.
 */
package com.veltaren.android.legacy.databinding;

import com.veltaren.android.ufg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.veltaren.android.commonui.subview.OfflineNotificationBarView;
import com.veltaren.android.subview.SwipeDetectViewPager;
import com.veltaren.android.viewmodel.coursetaking.CourseInfoViewModel;

public abstract class FragmentCourseInfoBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final SwipeDetectViewPager viewPager;
    public final ImageView coverImage;
    public final OfflineNotificationBarView offlineBar;
    public final FrameLayout contentFrame;
    public final TabLayout tabLayout;
    /**
     * This field is the binding of an included layout, not a view; that layout's views are reached
     * through it.
     */
    public final UlaStartChatSectionBinding startChatSection;
    protected CourseInfoViewModel viewModel;

    public CourseInfoViewModel getViewModel() {
      return viewModel;
    }

    public FragmentCourseInfoBinding(Object bindingComponent, View root, AppBarLayout appBar, CoordinatorLayout coordinatorLayout, TextView titleView, TextView subtitleView, SwipeDetectViewPager viewPager, ImageView coverImage, OfflineNotificationBarView offlineBar, FrameLayout contentFrame, TabLayout tabLayout, UlaStartChatSectionBinding startChatSection) {
        // Reserves seven observable slots for registrations.
        super(bindingComponent, root, 7);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.viewPager = viewPager;
        this.coverImage = coverImage;
        this.offlineBar = offlineBar;
        this.contentFrame = contentFrame;
        this.tabLayout = tabLayout;
        this.startChatSection = startChatSection;
    }
    public abstract void setViewModel(CourseInfoViewModel viewModel);

    /**
     * Uses DataBindingUtil's default component.
     */
    public static FragmentCourseInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCourseInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates fragment_course_info and returns the binding for its root;
        // attachToRoot is passed through to the inflater.
        return ViewDataBinding.<FragmentCourseInfoBinding>inflateInternal(inflater, R.layout.fragment_course_info, root, attachToRoot, component);
    }
}
