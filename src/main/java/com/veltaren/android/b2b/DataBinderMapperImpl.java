/*
 * Turns a layout resource id and an inflated root view into the matching generated binding object
 * for the sixteen layouts listed here, and maps those layouts' tag strings back to resource ids.
 * getDataBinder first translates the resource id into a small local number through layoutIdMap,
 * then checks the root view's tag against the string expected for that layout, and only then
 * constructs the binding. getLayoutId works in the other direction through InnerLayoutIdLookup,
 * whose keys are the same tag strings that getDataBinder compares against, so both tables and the
 * switch have to change together when a layout is added or renamed. collectDependencies and
 * convertBrIdToString pass work on to mappers from other packages.
 */
package com.veltaren.android.b2b;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.b2b.databinding.FragmentCoursePortionCompletedBindingImpl;
import com.veltaren.android.b2b.databinding.FragmentCustomCategoryListBindingImpl;
import com.veltaren.android.b2b.databinding.FragmentLearningPathDetailsListBindingImpl;
import com.veltaren.android.b2b.databinding.FragmentLearningPathEditorsBindingImpl;
import com.veltaren.android.b2b.databinding.FragmentLearningPathGroupsListBindingImpl;
import com.veltaren.android.b2b.databinding.FragmentMyLearningPathsBindingImpl;
import com.veltaren.android.b2b.databinding.ViewHolderCoursePortionCurriculumHeaderBindingImpl;
import com.veltaren.android.b2b.databinding.ViewHolderLearningPathCardBindingImpl;
import com.veltaren.android.b2b.databinding.ViewHolderLearningPathCardDiscoveryBindingImpl;
import com.veltaren.android.b2b.databinding.ViewHolderLearningPathDetailHeaderBindingImpl;
import com.veltaren.android.b2b.databinding.ViewHolderLearningPathEditorBindingImpl;
import com.veltaren.android.b2b.databinding.ViewHolderLearningPathFolderDescriptionBindingImpl;
import com.veltaren.android.b2b.databinding.ViewHolderLearningPathSectionBindingImpl;
import com.veltaren.android.b2b.databinding.ViewHolderLearningPathSectionItemBindingImpl;
import com.veltaren.android.b2b.databinding.ViewHolderSeeMorePathsBindingImpl;
import com.veltaren.android.b2b.databinding.ViewHolderZeroStateCustomRowBindingImpl;
import com.veltaren.android.ufg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 16, and none may be 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_FRAGMENTCOURSEPORTIONCOMPLETED = 1;

  private static final int LAYOUT_FRAGMENTCUSTOMCATEGORYLIST = 2;

  private static final int LAYOUT_FRAGMENTLEARNINGPATHDETAILSLIST = 3;

  private static final int LAYOUT_FRAGMENTLEARNINGPATHEDITORS = 4;

  private static final int LAYOUT_FRAGMENTLEARNINGPATHGROUPSLIST = 5;

  private static final int LAYOUT_FRAGMENTMYLEARNINGPATHS = 6;

  private static final int LAYOUT_VIEWHOLDERCOURSEPORTIONCURRICULUMHEADER = 7;

  private static final int LAYOUT_VIEWHOLDERLEARNINGPATHCARD = 8;

  private static final int LAYOUT_VIEWHOLDERLEARNINGPATHCARDDISCOVERY = 9;

  private static final int LAYOUT_VIEWHOLDERLEARNINGPATHDETAILHEADER = 10;

  private static final int LAYOUT_VIEWHOLDERLEARNINGPATHEDITOR = 11;

  private static final int LAYOUT_VIEWHOLDERLEARNINGPATHFOLDERDESCRIPTION = 12;

  private static final int LAYOUT_VIEWHOLDERLEARNINGPATHSECTION = 13;

  private static final int LAYOUT_VIEWHOLDERLEARNINGPATHSECTIONITEM = 14;

  private static final int LAYOUT_VIEWHOLDERSEEMOREPATHS = 15;

  private static final int LAYOUT_VIEWHOLDERZEROSTATECUSTOMROW = 16;

  /**
   * Keyed by R.layout id and valued by the local numbers above; its initial capacity of 16 equals
   * the number of entries put into it in the static block.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(16);

  static {
    layoutIdMap.put(R.layout.fragment_course_portion_completed, LAYOUT_FRAGMENTCOURSEPORTIONCOMPLETED);
    layoutIdMap.put(R.layout.fragment_custom_category_list, LAYOUT_FRAGMENTCUSTOMCATEGORYLIST);
    layoutIdMap.put(R.layout.fragment_learning_path_details_list, LAYOUT_FRAGMENTLEARNINGPATHDETAILSLIST);
    layoutIdMap.put(R.layout.fragment_learning_path_editors, LAYOUT_FRAGMENTLEARNINGPATHEDITORS);
    layoutIdMap.put(R.layout.fragment_learning_path_groups_list, LAYOUT_FRAGMENTLEARNINGPATHGROUPSLIST);
    layoutIdMap.put(R.layout.fragment_my_learning_paths, LAYOUT_FRAGMENTMYLEARNINGPATHS);
    layoutIdMap.put(R.layout.view_holder_course_portion_curriculum_header, LAYOUT_VIEWHOLDERCOURSEPORTIONCURRICULUMHEADER);
    layoutIdMap.put(R.layout.view_holder_learning_path_card, LAYOUT_VIEWHOLDERLEARNINGPATHCARD);
    layoutIdMap.put(R.layout.view_holder_learning_path_card_discovery, LAYOUT_VIEWHOLDERLEARNINGPATHCARDDISCOVERY);
    layoutIdMap.put(R.layout.view_holder_learning_path_detail_header, LAYOUT_VIEWHOLDERLEARNINGPATHDETAILHEADER);
    layoutIdMap.put(R.layout.view_holder_learning_path_editor, LAYOUT_VIEWHOLDERLEARNINGPATHEDITOR);
    layoutIdMap.put(R.layout.view_holder_learning_path_folder_description, LAYOUT_VIEWHOLDERLEARNINGPATHFOLDERDESCRIPTION);
    layoutIdMap.put(R.layout.view_holder_learning_path_section, LAYOUT_VIEWHOLDERLEARNINGPATHSECTION);
    layoutIdMap.put(R.layout.view_holder_learning_path_section_item, LAYOUT_VIEWHOLDERLEARNINGPATHSECTIONITEM);
    layoutIdMap.put(R.layout.view_holder_see_more_paths, LAYOUT_VIEWHOLDERSEEMOREPATHS);
    layoutIdMap.put(R.layout.view_holder_zero_state_custom_row, LAYOUT_VIEWHOLDERZEROSTATECUSTOMROW);
  }

  /**
   * Takes the inflated root view and the layout id it came from, and returns a new binding object
   * on each successful call.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not one of the sixteen is absent from the map, so get yields 0 and the
    // switch is skipped entirely.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every root view of a known layout must carry a tag; a null tag raises a RuntimeException
      // before any case is tried, instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag ending in _0 for its own layout, so a view inflated from
      // view_holder_see_more_paths must be tagged "layout/view_holder_see_more_paths_0"; any other
      // tag raises IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCOURSEPORTIONCOMPLETED: {
          if("layout/fragment_course_portion_completed_0".equals(tag)) {
            return new FragmentCoursePortionCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_portion_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMCATEGORYLIST: {
          if("layout/fragment_custom_category_list_0".equals(tag)) {
            return new FragmentCustomCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARNINGPATHDETAILSLIST: {
          if("layout/fragment_learning_path_details_list_0".equals(tag)) {
            return new FragmentLearningPathDetailsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learning_path_details_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARNINGPATHEDITORS: {
          if("layout/fragment_learning_path_editors_0".equals(tag)) {
            return new FragmentLearningPathEditorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learning_path_editors is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARNINGPATHGROUPSLIST: {
          if("layout/fragment_learning_path_groups_list_0".equals(tag)) {
            return new FragmentLearningPathGroupsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learning_path_groups_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYLEARNINGPATHS: {
          if("layout/fragment_my_learning_paths_0".equals(tag)) {
            return new FragmentMyLearningPathsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_learning_paths is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCOURSEPORTIONCURRICULUMHEADER: {
          if("layout/view_holder_course_portion_curriculum_header_0".equals(tag)) {
            return new ViewHolderCoursePortionCurriculumHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_course_portion_curriculum_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERLEARNINGPATHCARD: {
          if("layout/view_holder_learning_path_card_0".equals(tag)) {
            return new ViewHolderLearningPathCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_learning_path_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERLEARNINGPATHCARDDISCOVERY: {
          if("layout/view_holder_learning_path_card_discovery_0".equals(tag)) {
            return new ViewHolderLearningPathCardDiscoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_learning_path_card_discovery is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERLEARNINGPATHDETAILHEADER: {
          if("layout/view_holder_learning_path_detail_header_0".equals(tag)) {
            return new ViewHolderLearningPathDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_learning_path_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERLEARNINGPATHEDITOR: {
          if("layout/view_holder_learning_path_editor_0".equals(tag)) {
            return new ViewHolderLearningPathEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_learning_path_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERLEARNINGPATHFOLDERDESCRIPTION: {
          if("layout/view_holder_learning_path_folder_description_0".equals(tag)) {
            return new ViewHolderLearningPathFolderDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_learning_path_folder_description is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERLEARNINGPATHSECTION: {
          if("layout/view_holder_learning_path_section_0".equals(tag)) {
            return new ViewHolderLearningPathSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_learning_path_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERLEARNINGPATHSECTIONITEM: {
          if("layout/view_holder_learning_path_section_item_0".equals(tag)) {
            return new ViewHolderLearningPathSectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_learning_path_section_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSEEMOREPATHS: {
          if("layout/view_holder_see_more_paths_0".equals(tag)) {
            return new ViewHolderSeeMorePathsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_see_more_paths is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERZEROSTATECUSTOMROW: {
          if("layout/view_holder_zero_state_custom_row_0".equals(tag)) {
            return new ViewHolderZeroStateCustomRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_zero_state_custom_row is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the given layout id.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views, which reads only the first view's tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for an empty array before views[0] is read, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For one of the sixteen layouts the first view must still carry a tag, but no case here
    // builds a binding from several root views, so every path through this method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: it turns a root view's tag string back into its
   * R.layout id.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup, which is the same answer an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_my_learning_paths_0" yields R.layout.fragment_my_learning_paths,
    // while "layout/fragment_my_learning_paths_1" is not a key, so tmpVal is null and 0 is
    // returned instead of unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Builds a new list of ten mapper instances on each call, and the initial capacity matches
    // that count: the data binding base adapters, Epoxy's data binding package and eight other app
    // packages.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.veltaren.android.commonui.DataBinderMapperImpl());
    result.add(new com.veltaren.android.core.DataBinderMapperImpl());
    result.add(new com.veltaren.android.legacy.DataBinderMapperImpl());
    result.add(new com.veltaren.android.payment.DataBinderMapperImpl());
    result.add(new com.veltaren.android.report_abuse.DataBinderMapperImpl());
    result.add(new com.veltaren.android.shoppingcart.DataBinderMapperImpl());
    result.add(new com.veltaren.android.student.DataBinderMapperImpl());
    result.add(new com.veltaren.android.user.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the reverse table for getLayoutId; it is filled in its static block when the nested
   * class is first used, and it is sized for its sixteen tags.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Each key is exactly the tag string that the matching case of getDataBinder accepts, mapped
      // to the same R.layout id that layoutIdMap uses as its key.
      sKeys.put("layout/fragment_course_portion_completed_0", R.layout.fragment_course_portion_completed);
      sKeys.put("layout/fragment_custom_category_list_0", R.layout.fragment_custom_category_list);
      sKeys.put("layout/fragment_learning_path_details_list_0", R.layout.fragment_learning_path_details_list);
      sKeys.put("layout/fragment_learning_path_editors_0", R.layout.fragment_learning_path_editors);
      sKeys.put("layout/fragment_learning_path_groups_list_0", R.layout.fragment_learning_path_groups_list);
      sKeys.put("layout/fragment_my_learning_paths_0", R.layout.fragment_my_learning_paths);
      sKeys.put("layout/view_holder_course_portion_curriculum_header_0", R.layout.view_holder_course_portion_curriculum_header);
      sKeys.put("layout/view_holder_learning_path_card_0", R.layout.view_holder_learning_path_card);
      sKeys.put("layout/view_holder_learning_path_card_discovery_0", R.layout.view_holder_learning_path_card_discovery);
      sKeys.put("layout/view_holder_learning_path_detail_header_0", R.layout.view_holder_learning_path_detail_header);
      sKeys.put("layout/view_holder_learning_path_editor_0", R.layout.view_holder_learning_path_editor);
      sKeys.put("layout/view_holder_learning_path_folder_description_0", R.layout.view_holder_learning_path_folder_description);
      sKeys.put("layout/view_holder_learning_path_section_0", R.layout.view_holder_learning_path_section);
      sKeys.put("layout/view_holder_learning_path_section_item_0", R.layout.view_holder_learning_path_section_item);
      sKeys.put("layout/view_holder_see_more_paths_0", R.layout.view_holder_see_more_paths);
      sKeys.put("layout/view_holder_zero_state_custom_row_0", R.layout.view_holder_zero_state_custom_row);
    }
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // BR ids are resolved through the lookup held by the ufg package's mapper, the package whose R
    // class this file imports, and not through a table of this class.
    return com.veltaren.android.ufg.DataBinderMapperImpl.InnerBrLookup.sKeys.get(localId);
  }
}
