/*
 * Maps the shopping-cart module's layout resources to their binding classes, checking each
 * inflated view's tag before building a binding. A layout id is first turned into a small code (1
 * to 20) through layoutIdToCode, and getDataBinder switches on that code, checks that the root
 * view's tag names the same layout, and constructs the matching binding. getLayoutId runs the
 * other way, from a tag string to a layout id, through InnerLayoutIdLookup. An unknown layout id
 * or tag yields null or 0 rather than an error, and collectDependencies lists six other modules'
 * mappers for the caller to consult.
 */
package com.veltaren.android.shoppingcart;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.shoppingcart.databinding.FragmentShoppingCartBindingImpl;
import com.veltaren.android.shoppingcart.databinding.FragmentShoppingCartEnrollmentBindingImpl;
import com.veltaren.android.shoppingcart.databinding.FragmentShoppingCartSeeAllBindingImpl;
import com.veltaren.android.shoppingcart.databinding.FragmentShoppingCartSuccessBindingImpl;
import com.veltaren.android.shoppingcart.databinding.ViewHolderAllShoppingEmptyBindingImpl;
import com.veltaren.android.shoppingcart.databinding.ViewHolderCartEmptyBindingImpl;
import com.veltaren.android.shoppingcart.databinding.ViewHolderCartSeeAllBindingImpl;
import com.veltaren.android.shoppingcart.databinding.ViewHolderSavedForLaterCourseOrWishlistBindingImpl;
import com.veltaren.android.shoppingcart.databinding.ViewHolderSavedForLaterOrWishlistHeaderBindingImpl;
import com.veltaren.android.shoppingcart.databinding.ViewHolderShoppingCartAddedCourseBindingImpl;
import com.veltaren.android.shoppingcart.databinding.ViewHolderShoppingCartContinueToCartBindingImpl;
import com.veltaren.android.shoppingcart.databinding.ViewHolderShoppingCartEnrolledCourseBindingImpl;
import com.veltaren.android.shoppingcart.databinding.ViewHolderShoppingCartHeaderBindingImpl;
import com.veltaren.android.shoppingcart.databinding.ViewHolderShoppingCartHeaderSmallSuccessBindingImpl;
import com.veltaren.android.shoppingcart.databinding.ViewHolderShoppingCartHeaderSuccessBindingImpl;
import com.veltaren.android.shoppingcart.databinding.ViewHolderShoppingCartSeeAllItemBindingImpl;
import com.veltaren.android.shoppingcart.databinding.ViewHolderShoppingCartWarningMessageBindingImpl;
import com.veltaren.android.shoppingcart.databinding.ViewHolderShoppingCourseCartBindingImpl;
import com.veltaren.android.shoppingcart.databinding.ViewHolderShoppingCourseItemBindingImpl;
import com.veltaren.android.shoppingcart.databinding.ViewHolderShoppingItemTotalBindingImpl;
import com.veltaren.android.ufg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup works only from the static tables, so instances hold no state of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Initial capacity 20 matches the twenty entries below; codes start at 1 because
   * SparseIntArray.get returns 0 for a missing key, and the callers read 0 as "not this module's
   * layout".
   */
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(20);

  static {
    // Each code here must equal the case label for the same layout in both getDataBinder switches;
    // for example view_holder_shopping_course_cart is 18 here and 18 in each switch.
    layoutIdToCode.put(R.layout.fragment_shopping_cart, 1);
    layoutIdToCode.put(R.layout.fragment_shopping_cart_enrollment, 2);
    layoutIdToCode.put(R.layout.fragment_shopping_cart_see_all, 3);
    layoutIdToCode.put(R.layout.fragment_shopping_cart_success, 4);
    layoutIdToCode.put(R.layout.view_holder_all_shopping_empty, 5);
    layoutIdToCode.put(R.layout.view_holder_cart_empty, 6);
    layoutIdToCode.put(R.layout.view_holder_cart_see_all, 7);
    layoutIdToCode.put(R.layout.view_holder_saved_for_later_course_or_wishlist, 8);
    layoutIdToCode.put(R.layout.view_holder_saved_for_later_or_wishlist_header, 9);
    layoutIdToCode.put(R.layout.view_holder_shopping_cart_added_course, 10);
    layoutIdToCode.put(R.layout.view_holder_shopping_cart_continue_to_cart, 11);
    layoutIdToCode.put(R.layout.view_holder_shopping_cart_enrolled_course, 12);
    layoutIdToCode.put(R.layout.view_holder_shopping_cart_header, 13);
    layoutIdToCode.put(R.layout.view_holder_shopping_cart_header_small_success, 14);
    layoutIdToCode.put(R.layout.view_holder_shopping_cart_header_success, 15);
    layoutIdToCode.put(R.layout.view_holder_shopping_cart_see_all_item, 16);
    layoutIdToCode.put(R.layout.view_holder_shopping_cart_warning_message, 17);
    layoutIdToCode.put(R.layout.view_holder_shopping_course_cart, 18);
    layoutIdToCode.put(R.layout.view_holder_shopping_course_item, 19);
    layoutIdToCode.put(R.layout.view_holder_shopping_item_total, 20);
  }

  /**
   * Returns new instances on each call, in a fixed order, with capacity 6 for the six entries.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.veltaren.android.commonui.DataBinderMapperImpl());
    result.add(new com.veltaren.android.core.DataBinderMapperImpl());
    result.add(new com.veltaren.android.payment.DataBinderMapperImpl());
    result.add(new com.veltaren.android.user.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view, for example layoutId R.layout.view_holder_cart_empty gives code
   * 6, the tag must then equal "layout/view_holder_cart_empty_0", and a
   * ViewHolderCartEmptyBindingImpl is returned.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent, so get returns 0 and the method falls through to
    // return null without reading the tag.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so an untagged view from
      // another module never triggers the exception below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag ending in "_0" for its own layout; any other tag, even one
      // naming a different layout of this module, throws instead of being redirected.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the string literal, so it compares strings by content and a
          // non-String tag simply fails the match.
          if ("layout/fragment_shopping_cart_0".equals(tag)) {
            return new FragmentShoppingCartBindingImpl(component, view);
          }
          // The message includes the received tag so a mismatched or stale layout can be
          // identified from the exception alone.
          throw new IllegalArgumentException("The tag for fragment_shopping_cart is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_shopping_cart_enrollment_0".equals(tag)) {
            return new FragmentShoppingCartEnrollmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_cart_enrollment is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_shopping_cart_see_all_0".equals(tag)) {
            return new FragmentShoppingCartSeeAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_cart_see_all is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_shopping_cart_success_0".equals(tag)) {
            return new FragmentShoppingCartSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_cart_success is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/view_holder_all_shopping_empty_0".equals(tag)) {
            return new ViewHolderAllShoppingEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_all_shopping_empty is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/view_holder_cart_empty_0".equals(tag)) {
            return new ViewHolderCartEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_cart_empty is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/view_holder_cart_see_all_0".equals(tag)) {
            return new ViewHolderCartSeeAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_cart_see_all is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/view_holder_saved_for_later_course_or_wishlist_0".equals(tag)) {
            return new ViewHolderSavedForLaterCourseOrWishlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_saved_for_later_course_or_wishlist is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/view_holder_saved_for_later_or_wishlist_header_0".equals(tag)) {
            return new ViewHolderSavedForLaterOrWishlistHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_saved_for_later_or_wishlist_header is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/view_holder_shopping_cart_added_course_0".equals(tag)) {
            return new ViewHolderShoppingCartAddedCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_shopping_cart_added_course is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/view_holder_shopping_cart_continue_to_cart_0".equals(tag)) {
            return new ViewHolderShoppingCartContinueToCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_shopping_cart_continue_to_cart is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/view_holder_shopping_cart_enrolled_course_0".equals(tag)) {
            return new ViewHolderShoppingCartEnrolledCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_shopping_cart_enrolled_course is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/view_holder_shopping_cart_header_0".equals(tag)) {
            return new ViewHolderShoppingCartHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_shopping_cart_header is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/view_holder_shopping_cart_header_small_success_0".equals(tag)) {
            return new ViewHolderShoppingCartHeaderSmallSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_shopping_cart_header_small_success is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/view_holder_shopping_cart_header_success_0".equals(tag)) {
            return new ViewHolderShoppingCartHeaderSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_shopping_cart_header_success is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/view_holder_shopping_cart_see_all_item_0".equals(tag)) {
            return new ViewHolderShoppingCartSeeAllItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_shopping_cart_see_all_item is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/view_holder_shopping_cart_warning_message_0".equals(tag)) {
            return new ViewHolderShoppingCartWarningMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_shopping_cart_warning_message is invalid. Received: " + tag);
        }
        // This layout's binding constructor takes an array of views, so the single root is wrapped
        // in a one-element array; the same class is built in the View[] overload below.
        case  18: {
          if ("layout/view_holder_shopping_course_cart_0".equals(tag)) {
            // The array holds exactly one view here, so views[0] in the binding is this root.
            return new ViewHolderShoppingCourseCartBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_holder_shopping_course_cart is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/view_holder_shopping_course_item_0".equals(tag)) {
            return new ViewHolderShoppingCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_shopping_course_item is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/view_holder_shopping_item_total_0".equals(tag)) {
            return new ViewHolderShoppingItemTotalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_shopping_item_total is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any code with no case and for a layout id this module does not know; the null
    // tells the caller that another mapper must handle the id.
    return null;
  }

  /**
   * Handles a layout whose binding spans several root views; only code 18 has such a case, so
   * every other known layout returns null here.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no view to take a tag from, so it yields null before any lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are passed to the
      // binding unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Codes 1 to 17 and 19 to 20 match no case and end at the final return null, even though the
      // same ids succeed in the single-view overload.
      switch(localizedLayoutId) {
        case  18: {
          if ("layout/view_holder_shopping_course_cart_0".equals(tag)) {
            // The whole array is passed on, so the binding receives every root view, not just the
            // tagged one.
            return new ViewHolderShoppingCourseCartBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_holder_shopping_course_cart is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its layout resource id, for example
   * "layout/view_holder_shopping_item_total_0" returns R.layout.view_holder_shopping_item_total.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, which also avoids initializing
    // InnerLayoutIdLookup for it.
    if (tag == null) {
      return 0;
    }
    // Any string missing from the map, including the tag of another module's layout, gives null
    // here and is reported as 0.
    Integer tmpVal = InnerLayoutIdLookup.layoutTagToId.get(tag);
    // The null check has to come before unboxing, since unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holding the table in a nested class means, by Java's class-initialization rules, that it is
   * built only when getLayoutId first reads it, not when the outer class loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder accepts, so a tag added in one place needs
     * the same spelling in the other.
     */
    public static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(20);

    static {
      // Each tag here maps back to the same layout that layoutIdToCode maps forward, so a tag from
      // this table, resolved and passed to getDataBinder, reaches the case expecting that same
      // tag.
      layoutTagToId.put("layout/fragment_shopping_cart_0", R.layout.fragment_shopping_cart);
      layoutTagToId.put("layout/fragment_shopping_cart_enrollment_0", R.layout.fragment_shopping_cart_enrollment);
      layoutTagToId.put("layout/fragment_shopping_cart_see_all_0", R.layout.fragment_shopping_cart_see_all);
      layoutTagToId.put("layout/fragment_shopping_cart_success_0", R.layout.fragment_shopping_cart_success);
      layoutTagToId.put("layout/view_holder_all_shopping_empty_0", R.layout.view_holder_all_shopping_empty);
      layoutTagToId.put("layout/view_holder_cart_empty_0", R.layout.view_holder_cart_empty);
      layoutTagToId.put("layout/view_holder_cart_see_all_0", R.layout.view_holder_cart_see_all);
      layoutTagToId.put("layout/view_holder_saved_for_later_course_or_wishlist_0", R.layout.view_holder_saved_for_later_course_or_wishlist);
      layoutTagToId.put("layout/view_holder_saved_for_later_or_wishlist_header_0", R.layout.view_holder_saved_for_later_or_wishlist_header);
      layoutTagToId.put("layout/view_holder_shopping_cart_added_course_0", R.layout.view_holder_shopping_cart_added_course);
      layoutTagToId.put("layout/view_holder_shopping_cart_continue_to_cart_0", R.layout.view_holder_shopping_cart_continue_to_cart);
      layoutTagToId.put("layout/view_holder_shopping_cart_enrolled_course_0", R.layout.view_holder_shopping_cart_enrolled_course);
      layoutTagToId.put("layout/view_holder_shopping_cart_header_0", R.layout.view_holder_shopping_cart_header);
      layoutTagToId.put("layout/view_holder_shopping_cart_header_small_success_0", R.layout.view_holder_shopping_cart_header_small_success);
      layoutTagToId.put("layout/view_holder_shopping_cart_header_success_0", R.layout.view_holder_shopping_cart_header_success);
      layoutTagToId.put("layout/view_holder_shopping_cart_see_all_item_0", R.layout.view_holder_shopping_cart_see_all_item);
      layoutTagToId.put("layout/view_holder_shopping_cart_warning_message_0", R.layout.view_holder_shopping_cart_warning_message);
      layoutTagToId.put("layout/view_holder_shopping_course_cart_0", R.layout.view_holder_shopping_course_cart);
      layoutTagToId.put("layout/view_holder_shopping_course_item_0", R.layout.view_holder_shopping_course_item);
      layoutTagToId.put("layout/view_holder_shopping_item_total_0", R.layout.view_holder_shopping_item_total);
    }
  }

  /**
   * Resolves the id by indexing another module's InnerBrLookup.sKeys table with localId; this
   * class keeps no id-to-name table of its own.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return com.veltaren.android.ufg.DataBinderMapperImpl.InnerBrLookup.sKeys.get(localId);
  }
}
