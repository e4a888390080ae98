/*
 * Binds a badge screen header to a BadgeClass and a BadgeScreenViewModel. The header holds a badge
 * image, a blurred header image, a title, an issuer footer, a call-to-action button, a
 * study-progress view, an included due-date tracker and three included icon tabs. Setters,
 * invalidateAll and observable callbacks only record bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits, recomputes just the values whose inputs changed, pushes
 * them to the views and then runs the included bindings. Clicks come back through onItemClick,
 * keyed by the id each OnClickListener was built with, and are forwarded to the view model.
 */
package com.veltaren.android.legacy.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.BadgeDueDateTrackerEditSelected;
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.BadgeUIRegion;
import com.veltaren.android.badging.BadgeScreenViewModel;
import com.veltaren.android.badging.CtaLogic;
import com.veltaren.android.badging.CtaState;
import com.veltaren.android.badging.OpenDueDatePicker;
import com.veltaren.android.commonui.extensions.ObservableString;
import com.veltaren.android.commonui.util.CommonDataBindingAdapters;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.graphql.BadgeClass;
import com.veltaren.android.legacy.generated.callback.OnClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.eventtracking.EventTracker;

/**
 * Implements OnClickListener.Listener so that the five listener fields can call back into
 * onItemClick with their own id.
 */
public class ViewHolderBadgeScreenHeaderBindingImpl extends ViewHolderBadgeScreenHeaderBinding implements OnClickListener.Listener {

    /**
     * The layout is mapped into fourteen slots. The included layouts fill some of those slots, and
     * the constructor casts each slot to its field.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray sViewsWithIds;
    // variables
    public long mDirtyFlags = -1L;
    // OnClickListener
    public final OnClickListener mCallback1;
    /**
     * The digit in a callback field's name does not match the id it is built with; the id decides
     * which case of onItemClick runs.
     */
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback3;

    static {
        // Slot 0 includes the due-date tracker layout, and its binding is stored in slot 9.
        sIncludes.setIncludes(0, new String[]{"view_holder_badge_due_date_tracker"}, new int[]{9}, new int[]{R.layout.view_holder_badge_due_date_tracker});
        // Slot 7 includes the same tab layout three times, and those bindings go into slots 10, 11
        // and 12.
        sIncludes.setIncludes(7, new String[]{"badge_icon_tab_view", "badge_icon_tab_view", "badge_icon_tab_view"}, new int[]{10, 11, 12}, new int[]{R.layout.badge_icon_tab_view, R.layout.badge_icon_tab_view, R.layout.badge_icon_tab_view});
        sViewsWithIds = new SparseIntArray();
        // This view is found by its id rather than by a binding tag, and it is placed in slot 13.
        sViewsWithIds.put(R.id.button_import_wrapper, 13);
    }

