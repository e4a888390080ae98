/*
 * Binds the about screen. On a full rebind, the three included arrow rows get their labels and
 * click listeners, and the store row gets a listener. Each click reaches onItemClick with a
 * numeric id fixed at construction. When a view model is set, onItemClick opens a web view or the
 * store listing through the view model's navigator. Dirty bits 1, 2, 4 and 8 track the included
 * bindings and the view model, and bit 16 marks a full rebind. executeBindings, invalidateAll and
 * hasPendingBindings each also reach into the included bindings.
 */
package com.veltaren.android.legacy.databinding;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.databinding.LayoutAccountArrowItemBinding;
import com.veltaren.android.helper.L;
import com.veltaren.android.legacy.generated.callback.OnClickListener;
import com.veltaren.android.navigation.Navigation;
import com.veltaren.android.navigation.routes.WebViewRouteKt;
import com.veltaren.android.student.account.AboutUdemyNavigator;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.util.Utils;
import com.veltaren.android.viewmodel.AboutUdemyViewModel;

import java.util.HashMap;

public class FragmentAboutUdemyBindingImpl extends FragmentAboutUdemyBinding implements OnClickListener.Listener {

    /**
     * Describes the three includes that sit inside the element in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEWS_WITH_IDS;

    public final OnClickListener mCallback33;

    public final OnClickListener mCallback30;

    public final OnClickListener mCallback31;

    public final OnClickListener mCallback32;

    public long mDirtyFlags = -1L;

    static {

        // 10 is the same total slot count that is passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        String[] strArr = new String[3];
        strArr[0] = "layout_account_arrow_item";
        strArr[1] = "layout_account_arrow_item";
        strArr[2] = "layout_account_arrow_item";
        int[] iArr = new int[3];
        // The includes fill slots 3, 4 and 5, which the constructor casts to terms, privacy and
        // intellectualProperty respectively.
        iArr[0] = 3;
        iArr[1] = 4;
        iArr[2] = 5;
        int[] iArr2 = new int[3];
        iArr2[0] = R.layout.layout_account_arrow_item;
        iArr2[1] = R.layout.layout_account_arrow_item;
        iArr2[2] = R.layout.layout_account_arrow_item;
        // Slot 1 is the ConstraintLayout that holds the included rows.
        INCLUDES.setIncludes(1, strArr, iArr, iArr2);
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 6 to 9 hold views found by id. Only play_store becomes a field; the other three
        // are read into locals in the constructor.
        VIEWS_WITH_IDS.put(R.id.play_store, 6);
        VIEWS_WITH_IDS.put(R.id.online_courses, 7);
        VIEWS_WITH_IDS.put(R.id.caret_online_courses, 8);
        VIEWS_WITH_IDS.put(R.id.account_message, 9);
    }

    public FragmentAboutUdemyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentAboutUdemyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the ScrollView root and slot 2 the store row. The arguments follow the
        // superclass parameter order, not slot order: 5, 6, 2, 4, 0, 3.
        super(bindingComponent, root,
                (LayoutAccountArrowItemBinding) bindings[5],
                (TextView) bindings[6],
                (RelativeLayout) bindings[2],
                (LayoutAccountArrowItemBinding) bindings[4],
                (ScrollView) bindings[0],
                (LayoutAccountArrowItemBinding) bindings[3]);
        TextView accountMessage = (TextView) bindings[9];
        ImageView caretOnlineCourses = (ImageView) bindings[8];
        TextView onlineCourses = (TextView) bindings[7];
        // setContainedBinding makes each included binding a child of this one, so it inherits this
        // binding's lifecycle owner.
        ViewDataBinding viewDataBinding = this.intellectualProperty;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.playStoreRow.setTag(null);
        ViewDataBinding viewDataBinding2 = this.privacy;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        this.scrollView.setTag(null);
        ViewDataBinding viewDataBinding3 = this.terms;
        if (viewDataBinding3 != null) {
            setContainedBinding(viewDataBinding3);
        }
        root.setTag(R.id.dataBinding, this);
        // Ids 1 to 4 are the values onItemClick branches on. The listeners are assigned before
        // invalidateAll so that they exist whenever the first pass attaches them.
        this.mCallback33 = new OnClickListener(this, 4);
        this.mCallback30 = new OnClickListener(this, 1);
        this.mCallback31 = new OnClickListener(this, 2);
        this.mCallback32 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void onItemClick(View view, int viewId) {
        // 1: terms of use, 2: privacy policy, 3: IP policy, 4: Play Store listing
        if (viewId != 1) {
            // Nested checks map the ids: 1 opens the terms page, 2 the privacy page, 3 the IP
            // policy page and 4 the store listing; any other id does nothing.
            if (viewId != 2) {
                if (viewId != 3) {
                    if (viewId == 4) {
                        AboutUdemyViewModel viewModel = this.viewModel;
                        // Without a view model the click is ignored.
                        boolean hasViewModel = viewModel != null;

                        if (hasViewModel) {
                            AboutUdemyNavigator aboutUdemyNavigator = viewModel.getAboutUdemyNavigator();

                            Context context = aboutUdemyNavigator.context;
                            // The store listing is addressed by this app's own package name.
                            String packageName = context.getPackageName();
                            HashMap hashMap = Utils.cache;
                            try {
                                // The store-scheme intent is tried first. If no activity handles
                                // it, the exception is logged and the same listing is opened as a
                                // web page. An exception from that second startActivity propagates
                                // to the caller.
                                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                            } catch (ActivityNotFoundException e) {
                                L.logException(e);
                                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                            }
                        }
                    }
                } else {
                    AboutUdemyViewModel viewModel = this.viewModel;
                    boolean hasViewModel = viewModel != null;

                    if (hasViewModel) {
                        AboutUdemyNavigator aboutUdemyNavigator = viewModel.getAboutUdemyNavigator();
                        // getClass() throws NullPointerException if the navigator is null, before
                        // any URL is read.
                        aboutUdemyNavigator.getClass();

                        Navigation navigation = Navigation.INSTANCE;
                        String url = aboutUdemyNavigator.urls.intellectualPropertyPolicyUrl();
                        // The string resource gives the web view's title. All three policy pages
                        // pass true as the final flag.
                        WebViewRouteKt.navigateToWebView(navigation, aboutUdemyNavigator.context, url, R.string.ip_policy, true);
                    }
                }
            } else {
                AboutUdemyViewModel viewModel = this.viewModel;
                boolean hasViewModel = viewModel != null;

                if (hasViewModel) {
                    AboutUdemyNavigator aboutUdemyNavigator = viewModel.getAboutUdemyNavigator();
                    aboutUdemyNavigator.getClass();

                    Navigation navigation = Navigation.INSTANCE;
                    String url = aboutUdemyNavigator.urls.privacyUrl();
                    WebViewRouteKt.navigateToWebView(navigation, aboutUdemyNavigator.context, url, R.string.privacy_policy, true);
                }
            }
        } else {
            AboutUdemyViewModel viewModel = this.viewModel;
            boolean hasViewModel = viewModel != null;

            if (hasViewModel) {
                AboutUdemyNavigator aboutUdemyNavigator = viewModel.getAboutUdemyNavigator();
                aboutUdemyNavigator.getClass();

                Navigation navigation = Navigation.INSTANCE;
                String url = aboutUdemyNavigator.urls.termsUrl();
                WebViewRouteKt.navigateToWebView(navigation, aboutUdemyNavigator.context, url, R.string.terms_of_use, true);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // bit 16 is only set on a full rebind
        if ((dirtyFlags & 16) != 0) {
            // Labels and listeners do not depend on the view model, so they are set only on a full
            // rebind. For example, flags of 4 from setViewModel skip this block and only run the
            // included bindings.
            this.intellectualProperty.setText(getRoot().getResources().getString(R.string.ipp));
            this.intellectualProperty.getRoot().setOnClickListener(this.mCallback32);
            this.playStoreRow.setOnClickListener(this.mCallback33);
            this.privacy.setText(getRoot().getResources().getString(R.string.privacy));
            this.privacy.getRoot().setOnClickListener(this.mCallback31);
            this.terms.setText(getRoot().getResources().getString(R.string.terms_of_use));
            this.terms.getRoot().setOnClickListener(this.mCallback30);
        }
        // Each included binding runs its own dirty check after this binding's views are written.
        executeBindingsOn(this.terms);
        executeBindingsOn(this.privacy);
        executeBindingsOn(this.intellectualProperty);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included row counts as pending here, so callers need only ask this
        // binding.
        if (this.terms.hasPendingBindings()) {
            return true;
        }
        if (this.privacy.hasPendingBindings()) {
            return true;
        }
        return this.intellectualProperty.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than OR-ed, because bit 16 alone makes the next pass
            // rewrite everything this binding owns.
            this.mDirtyFlags = 16;
        }
        // Included bindings are invalidated too, so their own views are rewritten on the next
        // pass.
        this.terms.invalidateAll();
        this.privacy.invalidateAll();
        this.intellectualProperty.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int variableId) {

        // Field ids follow the registration slots: 0 is terms, 1 privacy, 2 the view model and 3
        // intellectualProperty. For change id 0 only, each sets bit 1, 2, 4 or 8 respectively and
        // returns true.
        switch (localFieldId) {
            case 0:
                LayoutAccountArrowItemBinding terms = (LayoutAccountArrowItemBinding) obj;
                if (variableId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                LayoutAccountArrowItemBinding privacy
                        = (LayoutAccountArrowItemBinding) obj;
                if (variableId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            case 2:
                AboutUdemyViewModel viewModel = (AboutUdemyViewModel) obj;
                if (variableId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            case 3:
                LayoutAccountArrowItemBinding intellectualProperty
                        = (LayoutAccountArrowItemBinding) obj;
                if (variableId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }

    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean set;
        // Only the viewModel id is accepted; a value of another type makes the cast in the call
        // throw ClassCastException.
        if (BR.viewModel == variableId) {
            set = true;
            setViewModel((AboutUdemyViewModel) variable);
        } else {
            set = false;
        }
        return set;
    }

    @Override
    public final void setViewModel(AboutUdemyViewModel viewModel) {
        // updateRegistration on slot 2 stops observing the previous view model and starts
        // observing this one, so its changes arrive in onFieldChange case 2. Passing null only
        // removes the observer.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 alone does not satisfy the full-rebind check in executeBindings, so setting a
            // view model rewrites no row labels. Clicks read the field directly when they happen.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
