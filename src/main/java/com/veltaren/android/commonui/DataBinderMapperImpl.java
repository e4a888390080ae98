/*
 * Maps this module's data-binding layouts to their binding classes and back. Two static tables are
 * filled when the classes load. layoutCodes turns a layout resource id into a local code from 1 to
 * 17, and the nested lookup turns a root view tag such as "layout/view_holder_spacer_0" into the
 * layout resource id. getDataBinder uses the code to pick a binding class after checking the
 * view's tag, and getLayoutId does the reverse lookup by tag. collectDependencies lists three
 * other mappers for layouts this one lacks, and convertBrIdToString names a few variable ids.
 */
package com.veltaren.android.commonui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.databinding.ActivityContainerBindingImpl;
import com.veltaren.android.commonui.databinding.ActivityWebViewBindingImpl;
import com.veltaren.android.commonui.databinding.BottomSheetMenuBindingImpl;
import com.veltaren.android.commonui.databinding.FragmentAccountOptionsTextViewBindingImpl;
import com.veltaren.android.commonui.databinding.FragmentFullScreenImageBindingImpl;
import com.veltaren.android.commonui.databinding.FragmentWebViewBindingImpl;
import com.veltaren.android.commonui.databinding.LayoutAccountArrowItemBindingImpl;
import com.veltaren.android.commonui.databinding.LayoutAccountDetailedArrowItemBindingImpl;
import com.veltaren.android.commonui.databinding.LayoutAccountIconItemBindingImpl;
import com.veltaren.android.commonui.databinding.OnboardingViewPagerItemBindingImpl;
import com.veltaren.android.commonui.databinding.ViewHolderErrorLoadingPullRefreshBindingImpl;
import com.veltaren.android.commonui.databinding.ViewHolderErrorLoadingPullToRefreshWrappedBindingImpl;
import com.veltaren.android.commonui.databinding.ViewHolderErrorLoadingTapRefreshBindingImpl;
import com.veltaren.android.commonui.databinding.ViewHolderLoadMoreBindingImpl;
import com.veltaren.android.commonui.databinding.ViewHolderLoadingBindingImpl;
import com.veltaren.android.commonui.databinding.ViewHolderNoInternetConnectionBindingImpl;
import com.veltaren.android.commonui.databinding.ViewHolderSpacerBindingImpl;
import com.veltaren.android.ufg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout resource id. SparseIntArray.get returns 0 for a missing key, so 0 means "not
     * a layout of this module" and every real code must stay above zero. Adding a layout needs an
     * entry here, a tag entry in the lookup and a matching switch case.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(17);

    public static class InnerLayoutIdLookup {
        /**
         * Maps a tag to its layout resource id for getLayoutId. Each key is the layout name with a
         * "layout/" prefix and a "_0" suffix. Because the table sits in a nested class, it is
         * filled only when getLayoutId first touches it.
         */
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(17);

        static {
            // Keys must match exactly the tags tested in getDataBinder, since the two methods are
            // the two directions of one mapping.
            layoutIdsByTag.put("layout/activity_container_0", Integer.valueOf(R.layout.activity_container));
            layoutIdsByTag.put("layout/activity_web_view_0", Integer.valueOf(R.layout.activity_web_view));
            layoutIdsByTag.put("layout/bottom_sheet_menu_0", Integer.valueOf(R.layout.bottom_sheet_menu));
            layoutIdsByTag.put("layout/fragment_account_options_text_view_0", Integer.valueOf(R.layout.fragment_account_options_text_view));
            layoutIdsByTag.put("layout/fragment_full_screen_image_0", Integer.valueOf(R.layout.fragment_full_screen_image));
            layoutIdsByTag.put("layout/fragment_web_view_0", Integer.valueOf(R.layout.fragment_web_view));
            layoutIdsByTag.put("layout/layout_account_arrow_item_0", Integer.valueOf(R.layout.layout_account_arrow_item));
            layoutIdsByTag.put("layout/layout_account_detailed_arrow_item_0", Integer.valueOf(R.layout.layout_account_detailed_arrow_item));
            layoutIdsByTag.put("layout/layout_account_icon_item_0", Integer.valueOf(R.layout.layout_account_icon_item));
            layoutIdsByTag.put("layout/onboarding_view_pager_item_0", Integer.valueOf(R.layout.onboarding_view_pager_item));
            layoutIdsByTag.put("layout/view_holder_error_loading_pull_refresh_0", Integer.valueOf(R.layout.view_holder_error_loading_pull_refresh));
            layoutIdsByTag.put("layout/view_holder_error_loading_pull_to_refresh_wrapped_0", Integer.valueOf(R.layout.view_holder_error_loading_pull_to_refresh_wrapped));
            layoutIdsByTag.put("layout/view_holder_error_loading_tap_refresh_0", Integer.valueOf(R.layout.view_holder_error_loading_tap_refresh));
            layoutIdsByTag.put("layout/view_holder_load_more_0", Integer.valueOf(R.layout.view_holder_load_more));
            layoutIdsByTag.put("layout/view_holder_loading_0", Integer.valueOf(R.layout.view_holder_loading));
            layoutIdsByTag.put("layout/view_holder_no_internet_connection_0", Integer.valueOf(R.layout.view_holder_no_internet_connection));
            layoutIdsByTag.put("layout/view_holder_spacer_0", Integer.valueOf(R.layout.view_holder_spacer));
        }
    }

    static {
        // Codes follow the alphabetical order of the layout names. They only need to be unique,
        // positive and equal to the case labels in getDataBinder.
        layoutCodes.put(R.layout.activity_container, 1);
        layoutCodes.put(R.layout.activity_web_view, 2);
        layoutCodes.put(R.layout.bottom_sheet_menu, 3);
        layoutCodes.put(R.layout.fragment_account_options_text_view, 4);
        layoutCodes.put(R.layout.fragment_full_screen_image, 5);
        layoutCodes.put(R.layout.fragment_web_view, 6);
        layoutCodes.put(R.layout.layout_account_arrow_item, 7);
        layoutCodes.put(R.layout.layout_account_detailed_arrow_item, 8);
        layoutCodes.put(R.layout.layout_account_icon_item, 9);
        layoutCodes.put(R.layout.onboarding_view_pager_item, 10);
        layoutCodes.put(R.layout.view_holder_error_loading_pull_refresh, 11);
        layoutCodes.put(R.layout.view_holder_error_loading_pull_to_refresh_wrapped, 12);
        layoutCodes.put(R.layout.view_holder_error_loading_tap_refresh, 13);
        layoutCodes.put(R.layout.view_holder_load_more, 14);
        layoutCodes.put(R.layout.view_holder_loading, 15);
        layoutCodes.put(R.layout.view_holder_no_internet_connection, 16);
        layoutCodes.put(R.layout.view_holder_spacer, 17);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added: base adapters, Epoxy data binding and the
        // core module. Each is created anew on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        result.add(new com.veltaren.android.core.DataBinderMapperImpl());
        return result;
    }

    // Creates the binding for a layout after checking that the view's tag matches it.
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id yields 0, skips the tag checks and ends in the null return. For
        // example, R.layout.view_holder_spacer gives code 17, and the view's tag must then be
        // "layout/view_holder_spacer_0".
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            // For a known layout, a root view without a tag is an error rather than a null result.
            Object tag = view.getTag();
            if (tag != null) {
                // Codes come only from layoutCodes, so they are always 1 to 17 and one of the
                // cases always handles them.
                switch (localizedLayoutId) {
                    case 1:
                        // Calling equals on the literal means a tag that is not a String fails no
                        // cast. It just does not match, and the IllegalArgumentException below
                        // reports the received tag.
                        if ("layout/activity_container_0".equals(tag)) {
                            return new ActivityContainerBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
                    case 2:
                        if ("layout/activity_web_view_0".equals(tag)) {
                            return new ActivityWebViewBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
                    case 3:
                        if ("layout/bottom_sheet_menu_0".equals(tag)) {
                            return new BottomSheetMenuBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for bottom_sheet_menu is invalid. Received: " + tag);
                    case 4:
                        if ("layout/fragment_account_options_text_view_0".equals(tag)) {
                            return new FragmentAccountOptionsTextViewBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_account_options_text_view is invalid. Received: " + tag);
                    case 5:
                        if ("layout/fragment_full_screen_image_0".equals(tag)) {
                            return new FragmentFullScreenImageBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_full_screen_image is invalid. Received: " + tag);
                    case 6:
                        if ("layout/fragment_web_view_0".equals(tag)) {
                            return new FragmentWebViewBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
                    case 7:
                        if ("layout/layout_account_arrow_item_0".equals(tag)) {
                            return new LayoutAccountArrowItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_account_arrow_item is invalid. Received: " + tag);
                    case 8:
                        if ("layout/layout_account_detailed_arrow_item_0".equals(tag)) {
                            return new LayoutAccountDetailedArrowItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_account_detailed_arrow_item is invalid. Received: " + tag);
                    case 9:
                        if ("layout/layout_account_icon_item_0".equals(tag)) {
                            return new LayoutAccountIconItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_account_icon_item is invalid. Received: " + tag);
                    case 10:
                        if ("layout/onboarding_view_pager_item_0".equals(tag)) {
                            return new OnboardingViewPagerItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for onboarding_view_pager_item is invalid. Received: " + tag);
                    case 11:
                        if ("layout/view_holder_error_loading_pull_refresh_0".equals(tag)) {
                            return new ViewHolderErrorLoadingPullRefreshBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for view_holder_error_loading_pull_refresh is invalid. Received: " + tag);
                    case 12:
                        if ("layout/view_holder_error_loading_pull_to_refresh_wrapped_0".equals(tag)) {
                            return new ViewHolderErrorLoadingPullToRefreshWrappedBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for view_holder_error_loading_pull_to_refresh_wrapped is invalid. Received: " + tag);
                    case 13:
                        if ("layout/view_holder_error_loading_tap_refresh_0".equals(tag)) {
                            return new ViewHolderErrorLoadingTapRefreshBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for view_holder_error_loading_tap_refresh is invalid. Received: " + tag);
                    case 14:
                        if ("layout/view_holder_load_more_0".equals(tag)) {
                            return new ViewHolderLoadMoreBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for view_holder_load_more is invalid. Received: " + tag);
                    case 15:
                        if ("layout/view_holder_loading_0".equals(tag)) {
                            return new ViewHolderLoadingBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for view_holder_loading is invalid. Received: " + tag);
                    case 16:
                        if ("layout/view_holder_no_internet_connection_0".equals(tag)) {
                            return new ViewHolderNoInternetConnectionBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for view_holder_no_internet_connection is invalid. Received: " + tag);
                    case 17:
                        if ("layout/view_holder_spacer_0".equals(tag)) {
                            return new ViewHolderSpacerBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for view_holder_spacer is invalid. Received: " + tag);
                }
            } else {
                // A missing tag throws a plain RuntimeException, while a wrong tag throws
                // IllegalArgumentException, so code catching one type will not catch the other.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached only when layoutId has no entry in layoutCodes.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This multi-view overload never builds a binding. It returns null for an empty array, an
        // unknown layout or a tagged first view, and throws only when the layout is known and the
        // first view has no tag.
        if (views.length == 0 || layoutCodes.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag and an unknown tag both give 0, the same "not found" value layoutCodes uses.
        // Assigning inside the condition saves a second map lookup. For example,
        // "layout/view_holder_loading_0" returns R.layout.view_holder_loading.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.layoutIdsByTag.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id outside the seven listed, so unknown ids give
        // null rather than an exception.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        /**
         * Holds seven entries with widely spaced ids, which a SparseArray stores without
         * allocating the gaps between them.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(7);

        static {
            // Id 0 is the data binding "_all" id, used when every bound property is reported as
            // changed at once.
            sKeys.put(0, "_all");
            sKeys.put(29, "clickListener");
            sKeys.put(70, "description");
            sKeys.put(152, "isLoading");
            sKeys.put(164, "label");
            sKeys.put(291, "title");
            sKeys.put(310, "verticalPixels");
        }
    }
}
