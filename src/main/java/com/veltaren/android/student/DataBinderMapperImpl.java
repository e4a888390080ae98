/*
 * Maps layout resource IDs and root-view tag strings to the data binding classes for the layouts
 * in this module, and lists the other mappers whose layouts it does not cover. A static
 * SparseIntArray turns each of 32 resource IDs into a dense local number from 1 to 32.
 * getDataBinder switches on that number, checks the root view's tag against the one expected
 * string and builds the matching binding. getLayoutId runs the other way, from a tag string to the
 * resource ID, through the InnerLayoutIdLookup map. Both tables are filled in static initializers,
 * so no setup call is needed, and they must name the same layouts and tags to agree.
 */
package com.veltaren.android.student;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.student.databinding.ActivityOccupationDataBindingImpl;
import com.veltaren.android.student.databinding.DialogEditDiscussionBindingImpl;
import com.veltaren.android.student.databinding.DialogPostDiscussionBindingImpl;
import com.veltaren.android.student.databinding.FragmentAnnouncementBindingImpl;
import com.veltaren.android.student.databinding.FragmentBrowseBindingImpl;
import com.veltaren.android.student.databinding.FragmentCuratedForYourCareerBindingImpl;
import com.veltaren.android.student.databinding.FragmentDiscussionDetailBindingImpl;
import com.veltaren.android.student.databinding.FragmentDiscussionListBindingImpl;
import com.veltaren.android.student.databinding.FragmentLearningForYourCareerBindingImpl;
import com.veltaren.android.student.databinding.FragmentLearningStreakBottomSheetBindingImpl;
import com.veltaren.android.student.databinding.FragmentOccupationFieldsBindingImpl;
import com.veltaren.android.student.databinding.FragmentPopularInFieldBindingImpl;
import com.veltaren.android.student.databinding.FragmentPopularProfessionsBindingImpl;
import com.veltaren.android.student.databinding.FragmentProfessionalFieldChooserBindingImpl;
import com.veltaren.android.student.databinding.FragmentProfessionsBindingImpl;
import com.veltaren.android.student.databinding.FragmentSearchNoResultsBindingImpl;
import com.veltaren.android.student.databinding.FragmentSearchProfessionBindingImpl;
import com.veltaren.android.student.databinding.FragmentYourAnswersBindingImpl;
import com.veltaren.android.student.databinding.ViewHolderAnnouncementBindingImpl;
import com.veltaren.android.student.databinding.ViewHolderCuratedDescriptionBindingImpl;
import com.veltaren.android.student.databinding.ViewHolderCuratedEditBindingImpl;
import com.veltaren.android.student.databinding.ViewHolderCuratedTitleBindingImpl;
import com.veltaren.android.student.databinding.ViewHolderDiscussionCommentBindingImpl;
import com.veltaren.android.student.databinding.ViewHolderDiscussionHeaderBindingImpl;
import com.veltaren.android.student.databinding.ViewHolderDiscussionSubmitResponseBindingImpl;
import com.veltaren.android.student.databinding.ViewHolderEmptyProfessionsBindingImpl;
import com.veltaren.android.student.databinding.ViewHolderFieldBindingImpl;
import com.veltaren.android.student.databinding.ViewHolderProfessionBindingImpl;
import com.veltaren.android.student.databinding.ViewHolderProfessionalFieldItemBindingImpl;
import com.veltaren.android.student.databinding.ViewHolderProfessionalFieldsTitleBindingImpl;
import com.veltaren.android.student.databinding.ViewHolderProgressBarBindingImpl;
import com.veltaren.android.student.databinding.ViewHolderTopInstructorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every override is final, and all state is static and written only in static initializers, so
 * instances carry no fields of their own and any two instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run densely from 1 to 32 with no gaps. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads any value above 0 as a
   * known layout. A new layout needs the next free number, a lookup entry, a switch case and a key
   * in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYOCCUPATIONDATA = 1;

  private static final int LAYOUT_DIALOGEDITDISCUSSION = 2;

  private static final int LAYOUT_DIALOGPOSTDISCUSSION = 3;

  private static final int LAYOUT_FRAGMENTANNOUNCEMENT = 4;

  private static final int LAYOUT_FRAGMENTBROWSE = 5;

  private static final int LAYOUT_FRAGMENTCURATEDFORYOURCAREER = 6;

  private static final int LAYOUT_FRAGMENTDISCUSSIONDETAIL = 7;

  private static final int LAYOUT_FRAGMENTDISCUSSIONLIST = 8;

  private static final int LAYOUT_FRAGMENTLEARNINGFORYOURCAREER = 9;

  private static final int LAYOUT_FRAGMENTLEARNINGSTREAKBOTTOMSHEET = 10;

  private static final int LAYOUT_FRAGMENTOCCUPATIONFIELDS = 11;

  private static final int LAYOUT_FRAGMENTPOPULARINFIELD = 12;

  private static final int LAYOUT_FRAGMENTPOPULARPROFESSIONS = 13;

  private static final int LAYOUT_FRAGMENTPROFESSIONALFIELDCHOOSER = 14;

  private static final int LAYOUT_FRAGMENTPROFESSIONS = 15;

  private static final int LAYOUT_FRAGMENTSEARCHNORESULTS = 16;

  private static final int LAYOUT_FRAGMENTSEARCHPROFESSION = 17;

  private static final int LAYOUT_FRAGMENTYOURANSWERS = 18;

  /**
   * Numbers 1 to 18 cover the activity, dialog and fragment layouts and 19 to 32 the view_holder
   * layouts, each run in alphabetical order of the layout name.
   */
  private static final int LAYOUT_VIEWHOLDERANNOUNCEMENT = 19;

  private static final int LAYOUT_VIEWHOLDERCURATEDDESCRIPTION = 20;

  private static final int LAYOUT_VIEWHOLDERCURATEDEDIT = 21;

  private static final int LAYOUT_VIEWHOLDERCURATEDTITLE = 22;

  private static final int LAYOUT_VIEWHOLDERDISCUSSIONCOMMENT = 23;

  private static final int LAYOUT_VIEWHOLDERDISCUSSIONHEADER = 24;

  private static final int LAYOUT_VIEWHOLDERDISCUSSIONSUBMITRESPONSE = 25;

  private static final int LAYOUT_VIEWHOLDEREMPTYPROFESSIONS = 26;

  private static final int LAYOUT_VIEWHOLDERFIELD = 27;

  private static final int LAYOUT_VIEWHOLDERPROFESSION = 28;

  private static final int LAYOUT_VIEWHOLDERPROFESSIONALFIELDITEM = 29;

  private static final int LAYOUT_VIEWHOLDERPROFESSIONALFIELDSTITLE = 30;

  private static final int LAYOUT_VIEWHOLDERPROGRESSBAR = 31;

  /**
   * This is the highest local number, and it equals both the count of layouts and the initial
   * capacity given to both lookup tables.
   */
  private static final int LAYOUT_VIEWHOLDERTOPINSTRUCTOR = 32;

  /**
   * Keyed by layout resource ID from the R class in the ufg package and valued by the local
   * numbers above; getDataBinder reads it to decide whether a layout belongs to this mapper.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Layout resource IDs are distinct, so each put adds a new key and the order of these lines
    // carries no meaning; only the pairing of ID and constant matters.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.activity_occupation_data, LAYOUT_ACTIVITYOCCUPATIONDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.dialog_edit_discussion, LAYOUT_DIALOGEDITDISCUSSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.dialog_post_discussion, LAYOUT_DIALOGPOSTDISCUSSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.fragment_announcement, LAYOUT_FRAGMENTANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.fragment_browse, LAYOUT_FRAGMENTBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.fragment_curated_for_your_career, LAYOUT_FRAGMENTCURATEDFORYOURCAREER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.fragment_discussion_detail, LAYOUT_FRAGMENTDISCUSSIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.fragment_discussion_list, LAYOUT_FRAGMENTDISCUSSIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.fragment_learning_for_your_career, LAYOUT_FRAGMENTLEARNINGFORYOURCAREER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.fragment_learning_streak_bottom_sheet, LAYOUT_FRAGMENTLEARNINGSTREAKBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.fragment_occupation_fields, LAYOUT_FRAGMENTOCCUPATIONFIELDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.fragment_popular_in_field, LAYOUT_FRAGMENTPOPULARINFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.fragment_popular_professions, LAYOUT_FRAGMENTPOPULARPROFESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.fragment_professional_field_chooser, LAYOUT_FRAGMENTPROFESSIONALFIELDCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.fragment_professions, LAYOUT_FRAGMENTPROFESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.fragment_search_no_results, LAYOUT_FRAGMENTSEARCHNORESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.fragment_search_profession, LAYOUT_FRAGMENTSEARCHPROFESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.fragment_your_answers, LAYOUT_FRAGMENTYOURANSWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.view_holder_announcement, LAYOUT_VIEWHOLDERANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.view_holder_curated_description, LAYOUT_VIEWHOLDERCURATEDDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.view_holder_curated_edit, LAYOUT_VIEWHOLDERCURATEDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.view_holder_curated_title, LAYOUT_VIEWHOLDERCURATEDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.view_holder_discussion_comment, LAYOUT_VIEWHOLDERDISCUSSIONCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.view_holder_discussion_header, LAYOUT_VIEWHOLDERDISCUSSIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.view_holder_discussion_submit_response, LAYOUT_VIEWHOLDERDISCUSSIONSUBMITRESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.view_holder_empty_professions, LAYOUT_VIEWHOLDEREMPTYPROFESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.view_holder_field, LAYOUT_VIEWHOLDERFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.view_holder_profession, LAYOUT_VIEWHOLDERPROFESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.view_holder_professional_field_item, LAYOUT_VIEWHOLDERPROFESSIONALFIELDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.view_holder_professional_fields_title, LAYOUT_VIEWHOLDERPROFESSIONALFIELDSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.view_holder_progress_bar, LAYOUT_VIEWHOLDERPROGRESSBAR);
    // This is the last of the 32 entries; the count here, the count of constants and the count of
    // keys in InnerLayoutIdLookup must stay equal.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.view_holder_top_instructor, LAYOUT_VIEWHOLDERTOPINSTRUCTOR);
  }

  /**
   * Returns a new list on each call, holding one new mapper instance per library or module whose
   * layouts this class does not cover, so a caller can keep or change the list without affecting
   * later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A capacity of 9 matches the nine adds below, so the backing array never grows while the list
    // is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // Entries go in a fixed order, starting with the base adapters mapper, and the returned list
    // keeps that order for whoever walks it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.veltaren.android.commonui.DataBinderMapperImpl());
    result.add(new com.veltaren.android.core.DataBinderMapperImpl());
    result.add(new com.veltaren.android.legacy.DataBinderMapperImpl());
    result.add(new com.veltaren.android.payment.DataBinderMapperImpl());
    result.add(new com.veltaren.android.report_abuse.DataBinderMapperImpl());
    result.add(new com.veltaren.android.shoppingcart.DataBinderMapperImpl());
    result.add(new com.veltaren.android.user.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. An unknown layout ID yields null rather than an
   * exception, which tells the caller this mapper does not own the layout. A known ID demands a
   * non-null tag equal to the one expected string, or the method throws.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource ID that is not in the table, such as a layout
    // from one of the dependency modules, and that 0 sends control straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be local, so views from other layouts
      // are never required to carry one.
      final Object tag = view.getTag();
      // A known layout with no tag counts as an error, not a miss: a RuntimeException leaves the
      // method instead of null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws. Control falls out of the switch only for
      // a local number with no case, and numbers 1 to 32 all have one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYOCCUPATIONDATA: {
          // equals is called on the string literal, so a tag that is not a String fails the
          // comparison instead of raising ClassCastException. The match must be exact, including
          // the layout/ prefix and the _0 suffix.
          if ("layout/activity_occupation_data_0".equals(tag)) {
            // The component and view go straight to the binding constructor, and this method keeps
            // no reference to the result.
            return new ActivityOccupationDataBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, which uses the tag's toString.
          throw new IllegalArgumentException("The tag for activity_occupation_data is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITDISCUSSION: {
          if ("layout/dialog_edit_discussion_0".equals(tag)) {
            return new DialogEditDiscussionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_discussion is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOSTDISCUSSION: {
          if ("layout/dialog_post_discussion_0".equals(tag)) {
            return new DialogPostDiscussionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_post_discussion is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANNOUNCEMENT: {
          if ("layout/fragment_announcement_0".equals(tag)) {
            return new FragmentAnnouncementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_announcement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROWSE: {
          // For example, a view from fragment_browse tagged layout/fragment_browse_0 maps to local
          // number 5, lands here and yields a FragmentBrowseBindingImpl. The same layout with a
          // view tagged layout/fragment_popular_professions_0 throws, because each case accepts
          // only its own tag.
          if ("layout/fragment_browse_0".equals(tag)) {
            return new FragmentBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCURATEDFORYOURCAREER: {
          if ("layout/fragment_curated_for_your_career_0".equals(tag)) {
            return new FragmentCuratedForYourCareerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_curated_for_your_career is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCUSSIONDETAIL: {
          if ("layout/fragment_discussion_detail_0".equals(tag)) {
            return new FragmentDiscussionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discussion_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCUSSIONLIST: {
          if ("layout/fragment_discussion_list_0".equals(tag)) {
            return new FragmentDiscussionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discussion_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARNINGFORYOURCAREER: {
          if ("layout/fragment_learning_for_your_career_0".equals(tag)) {
            return new FragmentLearningForYourCareerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learning_for_your_career is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARNINGSTREAKBOTTOMSHEET: {
          if ("layout/fragment_learning_streak_bottom_sheet_0".equals(tag)) {
            return new FragmentLearningStreakBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learning_streak_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOCCUPATIONFIELDS: {
          if ("layout/fragment_occupation_fields_0".equals(tag)) {
            return new FragmentOccupationFieldsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_occupation_fields is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPULARINFIELD: {
          if ("layout/fragment_popular_in_field_0".equals(tag)) {
            return new FragmentPopularInFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popular_in_field is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPULARPROFESSIONS: {
          if ("layout/fragment_popular_professions_0".equals(tag)) {
            return new FragmentPopularProfessionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popular_professions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFESSIONALFIELDCHOOSER: {
          if ("layout/fragment_professional_field_chooser_0".equals(tag)) {
            return new FragmentProfessionalFieldChooserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_professional_field_chooser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFESSIONS: {
          if ("layout/fragment_professions_0".equals(tag)) {
            return new FragmentProfessionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_professions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHNORESULTS: {
          if ("layout/fragment_search_no_results_0".equals(tag)) {
            return new FragmentSearchNoResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_no_results is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHPROFESSION: {
          if ("layout/fragment_search_profession_0".equals(tag)) {
            return new FragmentSearchProfessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_profession is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYOURANSWERS: {
          if ("layout/fragment_your_answers_0".equals(tag)) {
            return new FragmentYourAnswersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_your_answers is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERANNOUNCEMENT: {
          if ("layout/view_holder_announcement_0".equals(tag)) {
            return new ViewHolderAnnouncementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_announcement is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCURATEDDESCRIPTION: {
          if ("layout/view_holder_curated_description_0".equals(tag)) {
            return new ViewHolderCuratedDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_curated_description is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCURATEDEDIT: {
          if ("layout/view_holder_curated_edit_0".equals(tag)) {
            return new ViewHolderCuratedEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_curated_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCURATEDTITLE: {
          if ("layout/view_holder_curated_title_0".equals(tag)) {
            return new ViewHolderCuratedTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_curated_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERDISCUSSIONCOMMENT: {
          if ("layout/view_holder_discussion_comment_0".equals(tag)) {
            return new ViewHolderDiscussionCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_discussion_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERDISCUSSIONHEADER: {
          if ("layout/view_holder_discussion_header_0".equals(tag)) {
            return new ViewHolderDiscussionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_discussion_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERDISCUSSIONSUBMITRESPONSE: {
          if ("layout/view_holder_discussion_submit_response_0".equals(tag)) {
            return new ViewHolderDiscussionSubmitResponseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_discussion_submit_response is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDEREMPTYPROFESSIONS: {
          if ("layout/view_holder_empty_professions_0".equals(tag)) {
            return new ViewHolderEmptyProfessionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_empty_professions is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERFIELD: {
          if ("layout/view_holder_field_0".equals(tag)) {
            return new ViewHolderFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_field is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPROFESSION: {
          if ("layout/view_holder_profession_0".equals(tag)) {
            return new ViewHolderProfessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_profession is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPROFESSIONALFIELDITEM: {
          if ("layout/view_holder_professional_field_item_0".equals(tag)) {
            return new ViewHolderProfessionalFieldItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_professional_field_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPROFESSIONALFIELDSTITLE: {
          if ("layout/view_holder_professional_fields_title_0".equals(tag)) {
            return new ViewHolderProfessionalFieldsTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_professional_fields_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPROGRESSBAR: {
          if ("layout/view_holder_progress_bar_0".equals(tag)) {
            return new ViewHolderProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_progress_bar is invalid. Received: " + tag);
        }
        // This is the last case, local number 32. A layout added after it needs its own case here,
        // or getDataBinder returns null for it even though the lookup knows it.
        case  LAYOUT_VIEWHOLDERTOPINSTRUCTOR: {
          if ("layout/view_holder_top_instructor_0".equals(tag)) {
            return new ViewHolderTopInstructorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_top_instructor is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gives 0, that is, for any resource ID that is absent from
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Handles bindings that span several root views. It checks its input in the same order as the
   * single-view overload but has no cases, so for every input it either throws or returns null and
   * never builds a binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is never read out of range.
    // A null array would throw NullPointerException at length.
    if(views.length == 0) {
      return null;
    }
    // The same rule as in the single-view overload applies: 0 means the layout is not one of the
    // 32 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; no other element of the array is read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout resource ID. It returns 0 both for a null
   * tag and for a tag that matches no layout here, so 0 is the only not-found value a caller needs
   * to test.
   */
  @Override
  public final int getLayoutId(String tag) {
    // The map holds no null key, so a lookup would give 0 here too; the early return only skips
    // the lookup.
    if (tag == null) {
      return 0;
    }
    // For example, layout/view_holder_field_0 returns R.layout.view_holder_field, while
    // layout/view_holder_field_1 is not a key and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so a missing key cannot raise
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The tag map lives in its own nested class, so its static initializer runs on the first use of
   * sKeys, such as the first getLayoutId call, and not when the outer class is initialized.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings tested in getDataBinder. If a key differed from its case's
     * literal, getLayoutId could return a layout whose binding then fails the tag check.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Values are the same resource IDs used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so a tag leads
      // to a resource ID here and that ID leads to a local number there.
      sKeys.put("layout/activity_occupation_data_0", com.veltaren.android.ufg.R.layout.activity_occupation_data);
      sKeys.put("layout/dialog_edit_discussion_0", com.veltaren.android.ufg.R.layout.dialog_edit_discussion);
      sKeys.put("layout/dialog_post_discussion_0", com.veltaren.android.ufg.R.layout.dialog_post_discussion);
      sKeys.put("layout/fragment_announcement_0", com.veltaren.android.ufg.R.layout.fragment_announcement);
      sKeys.put("layout/fragment_browse_0", com.veltaren.android.ufg.R.layout.fragment_browse);
      sKeys.put("layout/fragment_curated_for_your_career_0", com.veltaren.android.ufg.R.layout.fragment_curated_for_your_career);
      sKeys.put("layout/fragment_discussion_detail_0", com.veltaren.android.ufg.R.layout.fragment_discussion_detail);
      sKeys.put("layout/fragment_discussion_list_0", com.veltaren.android.ufg.R.layout.fragment_discussion_list);
      sKeys.put("layout/fragment_learning_for_your_career_0", com.veltaren.android.ufg.R.layout.fragment_learning_for_your_career);
      sKeys.put("layout/fragment_learning_streak_bottom_sheet_0", com.veltaren.android.ufg.R.layout.fragment_learning_streak_bottom_sheet);
      sKeys.put("layout/fragment_occupation_fields_0", com.veltaren.android.ufg.R.layout.fragment_occupation_fields);
      sKeys.put("layout/fragment_popular_in_field_0", com.veltaren.android.ufg.R.layout.fragment_popular_in_field);
      sKeys.put("layout/fragment_popular_professions_0", com.veltaren.android.ufg.R.layout.fragment_popular_professions);
      sKeys.put("layout/fragment_professional_field_chooser_0", com.veltaren.android.ufg.R.layout.fragment_professional_field_chooser);
      sKeys.put("layout/fragment_professions_0", com.veltaren.android.ufg.R.layout.fragment_professions);
      sKeys.put("layout/fragment_search_no_results_0", com.veltaren.android.ufg.R.layout.fragment_search_no_results);
      sKeys.put("layout/fragment_search_profession_0", com.veltaren.android.ufg.R.layout.fragment_search_profession);
      sKeys.put("layout/fragment_your_answers_0", com.veltaren.android.ufg.R.layout.fragment_your_answers);
      sKeys.put("layout/view_holder_announcement_0", com.veltaren.android.ufg.R.layout.view_holder_announcement);
      sKeys.put("layout/view_holder_curated_description_0", com.veltaren.android.ufg.R.layout.view_holder_curated_description);
      sKeys.put("layout/view_holder_curated_edit_0", com.veltaren.android.ufg.R.layout.view_holder_curated_edit);
      sKeys.put("layout/view_holder_curated_title_0", com.veltaren.android.ufg.R.layout.view_holder_curated_title);
      sKeys.put("layout/view_holder_discussion_comment_0", com.veltaren.android.ufg.R.layout.view_holder_discussion_comment);
      sKeys.put("layout/view_holder_discussion_header_0", com.veltaren.android.ufg.R.layout.view_holder_discussion_header);
      sKeys.put("layout/view_holder_discussion_submit_response_0", com.veltaren.android.ufg.R.layout.view_holder_discussion_submit_response);
      sKeys.put("layout/view_holder_empty_professions_0", com.veltaren.android.ufg.R.layout.view_holder_empty_professions);
      sKeys.put("layout/view_holder_field_0", com.veltaren.android.ufg.R.layout.view_holder_field);
      sKeys.put("layout/view_holder_profession_0", com.veltaren.android.ufg.R.layout.view_holder_profession);
      sKeys.put("layout/view_holder_professional_field_item_0", com.veltaren.android.ufg.R.layout.view_holder_professional_field_item);
      sKeys.put("layout/view_holder_professional_fields_title_0", com.veltaren.android.ufg.R.layout.view_holder_professional_fields_title);
      sKeys.put("layout/view_holder_progress_bar_0", com.veltaren.android.ufg.R.layout.view_holder_progress_bar);
      sKeys.put("layout/view_holder_top_instructor_0", com.veltaren.android.ufg.R.layout.view_holder_top_instructor);
    }
  }

  /**
   * Turns a binding variable ID into its name by handing the ID to the InnerBrLookup map of the
   * DataBinderMapperImpl in the ufg package. This class keeps no variable-name table of its own,
   * so the result is whatever that map holds for the ID.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return com.veltaren.android.ufg.DataBinderMapperImpl.InnerBrLookup.sKeys.get(localId);
  }
}
