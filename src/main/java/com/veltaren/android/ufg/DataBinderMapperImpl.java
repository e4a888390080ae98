/*
 * Maps layout ids, binding tags and binding-resource ids for the data binding framework at the
 * app-module level. This module's own layout tables, INTERNAL_LAYOUT_ID_LOOKUP and
 * InnerLayoutIdLookup.sKeys, are created empty and nothing here fills them, so getDataBinder
 * returns null and getLayoutId returns 0. Lookups for real layouts therefore fall to the mappers
 * that collectDependencies lists. The only filled table is InnerBrLookup.sKeys, which turns a
 * numeric binding-resource id back into its property name for convertBrIdToString. Each static
 * table is built once, when its class is first loaded, and is only read after that.
 */
package com.veltaren.android.ufg;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's mapper for this module; all of its state lives in static
 * tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Returns a new list on every call, with freshly built mappers: one for the base adapters
   * library and one for each feature module. The initial capacity of 11 equals the number of add
   * calls, so the backing array is sized exactly and is never resized.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.veltaren.android.b2b.DataBinderMapperImpl());
    result.add(new com.veltaren.android.commonui.DataBinderMapperImpl());
    result.add(new com.veltaren.android.core.DataBinderMapperImpl());
    result.add(new com.veltaren.android.diagnostics.DataBinderMapperImpl());
    result.add(new com.veltaren.android.legacy.DataBinderMapperImpl());
    result.add(new com.veltaren.android.payment.DataBinderMapperImpl());
    result.add(new com.veltaren.android.report_abuse.DataBinderMapperImpl());
    result.add(new com.veltaren.android.shoppingcart.DataBinderMapperImpl());
    result.add(new com.veltaren.android.student.DataBinderMapperImpl());
    result.add(new com.veltaren.android.user.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for a single root view, or null when this module does not own layoutId.
   * SparseIntArray.get returns 0 for a missing key, so only a positive local id counts as owned.
   * With the table empty, every id takes the null path, which the data binding library treats as
   * not handled by this mapper.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout owned here must have a tag on its root view; an untagged view fails at once with
      // a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Variant for layouts whose root spans several views. An empty array returns null before any
   * lookup, so views[0] below can never go out of bounds. Otherwise the same ownership test runs,
   * and only the first view's tag is checked.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  /**
   * Maps a layout tag string to its layout id for getLayoutId; it is created with capacity 0 and
   * nothing here adds to it, so every lookup misses.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  /**
   * Maps a global layout id to this module's local id, where 0 means not owned; both getDataBinder
   * overloads test it first.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so the unknown result is the same as for a
    // tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missed lookup gives a null Integer; returning 0 in that case avoids unboxing null, which
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }
  /**
   * Turns a binding-resource id into the property name it belongs to: for example, 291 gives
   * "title" and 0 gives "_all". Ids with no entry, such as 4, 6 or 12, return null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the id-to-name table. The static initialiser fills it once, when the class is first
   * loaded, which happens on the first convertBrIdToString call.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 279 only presizes the storage. The keys are sparse, running from 0 to 327
     * with gaps, so the capacity is not the highest id.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(279);

    static {
      // SparseArray keeps its keys sorted and finds them by binary search, so putting 278 straight
      // after 0 is harmless. A repeated key would overwrite the earlier name.
      sKeys.put(0, "_all");
      sKeys.put(278, "terms");
      sKeys.put(1, "actionTitle");
      sKeys.put(2, "addIconClickListener");
      sKeys.put(3, "intellectualProperty");
      sKeys.put(5, "clearClickListener");
      sKeys.put(7, "assetImage");
      sKeys.put(8, "assetTitle");
      sKeys.put(9, "assetType");
      sKeys.put(10, "assigned");
      sKeys.put(11, "badgeClass");
      sKeys.put(13, "badgeEnabled");
      sKeys.put(14, "badgeImgUrl");
      sKeys.put(15, "badgeIssuer");
      sKeys.put(16, "badgeText");
      sKeys.put(17, "badgeTitle");
      sKeys.put(18, "badgeType");
      sKeys.put(19, "banner");
      sKeys.put(20, "bottomMargin");
      sKeys.put(21, "buttonText");
      sKeys.put(23, "card");
      sKeys.put(24, "category");
      sKeys.put(25, "categoryTitle");
      sKeys.put(27, "certInterestClickListener");
      sKeys.put(28, "checked");
      sKeys.put(29, "clickListener");
      sKeys.put(30, "closeClickListener");
      sKeys.put(31, "closeListener");
      sKeys.put(33, "clpCertClickListener");
      sKeys.put(34, "commentClickListener");
      sKeys.put(35, "commentText");
      sKeys.put(36, "completedSteps");
      sKeys.put(37, "completionPercentage");
      sKeys.put(38, "compositeId");
      sKeys.put(39, "content");
      sKeys.put(40, "contentInfo");
      sKeys.put(41, "contentLength");
      sKeys.put(42, "body");
      sKeys.put(44, "count");
      sKeys.put(45, "course");
      sKeys.put(46, "courseId");
      sKeys.put(47, "courseImage");
      sKeys.put(50, "courseName");
      sKeys.put(51, "courseProgress");
      sKeys.put(52, "courseProgressVisible");
      sKeys.put(53, "courseStatus");
      sKeys.put(54, "courseStatusColor");
      sKeys.put(55, "courseTitle");
      sKeys.put(56, "courseTitleLines");
      sKeys.put(59, "created");
      sKeys.put(60, "ctaText");
      sKeys.put(61, "curriculumLectureText1");
      sKeys.put(62, "curriculumLectureText2");
      sKeys.put(63, "curriculumLectureText3");
      sKeys.put(64, "curriculumViewModel");
      sKeys.put(67, "date");
      sKeys.put(68, "deleteCommentClickListener");
      sKeys.put(69, "deleteDownloadsButtonClickListener");
      sKeys.put(70, "description");
      sKeys.put(71, "hint");
      sKeys.put(72, "descriptionFontSize");
      sKeys.put(73, "descriptionText");
      sKeys.put(74, "descriptionToggle");
      sKeys.put(75, "details");
      sKeys.put(76, "discountDate");
      sKeys.put(77, "discussion");
      sKeys.put(78, "displayBottomSideLine");
      sKeys.put(79, "displayDescriptionShowMore");
      sKeys.put(80, "displayTopSideLine");
      sKeys.put(81, "subscriptionProduct");
      sKeys.put(82, "downloadButtonContentDescription");
      sKeys.put(83, "downloadClickListener");
      sKeys.put(84, "downloadIconVisible");
      sKeys.put(87, "downloadText");
      sKeys.put(88, "downloadVisible");
      sKeys.put(89, "dueDate");
      sKeys.put(90, "duration");
      sKeys.put(91, "editor");
      sKeys.put(92, "editorsOnClickListener");
      sKeys.put(93, "enabled");
      sKeys.put(94, "enabledCertInterest");
      sKeys.put(95, "endSessionClickListener");
      sKeys.put(96, "enrollClickListener");
      sKeys.put(97, "enrolledCourseImageViewUrl");
      sKeys.put(98, "enrolledCourseInstructor");
      sKeys.put(99, "enrolledCourseTitle");
      sKeys.put(100, "enrollmentClickListener");
      sKeys.put(101, "enrollments");
      sKeys.put(103, "viewModelGetContextViewModelErrorAnnouncementsMessage");
      sKeys.put(104, "estimatedContentLength");
      sKeys.put(105, "estimatedContentLengthDescription");
      sKeys.put(106, "expandClickListener");
      sKeys.put(107, "exploreClickListener");
      sKeys.put(108, "failedToLoadRecommendedCourses");
      sKeys.put(109, "faviconPath");
      sKeys.put(111, "fragment");
      sKeys.put(112, "fullScreen");
      sKeys.put(113, "hourStringUtil");
      sKeys.put(114, "getStartedClickListener");
      sKeys.put(115, "gotItClickListener");
      sKeys.put(116, "hasCaption");
      sKeys.put(117, "locked");
      sKeys.put(118, "hasSuccessfulStreak");
      sKeys.put(119, "header");
      sKeys.put(120, "listener");
      sKeys.put(121, "hidePrices");
      sKeys.put(123, "holderImage");
      sKeys.put(124, "html");
      sKeys.put(125, "textColorRes");
      sKeys.put(126, "icon");
      sKeys.put(127, "image");
      sKeys.put(129, "imageUrl");
      sKeys.put(130, "recommendationsEnabled");
      sKeys.put(131, "index");
      sKeys.put(132, "indexFont");
      sKeys.put(133, "infoClickListener");
      sKeys.put(134, "instructor");
      sKeys.put(135, "instructorName");
      sKeys.put(136, "instructorTitle");
      sKeys.put(137, "instructors");
      sKeys.put(139, "isCartItems");
      sKeys.put(140, "isCertInterested");
      sKeys.put(141, "completed");
      sKeys.put(142, "isCompleted");
      sKeys.put(143, "descriptionCollapsed");
      sKeys.put(145, "isDownloadable");
      sKeys.put(146, "isExpanded");
      sKeys.put(147, "isFull");
      sKeys.put(148, "isTab");
      sKeys.put(149, "isInUserSubscription");
      sKeys.put(150, "isLast");
      sKeys.put(151, "isLink");
      sKeys.put(152, "isLoading");
      sKeys.put(153, "isPending");
      sKeys.put(154, "isPurchased");
      sKeys.put(155, "isReportAbuseEnabled");
      sKeys.put(156, "isSupported");
      sKeys.put(157, "isTablet");
      sKeys.put(158, "userEnrolled");
      sKeys.put(159, "isUserSubscribed");
      sKeys.put(160, "itemCount");
      sKeys.put(162, "itemSelected");
      sKeys.put(164, "label");
      sKeys.put(166, "primaryClickListener");
      sKeys.put(167, "learningPath");
      sKeys.put(168, "learningPathName");
      sKeys.put(169, "navigator");
      sKeys.put(172, "lectureListener");
      sKeys.put(173, "lectureNum");
      sKeys.put(174, "lectureViewModel");
      sKeys.put(175, "level");
      sKeys.put(176, "items");
      sKeys.put(177, "listType");
      sKeys.put(178, "maxDescriptionLines");
      sKeys.put(179, "maxLines");
      sKeys.put(180, "message");
      sKeys.put(181, "minimalUser");
      sKeys.put(183, "moreBtnClickListener");
      sKeys.put(184, "moreClickListener");
      sKeys.put(185, "movementMethod");
      sKeys.put(186, "name");
      sKeys.put(187, "lectureTitle");
      sKeys.put(188, "secondaryClickListener");
      sKeys.put(189, "noTopMargin");
      sKeys.put(191, "note");
      sKeys.put(192, "numAdditionalEditors");
      sKeys.put(193, "numCourses");
      sKeys.put(194, "numItems");
      sKeys.put(195, "numOfReplies");
      sKeys.put(196, "numResources");
      sKeys.put(197, "numReviews");
      sKeys.put(198, "numStudents");
      sKeys.put(199, "onClickListener");
      sKeys.put(201, "onPriceViewedListener");
      sKeys.put(202, "openCourseClickListener");
      sKeys.put(203, "option");
      sKeys.put(205, "permissionGearClickListener");
      sKeys.put(207, "itemListener");
      sKeys.put(209, "priceInfo");
      sKeys.put(210, "priceState");
      sKeys.put(211, "titleText");
      sKeys.put(212, "trackingSource");
      sKeys.put(214, "pricesEnabled");
      sKeys.put(215, "primaryEditor");
      sKeys.put(216, "progress");
      sKeys.put(217, "promptTextFirst");
      sKeys.put(218, "promptTextSecond");
      sKeys.put(219, "question");
      sKeys.put(220, "questionClickListener");
      sKeys.put(221, "rating");
      sKeys.put(222, "ratingBar");
      sKeys.put(223, "viewmodel");
      sKeys.put(224, "relatedSearches");
      sKeys.put(225, "replied");
      sKeys.put(226, "replyId");
      sKeys.put(227, "applyClickListener");
      sKeys.put(228, "response");
      sKeys.put(229, "responseCount");
      sKeys.put(230, "resumeSessionClickListener");
      sKeys.put(232, "review");
      sKeys.put(233, "reviewer");
      sKeys.put(234, "saveAtTime");
      sKeys.put(237, "showHeader");
      sKeys.put(238, "searchTab");
      sKeys.put(239, "section");
      sKeys.put(240, "seeAllClickListener");
      sKeys.put(241, "selected");
      sKeys.put(242, "careerGoal");
      sKeys.put(243, "sendQuestionClickListener");
      sKeys.put(244, "sessionStatus");
      sKeys.put(245, "iconClickListener");
      sKeys.put(246, "shareClickListener");
      sKeys.put(247, "shareThisCourseClickListener");
      sKeys.put(248, "shoppingCartClickListener");
      sKeys.put(249, "shoppingCartManager");
      sKeys.put(252, "showBuyNow");
      sKeys.put(253, "showCertInterestLoading");
      sKeys.put(254, "showDeleteButton");
      sKeys.put(255, "actionText");
      sKeys.put(256, "showInDownloadsView");
      sKeys.put(257, "showInstructorStats");
      sKeys.put(258, "showLearnMore");
      sKeys.put(259, "showLectureButton");
      sKeys.put(261, "showMoreClickListener");
      sKeys.put(262, "showMoreText");
      sKeys.put(265, "showVisitRing");
      sKeys.put(266, "sidePadding");
      sKeys.put(267, "smartBar");
      sKeys.put(268, "smartBarListener");
      sKeys.put(269, "sortOptions");
      sKeys.put(270, "streakLength");
      sKeys.put(271, "streakMonthDate");
      sKeys.put(272, "submitResponseClickListener");
      sKeys.put(273, "subtext");
      sKeys.put(274, "subtitle");
      sKeys.put(275, "checkedChangeListener");
      sKeys.put(277, "tag");
      sKeys.put(279, "text");
      sKeys.put(280, "textAreaPx");
      sKeys.put(281, "textFont");
      sKeys.put(282, "textStatus");
      sKeys.put(283, "textToSpan");
      sKeys.put(284, "thumbNailVisibility");
      sKeys.put(285, "timeButtonClickListener");
      sKeys.put(286, "timeEditorClickListener");
      sKeys.put(287, "timeRemaining");
      sKeys.put(288, "timeStamp");
      sKeys.put(289, "timerSelected");
      sKeys.put(290, "timestamp");
      sKeys.put(291, "title");
      sKeys.put(292, "authorName");
      sKeys.put(294, "toggleText");
      sKeys.put(295, "toggleTextVisible");
      sKeys.put(296, "topMargin");
      sKeys.put(297, "total");
      sKeys.put(298, "totalItems");
      sKeys.put(299, "totalSteps");
      sKeys.put(300, "showBadge");
      sKeys.put(301, "trackingId");
      sKeys.put(302, "translucent");
      sKeys.put(304, "type");
      sKeys.put(305, "typeLabel");
      sKeys.put(308, "user");
      sKeys.put(309, "profession");
      sKeys.put(310, "verticalPixels");
      sKeys.put(312, "viewBadgeDetailsClickListener");
      sKeys.put(313, "viewModel");
      sKeys.put(314, "viewPaidCoursesClickListener");
      sKeys.put(315, "slug");
      sKeys.put(317, "visible");
      sKeys.put(318, "visit");
      sKeys.put(319, "visitGoal");
      sKeys.put(320, "visitStreakInfoClickListener");
      sKeys.put(321, "watch");
      sKeys.put(322, "watchGoal");
      sKeys.put(323, "watchedText");
      sKeys.put(324, "is24Hour");
      sKeys.put(325, "weeksText");
      sKeys.put(326, "widthOverride");
      sKeys.put(327, "xLecturesAboutSearchTerm");
    }
  }
}