    /**
     * mapBindings walks the inflated hierarchy once and fills an Object[14] in slot order, using
     * sIncludes for the included bindings and sViewsWithIds for id-only views.
     */
    public ViewHolderBadgeScreenHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ViewHolderBadgeScreenHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects, so a layout whose slots do
        // not match would fail here with ClassCastException.
        super(bindingComponent, root, (MaterialButton) bindings[5]
                , (ImageView) bindings[2]
                , (ComposeView) bindings[1]
                , (ComposeView) bindings[6]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[7]
                , (BadgeIconTabViewBinding) bindings[12]
                , (ViewHolderBadgeDueDateTrackerBinding) bindings[9]
                , (BadgeIconTabViewBinding) bindings[11]
                , (TextView) bindings[8]
                , (BadgeIconTabViewBinding) bindings[10]
                , (TextView) bindings[4]
        );
        // Clears the tags that mapBindings used to locate the views, leaving the tags free once
        // mapping is done.
        this.actionButton.setTag(null);
        this.badgeIcon.setTag(null);
        this.headerCompose.setTag(null);
        this.studyProgressCompose.setTag(null);
        this.titleText.setTag(null);
        this.root.setTag(null);
        ViewDataBinding firstTabBinding = this.infoItemFirst;
        // Each included binding is registered as a child of this binding. The null checks skip a
        // child whose slot was not filled.
        if (firstTabBinding != null) {
            setContainedBinding(firstTabBinding);
        }
        ViewDataBinding dueDateTrackerBinding = this.dueDateTracker;
        if (dueDateTrackerBinding != null) {
            setContainedBinding(dueDateTrackerBinding);
        }
        ViewDataBinding secondTabBinding = this.infoItemSecond;
        if (secondTabBinding != null) {
            setContainedBinding(secondTabBinding);
        }
        this.learningPathTitle.setTag(null);
        ViewDataBinding thirdTabBinding = this.infoItemThird;
        if (thirdTabBinding != null) {
            setContainedBinding(thirdTabBinding);
        }
        this.learningPathFooter.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets the library return the same
        // binding object for that view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 1);
        // Replaces the -1 start value with the full-refresh bit, so the first pass pushes every
        // value.
        invalidateAll();
    }

    /**
     * An id without a matching case falls through the switch and does nothing.
     */
    @Override
    public final void onItemClick(View view, int position) {
        // Every case reads this.viewModel once and does nothing when it is null, so a click before
        // setViewModel is dropped.
        switch (position) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                final BadgeScreenViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The CTA handler is read at click time, so a new CtaState takes effect
                    // without re-setting the listener. A null state or null logic makes the click
                    // a no-op.
                    CtaState ctaState = viewModel.getCtaState().get();
                    if (ctaState != null) {
                        CtaLogic ctaLogic = ctaState.getCtaLogic();
                        if (ctaLogic != null) {
                            ctaLogic.getOnClick().invoke();
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                final BadgeScreenViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Clicking the third tab toggles interest through the view model.
                    viewModel.interestClick(false);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                final BadgeScreenViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Ids 3 and 5 both call importBadge(false), so the second tab and the learning
                    // path title start the same import.
                    viewModel.importBadge(false);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                final BadgeScreenViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    BadgeDueDateTrackerEditSelected.Companion companion = BadgeDueDateTrackerEditSelected.Companion;
                    String badgeClassId = viewModel.getExpectedBadgeId();
                    BadgeUIRegion region = BadgeUIRegion.HEADER;
                    // The edit event is tracked with the expected badge id and the HEADER region
                    // before the date picker is requested.
                    EventTracker.track(companion.create(badgeClassId, region));
                    viewModel.emit(OpenDueDatePicker.INSTANCE);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                final BadgeScreenViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.importBadge(false);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        // Bits 0x1 cta state, 0x2 show-tracker flag, 0x10 cta text, 0x40 due-date subtitle, 0x100
        // view model, 0x200 due-date-shown flag, 0x400 badge class, 0x800 full refresh. Every mask
        // tested below includes 0x800, so after invalidateAll each view is refreshed.
        long dirtyFlags;
        // Reading and clearing the flags under one lock means a change arriving during this pass
        // sets new bits and triggers another pass instead of being wiped unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BadgeClass badgeClass = this.badgeClass;
        BadgeScreenViewModel viewModel = this.viewModel;
        // 0xc00 is set when the badge class was replaced or a full refresh is pending.
        long badgeClassDirtyFlags = dirtyFlags & 0xc00L;
        String badgeClassImageUrl;
        String badgeClassName;
        String interestTitle;
        Drawable interestIcon;
        String issuedByText;
        if (badgeClassDirtyFlags != 0L) {
            boolean badgeClassCertInterested;
            String badgeClassIssuer;
            // With a null badgeClass the image URL, title and issuer are null and interest is
            // false. The tab still gets the "interest" string and the add-interest icon, and
            // issued_by is formatted with a null issuer.
            if (badgeClass != null) {
                badgeClassImageUrl = badgeClass.getImageUrl();
                badgeClassCertInterested = badgeClass.isCertInterested();
                badgeClassIssuer = badgeClass.getIssuer();
                badgeClassName = badgeClass.getTitle();
            } else {
                badgeClassCertInterested = false;
                badgeClassName = null;
                badgeClassImageUrl = null;
                badgeClassIssuer = null;
            }
            if (badgeClassDirtyFlags != 0L) {
                if (badgeClassCertInterested) {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                }
            }
            Resources resources;
            int interestTitleId;
            // For example, isCertInterested() true selects R.string.interested and
            // R.drawable.ic_interested; false selects R.string.interest and
            // R.drawable.ic_add_interest.
            if (badgeClassCertInterested) {
                resources = this.getRoot().getResources();
                interestTitleId = R.string.interested;
            } else {
                resources = this.getRoot().getResources();
                interestTitleId = R.string.interest;
            }
            interestTitle = resources.getString(interestTitleId);
            Context context;
            int interestIconId;
            if (badgeClassCertInterested) {
                context = this.getRoot().getContext();
                interestIconId = R.drawable.ic_interested;
            } else {
                context = this.getRoot().getContext();
                interestIconId = R.drawable.ic_add_interest;
            }
            interestIcon = AppCompatResources.getDrawable(context, interestIconId);
            issuedByText = this.learningPathFooter.getResources().getString(R.string.issued_by, badgeClassIssuer);
        } else {
            badgeClassName = null;
            interestTitle = null;
            issuedByText = null;
            badgeClassImageUrl = null;
            interestIcon = null;
        }
        boolean showDueDateTracker;
        float titlePadding;
        boolean isDueDateTrackerEnabled;
        String ctaText;
        String dueDateSubtitle;
        boolean isDueDateShown;
        ObservableField<CtaState> ctaStateField;
        boolean tabsVisible;
        CtaState ctaState;
        boolean hasImportedBadges;
        boolean ctaButtonVisible;
        float footerPadding;
        boolean isDueDateFlavor;
        // 0xb53 is the OR of 0x1, 0x2, 0x10, 0x40, 0x100, 0x200 and 0x800. When none of these is
        // set, every view-model value takes its default, and none is applied because each apply
        // block below tests a subset of these bits.
        if ((0xb53L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x901L) != 0L) {
                if (viewModel != null) {
                    ctaStateField = viewModel.getCtaState();
                } else {
                    ctaStateField = null;
                }
                // Watches the cta state field under local id 0, so its changes reach
                // onChangeViewModelCtaState. Passing null drops the previous watch.
                updateRegistration(0, ctaStateField);
                if (ctaStateField != null) {
                    ctaState = ctaStateField.get();
                } else {
                    ctaState = null;
                }
                if (ctaState != null) {
                    hasImportedBadges = ctaState.getHasImportedBadges();
                } else {
                    hasImportedBadges = false;
                }
                // The CTA button shows only while no badges are imported. For example,
                // hasImportedBadges true hides the button and shows the study-progress view.
                ctaButtonVisible = !hasImportedBadges;
            } else {
                hasImportedBadges = false;
                ctaButtonVisible = false;
                ctaStateField = null;
                ctaState = null;
            }
            // The tablet paddings and the two tab flags are read straight from the view model, so
            // they refresh only when the view model reference changes or on a full refresh.
            long viewModelDirtyFlags = dirtyFlags & 0x900L;
            if (viewModelDirtyFlags != 0L) {
                boolean isTablet;
                if (viewModel != null) {
                    isDueDateFlavor = viewModel.isDueDateFlavor();
                    isDueDateTrackerEnabled = viewModel.isDueDateTrackerEnabled();
                    isTablet = viewModel.isTablet();
                } else {
                    isDueDateTrackerEnabled = false;
                    isTablet = false;
                    isDueDateFlavor = false;
                }
                if (viewModelDirtyFlags != 0L) {
                    if (isTablet) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                Resources resources = this.titleText.getResources();
                // The padding is the common_side_padding_16 dimension on a tablet and
                // common_side_padding_0 otherwise, resolved through the title view's resources.
                titlePadding = isTablet ? resources.getDimension(R.dimen.common_side_padding_16)
                        : resources.getDimension(R.dimen.common_side_padding_0);
                footerPadding = isTablet ? this.learningPathFooter.getResources().getDimension(R.dimen.common_side_padding_16)
                        : this.learningPathFooter.getResources().getDimension(R.dimen.common_side_padding_0);
            } else {
                isDueDateTrackerEnabled = false;
                titlePadding = 0.0F;
                isDueDateFlavor = false;
                footerPadding = 0.0F;
            }
            // The tracker's visibility depends on the show flag and on the cta state, which is why
            // 0x903 also includes 0x1.
            long dueDateTrackerDirtyFlags = dirtyFlags & 0x903L;
            if (dueDateTrackerDirtyFlags != 0L) {
                ObservableBoolean showDueDateTrackerField;
                if (viewModel != null) {
                    showDueDateTrackerField = viewModel.getShowDueDateTracker();
                } else {
                    showDueDateTrackerField = null;
                }
                // Local id 1 routes changes of this ObservableBoolean to
                // onChangeViewModelShowDueDateTracker.
                updateRegistration(1, showDueDateTrackerField);
                if (showDueDateTrackerField != null) {
                    showDueDateTracker = showDueDateTrackerField.get();
                } else {
                    showDueDateTracker = false;
                }
                if (dueDateTrackerDirtyFlags != 0L) {
                    if (showDueDateTracker) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                showDueDateTracker = false;
            }
            if ((dirtyFlags & 0x910L) != 0L) {
                ObservableString ctaTextField;
                if (viewModel != null) {
                    ctaTextField = viewModel.getCtaText();
                } else {
                    ctaTextField = null;
                }
                // Local id 4 routes changes of the cta text to onChangeViewModelCtaText.
                updateRegistration(4, ctaTextField);
                if (ctaTextField != null) {
                    ctaText = ctaTextField.get();
                } else {
                    ctaText = null;
                }
            } else {
                ctaText = null;
            }
            if ((dirtyFlags & 0x940L) != 0L) {
                ObservableString dueDateSubtitleField;
                if (viewModel != null) {
                    dueDateSubtitleField = viewModel.getDueDateSubtitle();
                } else {
                    dueDateSubtitleField = null;
                }
                // Local id 6 routes changes of the due-date subtitle to
                // onChangeViewModelDueDateSubtitle.
                updateRegistration(6, dueDateSubtitleField);
                if (dueDateSubtitleField != null) {
                    dueDateSubtitle = dueDateSubtitleField.get();
                } else {
                    dueDateSubtitle = null;
                }
            } else {
                dueDateSubtitle = null;
            }
            if ((dirtyFlags & 0xb00L) != 0L) {
                ObservableBoolean isDueDateShownField;
                if (viewModel != null) {
                    isDueDateShownField = viewModel.isDueDateShown();
                } else {
                    isDueDateShownField = null;
                }
                // Local id 9 routes changes of the due-date-shown flag to
                // onChangeViewModelIsDueDateShown.
                updateRegistration(9, isDueDateShownField);
                if (isDueDateShownField != null) {
                    isDueDateShown = isDueDateShownField.get();
                } else {
                    isDueDateShown = false;
                }
                // The tab row and the due date are shown alternately: isDueDateShown true hides
                // the tabs and shows learningPathTitle.
                tabsVisible = !isDueDateShown;
            } else {
                tabsVisible = false;
                isDueDateShown = false;
            }
        } else {
            isDueDateShown = false;
            tabsVisible = false;
            isDueDateTrackerEnabled = false;
            ctaText = null;
            titlePadding = 0.0F;
            isDueDateFlavor = false;
            footerPadding = 0.0F;
            ctaStateField = null;
            hasImportedBadges = false;
            showDueDateTracker = false;
            ctaButtonVisible = false;
            ctaState = null;
            dueDateSubtitle = null;
        }
        // the cta state is only read here when the due date tracker flag is set
        if ((dirtyFlags & 0x20000L) != 0L) {
            // This block matters when only the show flag changed (dirty 0x2). The 0x901 block
            // above was then skipped and left ctaButtonVisible false, so without re-reading the
            // cta state the tracker would stay hidden even with no imported badges.
            if (viewModel != null) {
                ctaStateField = viewModel.getCtaState();
            }
            updateRegistration(0, ctaStateField);
            if (ctaStateField != null) {
                ctaState = ctaStateField.get();
            }
            if (ctaState != null) {
                hasImportedBadges = ctaState.getHasImportedBadges();
            }
            ctaButtonVisible = !hasImportedBadges;
        }
        long dueDateTrackerDirtyFlags = dirtyFlags & 0x903L;
        // The tracker is visible only when the show flag is true and no badges are imported. For
        // example, show true with imported false gives visible, and show true with imported true
        // gives hidden.
        boolean dueDateTrackerVisible = dueDateTrackerDirtyFlags != 0L ? showDueDateTracker ? ctaButtonVisible : false : false;
        // Click listeners and fixed tab icons and text depend on no variable, so they are set only
        // on a full refresh.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.actionButton.setOnClickListener(mCallback3);
            this.infoItemFirst.getRoot().setOnClickListener(mCallback5);
            this.infoItemFirst.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_badge_calendar_header));
            this.infoItemSecond.getRoot().setOnClickListener(mCallback2);
            this.infoItemSecond.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_badge_import));
            this.infoItemSecond.setText(this.getRoot().getResources().getString(R.string.import_tab));
            this.learningPathTitle.setOnClickListener(mCallback4);
            this.infoItemThird.getRoot().setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x910L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, ctaText);
        }
        if ((dirtyFlags & 0x901L) != 0L) {
            CommonDataBindingAdaptersKt.setVisible(this.actionButton, ctaButtonVisible);
            CommonDataBindingAdaptersKt.setVisible(this.studyProgressCompose, hasImportedBadges);
        }
        if ((0xc00L & dirtyFlags) != 0L) {
            // Loads the image URL with fixed default options. A null URL is passed through to both
            // image loaders unchanged.
            CommonDataBindingAdapters.loadImage(this.badgeIcon, badgeClassImageUrl, null, 0.0F, 0.0F, 0.0F, false, false, false, 0.0F);
            CommonDataBindingAdapters.loadComposeImageWithBlur(this.headerCompose, badgeClassImageUrl);
            TextViewBindingAdapter.setText(this.titleText, badgeClassName);
            this.infoItemThird.setIcon(interestIcon);
            this.infoItemThird.setText(interestTitle);
            TextViewBindingAdapter.setText(this.learningPathFooter, issuedByText);
        }
        // The tracker include receives the view model here, so it sees a new view model only when
        // this binding's view model bit or full-refresh bit is set.
        if ((dirtyFlags & 0x900L) != 0L) {
            ViewBindingAdapter.setPaddingStart(this.titleText, titlePadding);
            // The first tab shows when the due-date tracker is enabled. The second tab shows only
            // for the due-date flavor.
            CommonDataBindingAdaptersKt.setVisible(this.infoItemFirst.getRoot(), isDueDateTrackerEnabled);
            this.dueDateTracker.setViewModel(viewModel);
            CommonDataBindingAdaptersKt.setVisible(this.infoItemSecond.getRoot(), isDueDateFlavor);
            ViewBindingAdapter.setPaddingStart(this.learningPathFooter, footerPadding);
        }
        if ((dirtyFlags & 0xb00L) != 0L) {
            CommonDataBindingAdaptersKt.setVisible(this.root, tabsVisible);
            CommonDataBindingAdaptersKt.setVisible(this.learningPathTitle, isDueDateShown);
        }
        if ((dirtyFlags & 0x940L) != 0L) {
            this.infoItemFirst.setText(dueDateSubtitle);
        }
        if (dueDateTrackerDirtyFlags != 0L) {
            CommonDataBindingAdaptersKt.setVisible(this.dueDateTracker.getRoot(), dueDateTrackerVisible);
        }
        // Children run last, so they apply the view model, icons and texts set on them earlier in
        // this pass.
        executeBindingsOn(dueDateTracker);
        executeBindingsOn(infoItemThird);
        executeBindingsOn(infoItemSecond);
        executeBindingsOn(infoItemFirst);
    }

    /**
     * Reports true if this binding or any of the four included bindings still has work pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dueDateTracker.hasPendingBindings()) {
            return true;
        }
        if (infoItemThird.hasPendingBindings()) {
            return true;
        }
        if (infoItemSecond.hasPendingBindings()) {
            return true;
        }
        if (infoItemFirst.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Any earlier partial bits are replaced by 0x800, which
            // every mask covers.
            mDirtyFlags = 0x800L;
        }
        // Each include is invalidated too, so a full refresh also rebinds the children.
        dueDateTracker.invalidateAll();
        infoItemThird.invalidateAll();
        infoItemSecond.invalidateAll();
        infoItemFirst.invalidateAll();
        requestRebind();
    }

    /**
     * The local id is the one passed to updateRegistration. Returning true tells the library a
     * rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCtaState((ObservableField<?>) object, fieldId);
            case 1 :
                return onChangeViewModelShowDueDateTracker((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeCtaItem((BadgeIconTabViewBinding) object, fieldId);
            case 3 :
                return onChangeInterestItem((BadgeIconTabViewBinding) object, fieldId);
            case 4 :
                return onChangeViewModelCtaText((ObservableString) object, fieldId);
            case 5 :
                return onChangeDueDateTrackerItem((ViewHolderBadgeDueDateTrackerBinding) object, fieldId);
            case 6 :
                return onChangeViewModelDueDateSubtitle((ObservableString) object, fieldId);
            case 7 :
                return onChangeImportedItem((BadgeIconTabViewBinding) object, fieldId);
            case 8 :
                return onChangeViewModel((BadgeScreenViewModel) object, fieldId);
            case 9 :
                return onChangeViewModelIsDueDateShown((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, meaning the whole observable changed, sets a bit. Any other property id
     * returns false and causes no rebind. The handlers below follow the same pattern.
     */
    private boolean onChangeViewModelCtaState(ObservableField<?> observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelShowDueDateTracker(ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCtaItem(BadgeIconTabViewBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeInterestItem(BadgeIconTabViewBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCtaText(ObservableString observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDueDateTrackerItem(ViewHolderBadgeDueDateTrackerBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelDueDateSubtitle(ObservableString observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeImportedItem(BadgeIconTabViewBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A view-model notification with field id 0 sets 0x100, which every view-model mask includes,
     * so all view-model values are re-read.
     */
    private boolean onChangeViewModel(BadgeScreenViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsDueDateShown(ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than badgeClass or viewModel, so the caller can tell
     * the variable was not handled.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.badgeClass == variableId) {
            setBadgeClass((BadgeClass) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BadgeScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The badge class is not registered as an observable. Changes inside it show only after
     * setBadgeClass is called again, which sets 0x400.
     */
    @Override
    public final void setBadgeClass(BadgeClass badgeClass) {
        this.badgeClass = badgeClass;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.badgeClass);
        requestRebind();
    }

    @Override
    public final void setViewModel(BadgeScreenViewModel viewModel) {
        // Registers the new view model under local id 8, replacing the old registration, so the
        // view model's own notifications reach onChangeViewModel.
        updateRegistration(8, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
