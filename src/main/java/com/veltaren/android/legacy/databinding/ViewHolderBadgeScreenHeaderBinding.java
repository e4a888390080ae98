/*
 * Abstract binding for the badge screen header. It holds buttons, text views, two Compose hosts
 * and nested bindings for the due-date tracker and three info items, plus a badge class and a view
 * model. Both variables are read through getters but set only through abstract setters that a
 * concrete binding implements.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.badging.BadgeScreenViewModel;
import com.veltaren.android.graphql.BadgeClass;

public abstract class ViewHolderBadgeScreenHeaderBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final ImageView badgeIcon;
    public final ViewHolderBadgeDueDateTrackerBinding dueDateTracker;
    public final ComposeView headerCompose;
    /**
     * The three info items share one binding type but are distinct instances, each passed
     * separately to the constructor.
     */
    public final BadgeIconTabViewBinding infoItemFirst;
    public final BadgeIconTabViewBinding infoItemSecond;
    public final BadgeIconTabViewBinding infoItemThird;
    public final TextView learningPathFooter;
    public final TextView learningPathTitle;
    public final ConstraintLayout root;
    public final ComposeView studyProgressCompose;
    public final TextView titleText;

    protected BadgeClass badgeClass;


    public BadgeClass getBadgeClass() {

      return badgeClass;

    }

    protected BadgeScreenViewModel viewModel;


    public BadgeScreenViewModel getViewModel() {

      return viewModel;

    }

    /**
     * The views are positional and this parameter order differs from the field order, so swapping
     * two arguments of the same type still compiles but binds the wrong view.
     */
    public ViewHolderBadgeScreenHeaderBinding(Object _bindingComponent, View _root, MaterialButton actionButton, ImageView badgeIcon, ComposeView headerCompose, ComposeView studyProgressCompose, TextView learningPathTitle, ConstraintLayout root, BadgeIconTabViewBinding infoItemFirst, ViewHolderBadgeDueDateTrackerBinding dueDateTracker, BadgeIconTabViewBinding infoItemSecond, TextView learningPathFooter, BadgeIconTabViewBinding infoItemThird, TextView titleText) {
        // Ten is the number of observable slots reserved for a concrete binding to register.
        super(_bindingComponent, _root, 10);
        this.actionButton = actionButton;
        this.badgeIcon = badgeIcon;
        this.headerCompose = headerCompose;
        this.studyProgressCompose = studyProgressCompose;
        this.learningPathTitle = learningPathTitle;
        this.root = root;
        this.infoItemFirst = infoItemFirst;
        this.dueDateTracker = dueDateTracker;
        this.infoItemSecond = infoItemSecond;
        this.learningPathFooter = learningPathFooter;
        this.infoItemThird = infoItemThird;
        this.titleText = titleText;
    }

    public abstract void setBadgeClass(BadgeClass badgeClass);

    public abstract void setViewModel(BadgeScreenViewModel badgeScreenViewModel);
}
