package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.commonui.databinding.LayoutAccountArrowItemBinding;
import com.veltaren.android.commonui.databinding.LayoutAccountIconItemBinding;
import com.veltaren.android.commonui.view.AvatarBubbleView;
import com.veltaren.android.viewmodel.AccountViewModel;

/**
 * Binding for the account screen: fourteen included item rows, the user header, the buttons and
 * the footer. Eighteen observable fields (the view model and its observables) are tracked, hence
 * the 18 passed to super.
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {

    public final LayoutAccountArrowItemBinding aboutItem;
    public final LayoutAccountArrowItemBinding accountSecurityItem;
    public final TextView becomeInstructorText;
    public final LayoutAccountArrowItemBinding terminationItem;
    public final MaterialButton environmentButton;
    public final LayoutAccountArrowItemBinding careerGoalItem;
    public final LayoutAccountArrowItemBinding contactUsItem;
    public final LayoutAccountArrowItemBinding downloadOptionsItem;
    public final ConstraintLayout diagnosticsText;
    public final TextView userEmailText;
    public final LayoutAccountArrowItemBinding emailNotificationsItem;
    public final MaterialButton toggleButton;
    public final LayoutAccountArrowItemBinding faqItem;
    public final LayoutAccountArrowItemBinding languagePreferenceItem;
    public final LayoutAccountArrowItemBinding learningRemindersItem;
    public final ImageView authProviderIcon;
    public final LayoutAccountIconItemBinding manageSubscriptionItem;
    public final TextView displayNameText;
    public final AvatarBubbleView avatarView;
    public final LayoutAccountArrowItemBinding shareAppItem;
    public final MaterialButton signOutButton;
    public final LayoutAccountArrowItemBinding diagnosticsItem;
    public final ScrollView scrollView;
    public final MaterialButton becomeInstructorButton;
    public final LayoutAccountArrowItemBinding playbackOptionsItem;
    public final TextView footerText;

    protected AccountViewModel viewModel;


    public AccountViewModel getViewModel() {

      return viewModel;

    }
    protected Boolean accountFeatureEnabled;

    public Boolean getAccountFeatureEnabled() {
      return accountFeatureEnabled;
    }

    public FragmentAccountBinding(Object _bindingComponent, View _root,
            LayoutAccountArrowItemBinding aboutItem, LayoutAccountArrowItemBinding accountSecurityItem,
            TextView becomeInstructorText, LayoutAccountArrowItemBinding terminationItem,
            MaterialButton environmentButton, LayoutAccountArrowItemBinding careerGoalItem,
            LayoutAccountArrowItemBinding contactUsItem, LayoutAccountArrowItemBinding downloadOptionsItem,
            ConstraintLayout diagnosticsText, TextView userEmailText,
            LayoutAccountArrowItemBinding emailNotificationsItem, MaterialButton toggleButton,
            LayoutAccountArrowItemBinding faqItem, LayoutAccountArrowItemBinding languagePreferenceItem,
            LayoutAccountArrowItemBinding learningRemindersItem, ImageView authProviderIcon,
            LayoutAccountIconItemBinding manageSubscriptionItem, TextView displayNameText,
            AvatarBubbleView avatarView, LayoutAccountArrowItemBinding shareAppItem,
            MaterialButton signOutButton, LayoutAccountArrowItemBinding diagnosticsItem,
            ScrollView scrollView, MaterialButton becomeInstructorButton,
            LayoutAccountArrowItemBinding playbackOptionsItem, TextView footerText) {
        super(_bindingComponent, _root, 18);
        this.aboutItem = aboutItem;
        this.accountSecurityItem = accountSecurityItem;
        this.becomeInstructorText = becomeInstructorText;
        this.terminationItem = terminationItem;
        this.environmentButton = environmentButton;
        this.careerGoalItem = careerGoalItem;
        this.contactUsItem = contactUsItem;
        this.downloadOptionsItem = downloadOptionsItem;
        this.diagnosticsText = diagnosticsText;
        this.userEmailText = userEmailText;
        this.emailNotificationsItem = emailNotificationsItem;
        this.toggleButton = toggleButton;
        this.faqItem = faqItem;
        this.languagePreferenceItem = languagePreferenceItem;
        this.learningRemindersItem = learningRemindersItem;
        this.authProviderIcon = authProviderIcon;
        this.manageSubscriptionItem = manageSubscriptionItem;
        this.displayNameText = displayNameText;
        this.avatarView = avatarView;
        this.shareAppItem = shareAppItem;
        this.signOutButton = signOutButton;
        this.diagnosticsItem = diagnosticsItem;
        this.scrollView = scrollView;
        this.becomeInstructorButton = becomeInstructorButton;
        this.playbackOptionsItem = playbackOptionsItem;
        this.footerText = footerText;
    }

    /**
     * The implementation registers the view model in listener slot 8 and schedules a rebind.
     */
    public abstract void setViewModel(AccountViewModel viewModel);

    public abstract void setAccountFeatureEnabled(Boolean accountFeatureEnabled);
}
