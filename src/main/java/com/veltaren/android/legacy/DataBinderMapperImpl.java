/*
 * Builds data binding objects for one module's layouts from an R.layout id and the tag on the
 * inflated root view, and maps tag strings back to R.layout ids. A static SparseIntArray, filled
 * at class initialization, turns each of 190 R.layout ids into a local index from 1 to 190.
 * getDataBinder splits that index into four batches of up to 50, runs the matching switch, checks
 * the tag and constructs one binding class. getLayoutId reads a tag map that a nested class builds
 * on first use, collectDependencies supplies other modules' mappers for layouts not listed here,
 * and convertBrIdToString defers to another class's table.
 */
package com.veltaren.android.legacy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.legacy.databinding.ActivityClpBindingImpl;
import com.veltaren.android.legacy.databinding.ActivityClpCurriculumBindingImpl;
import com.veltaren.android.legacy.databinding.ActivityContainerWithToolbarBindingImpl;
import com.veltaren.android.legacy.databinding.ActivityCourseTakingBindingImpl;
import com.veltaren.android.legacy.databinding.ActivityMainBindingImpl;
import com.veltaren.android.legacy.databinding.ActivitySecondaryCourseTakingBindingImpl;
import com.veltaren.android.legacy.databinding.BadgeIconTabViewBindingImpl;
import com.veltaren.android.legacy.databinding.BadgeInfoBottomsheetBindingImpl;
import com.veltaren.android.legacy.databinding.CertPrepClpViewBindingImpl;
import com.veltaren.android.legacy.databinding.CertPrepCtxViewBindingImpl;
import com.veltaren.android.legacy.databinding.CertsTabLayoutBindingImpl;
import com.veltaren.android.legacy.databinding.ClpAboutInstructorFragmentBindingImpl;
import com.veltaren.android.legacy.databinding.ClpAlsoViewedCardContentBindingImpl;
import com.veltaren.android.legacy.databinding.ClpAlsoViewedItemViewBindingImpl;
import com.veltaren.android.legacy.databinding.ClpCurriculumRowViewBindingImpl;
import com.veltaren.android.legacy.databinding.ClpCurriculumViewBindingImpl;
import com.veltaren.android.legacy.databinding.ClpInstructorCardContainerBindingImpl;
import com.veltaren.android.legacy.databinding.ClpInstructorCardContentBindingImpl;
import com.veltaren.android.legacy.databinding.ClpInstructorCardItemBindingImpl;
import com.veltaren.android.legacy.databinding.ClpInstructorCardStatsBindingImpl;
import com.veltaren.android.legacy.databinding.ClpInstructorShareItemBindingImpl;
import com.veltaren.android.legacy.databinding.ClpStudentFeedbackBindingImpl;
import com.veltaren.android.legacy.databinding.ClpStudentFeedbackCardBindingImpl;
import com.veltaren.android.legacy.databinding.ClpStudentFeedbackCardContentBindingImpl;
import com.veltaren.android.legacy.databinding.ClpStudentFeedbackItemBindingImpl;
import com.veltaren.android.legacy.databinding.ClpStudentFeedbackRatingChartBindingImpl;
import com.veltaren.android.legacy.databinding.ClpStudentFeedbackRatingSummaryBindingImpl;
import com.veltaren.android.legacy.databinding.ClpStudentFeedbackResponseBindingImpl;
import com.veltaren.android.legacy.databinding.ClpStudentFeedbackReviewsBindingImpl;
import com.veltaren.android.legacy.databinding.ComposeViewWrapperBindingImpl;
import com.veltaren.android.legacy.databinding.CoursePriceStateBindingImpl;
import com.veltaren.android.legacy.databinding.CoursePriceStateClpBindingImpl;
import com.veltaren.android.legacy.databinding.CoursePriceStateFeaturedCarouselBindingImpl;
import com.veltaren.android.legacy.databinding.CurriculumClpCardContentViewBindingImpl;
import com.veltaren.android.legacy.databinding.DescriptionClpDetailsViewBindingImpl;
import com.veltaren.android.legacy.databinding.DialogCertificateLanguageBindingImpl;
import com.veltaren.android.legacy.databinding.DialogExperimentsBindingImpl;
import com.veltaren.android.legacy.databinding.DueDateEditBottomsheetBindingImpl;
import com.veltaren.android.legacy.databinding.EditTextInputBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentAboutCourseBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentAboutLectureBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentAboutUdemyBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentAccountBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentAllCategoriesBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentArticleBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentAudioLectureBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentBadgeCoursesBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentBadgeCoursesInProgressBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentBadgeScreenBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentCertificateBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentCertificateImageFullScreenBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentCertificatePreparationBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentCertificationBadgeClassesBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentClpReviewsBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentComposeViewBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentCourseCollectionCreationBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentCourseCollectionManagementBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentCourseCompletedBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentCourseInfoBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentCourseResourcesBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentCurriculumBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentDiscoverFilterBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentDiscoverFilterDialogBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentDownloadOptionsBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentEbookBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentErrorStateBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentFeaturedBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentFrequencyBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentGetStartedBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentLanguagePreferenceBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentLearningRemindersBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentLectureContainerBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentMoreBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentMyCoursesBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentNonVideoBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentNotesBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentPlaybackOptionsBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentPostEnrollmentBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentQuizBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentReadyForExamBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentSearchBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentSearchResultsBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentSearchResultsContainerBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentSubscriptionsPromptBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentVideoDownloadQualityBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentVideoLectureBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentVideoMashupLectureBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentVisitStreaksPromptBindingImpl;
import com.veltaren.android.legacy.databinding.FragmentZeroStateCoursesBindingImpl;
import com.veltaren.android.legacy.databinding.GenericEmptyStateBindingImpl;
import com.veltaren.android.legacy.databinding.GenericErrorStateBindingImpl;
import com.veltaren.android.legacy.databinding.GenericPillBindingImpl;
import com.veltaren.android.legacy.databinding.LayoutDetailedStorageBindingImpl;
import com.veltaren.android.legacy.databinding.LayoutDueDateEditOptionItemBindingImpl;
import com.veltaren.android.legacy.databinding.LayoutOverUnderSettingTextviewBindingImpl;
import com.veltaren.android.legacy.databinding.LectureExtrasListFragmentBindingImpl;
import com.veltaren.android.legacy.databinding.MediaControllerBindingImpl;
import com.veltaren.android.legacy.databinding.MiniPlayerLayoutBindingImpl;
import com.veltaren.android.legacy.databinding.SuccessSubsBottomsheetBindingImpl;
import com.veltaren.android.legacy.databinding.ThisCourseIncludesContentViewBindingImpl;
import com.veltaren.android.legacy.databinding.UlaStartChatSectionBindingImpl;
import com.veltaren.android.legacy.databinding.ViewClpBuyNowBindingImpl;
import com.veltaren.android.legacy.databinding.ViewClpBuyNowFooterBindingImpl;
import com.veltaren.android.legacy.databinding.ViewClpContainerBindingImpl;
import com.veltaren.android.legacy.databinding.ViewClpCourseIncludesBindingImpl;
import com.veltaren.android.legacy.databinding.ViewClpHeaderBindingImpl;
import com.veltaren.android.legacy.databinding.ViewClpHeaderPersonalPlanUpsellBindingImpl;
import com.veltaren.android.legacy.databinding.ViewCreateOrEditNoteBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderAboutCourseInstructorBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderAssessmentCardBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderAssessmentsExploreCardBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderAssessmentsUnitBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderBadgeCourseInProgressBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderBadgeDetailsBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderBadgeDueDateTrackerBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderBadgeRelatedPathBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderBadgeRelatedPathInProgressBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderBadgeScreenHeaderBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderBadgeShowMoreBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderBadgeTagBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderCategoryBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderCertPrepEmptyBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderCertificatePreparationHeaderBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderCertificateRowBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderCertificationBrowseBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderCertificationMyLearningBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderCertsMyLearningEmptyBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderClpReviewBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderClpReviewHeaderBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderClpReviewResponseBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderCollectionItemBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderCourseResourceBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderCuratedEditProfessionBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderCurriculumChapterBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderCurriculumLectureBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderCurriculumLoadingBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderDiscoverFilterCategoryBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderDiscoverFilterOptionBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderDiscoverPillBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderDiscoverSortOptionBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderDiscussionListRowBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderDividerBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderFeaturedBannerViewBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderFeaturedBannerViewBindingSw720dpImpl;
import com.veltaren.android.legacy.databinding.ViewHolderFeaturedCareerGoalEntryBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderFeaturedCarouselTitleBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderFeaturedCategoriesTitleBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderFeaturedCertificatesBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderFeaturedCourseCardNewBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderFeaturedDiscoveryAiAssistantBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderFeaturedHeaderOccupationDataBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderFeaturedMyCourseCardBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderFeaturedSeeAllBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderFeaturedStudySessionBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderFeaturedVisitStreaksBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderFreeResourceCenterBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderHeaderLargeBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderHeaderMediumBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderHeaderMediumBoldBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderHeaderSearchBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderHeaderSmallBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderHtmlBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderLectureExtrasRowBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderMyCourseBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderMyCoursesEmptyBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderMyListsCollectionBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderMyListsHeaderBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderNoteItemBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderPostEnrollmentNowEnrolledInBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderRelatedSearchContainerBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderReviewResponsePillBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderSearchCategoryRowBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderSearchResultCourseNewBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderSearchSuggestionBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderSeeAllCertifcationsBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderSeeAllSmallBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderShadowBottomBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderSmartBarBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderSpaceForOfflineNotificationBarViewBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderSubHeaderSmallBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderSubsUpsellBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderSurveyCardBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderTopSearchContainerBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderTopicHeaderDescriptionBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderUfbPromoBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderUfbPromoBindingSw600dpImpl;
import com.veltaren.android.legacy.databinding.ViewHolderViewBadgeDetailsBindingImpl;
import com.veltaren.android.legacy.databinding.ViewHolderWebViewBindingImpl;
import com.veltaren.android.legacy.databinding.ViewPdfBindingImpl;
import com.veltaren.android.legacy.databinding.ViewTryFreeCoursesOrEnrollPaidCoursesBindingImpl;
import com.veltaren.android.legacy.databinding.WhatYouWillLearnContentViewBindingImpl;
import com.veltaren.android.legacy.databinding.WhatYouWillLearnItemBindingImpl;
import com.veltaren.android.ufg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four records per layout must stay in step: a LAYOUT_ constant, a layoutIds entry from the
 * R.layout id to that constant, a case in the switch whose batch contains the constant, and a tag
 * entry in InnerLayoutIdLookup. If a layout is missing from layoutIds, getDataBinder returns null
 * even when its case exists. A case placed in the wrong batch's switch is never reached, and that
 * switch's default returns null. A missing tag entry makes getLayoutId return 0. All state is
 * static, so every instance shares the same tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because getDataBinder reads layoutIds with SparseIntArray.get,
     * which returns 0 for a key never put, and it treats 0 or less as a layout this mapper does
     * not own. An index of 0 would therefore look the same as a miss. Index 1 falls in batch (1 -
     * 1) / 50 = 0, the first inline switch. Values must stay unique: a repeated value would send
     * two layouts to one case, and the layout whose tag that case does not expect would fail its
     * tag check.
     */
    private static final int LAYOUT_ACTIVITYCLP = 1;
    private static final int LAYOUT_ACTIVITYCLPCURRICULUM = 2;
    private static final int LAYOUT_ACTIVITYCONTAINERWITHTOOLBAR = 3;
    private static final int LAYOUT_ACTIVITYCOURSETAKING = 4;
    private static final int LAYOUT_ACTIVITYMAIN = 5;
    private static final int LAYOUT_ACTIVITYSECONDARYCOURSETAKING = 6;
    private static final int LAYOUT_BADGEICONTABVIEW = 7;
    private static final int LAYOUT_BADGEINFOBOTTOMSHEET = 8;
    private static final int LAYOUT_CERTPREPCLPVIEW = 9;
    private static final int LAYOUT_CERTPREPCTXVIEW = 10;
    private static final int LAYOUT_CERTSTABLAYOUT = 11;
    private static final int LAYOUT_CLPABOUTINSTRUCTORFRAGMENT = 12;
    private static final int LAYOUT_CLPALSOVIEWEDCARDCONTENT = 13;
    private static final int LAYOUT_CLPALSOVIEWEDITEMVIEW = 14;
    private static final int LAYOUT_CLPCURRICULUMROWVIEW = 15;
    private static final int LAYOUT_CLPCURRICULUMVIEW = 16;
    /**
     * The batch 0 switch in getDataBinder matches indices 1 to 17 with integer literals rather
     * than with these names. Renumbering any of the first seventeen constants without also editing
     * its literal case would route the layout to another layout's case, which ends in
     * IllegalArgumentException from the tag check.
     */
    private static final int LAYOUT_CLPINSTRUCTORCARDCONTAINER = 17;
    /**
     * From 18 on, the batch 0 switch uses the constant names, so for these values the case labels
     * follow any renumbering automatically, as long as the new value stays between 1 and 50 and so
     * in batch 0.
     */
    private static final int LAYOUT_CLPINSTRUCTORCARDCONTENT = 18;
    private static final int LAYOUT_CLPINSTRUCTORCARDITEM = 19;
    private static final int LAYOUT_CLPINSTRUCTORCARDSTATS = 20;
    private static final int LAYOUT_CLPINSTRUCTORSHAREITEM = 21;
    private static final int LAYOUT_CLPSTUDENTFEEDBACK = 22;
    private static final int LAYOUT_CLPSTUDENTFEEDBACKCARD = 23;
    private static final int LAYOUT_CLPSTUDENTFEEDBACKCARDCONTENT = 24;
    private static final int LAYOUT_CLPSTUDENTFEEDBACKITEM = 25;
    private static final int LAYOUT_CLPSTUDENTFEEDBACKRATINGCHART = 26;
    private static final int LAYOUT_CLPSTUDENTFEEDBACKRATINGSUMMARY = 27;
    private static final int LAYOUT_CLPSTUDENTFEEDBACKRESPONSE = 28;
    private static final int LAYOUT_CLPSTUDENTFEEDBACKREVIEWS = 29;
    private static final int LAYOUT_COMPOSEVIEWWRAPPER = 30;
    private static final int LAYOUT_COURSEPRICESTATE = 31;
    private static final int LAYOUT_COURSEPRICESTATECLP = 32;
    private static final int LAYOUT_COURSEPRICESTATEFEATUREDCAROUSEL = 33;
    private static final int LAYOUT_CURRICULUMCLPCARDCONTENTVIEW = 34;
    private static final int LAYOUT_DESCRIPTIONCLPDETAILSVIEW = 35;
    private static final int LAYOUT_DIALOGCERTIFICATELANGUAGE = 36;
    private static final int LAYOUT_DIALOGEXPERIMENTS = 37;
    private static final int LAYOUT_DUEDATEEDITBOTTOMSHEET = 38;
    private static final int LAYOUT_EDITTEXTINPUT = 39;
    private static final int LAYOUT_FRAGMENTABOUTCOURSE = 40;
    private static final int LAYOUT_FRAGMENTABOUTLECTURE = 41;
    private static final int LAYOUT_FRAGMENTABOUTUDEMY = 42;
    private static final int LAYOUT_FRAGMENTACCOUNT = 43;
    private static final int LAYOUT_FRAGMENTALLCATEGORIES = 44;
    private static final int LAYOUT_FRAGMENTARTICLE = 45;
    private static final int LAYOUT_FRAGMENTAUDIOLECTURE = 46;
    private static final int LAYOUT_FRAGMENTBADGECOURSES = 47;
    private static final int LAYOUT_FRAGMENTBADGECOURSESINPROGRESS = 48;
    private static final int LAYOUT_FRAGMENTBADGESCREEN = 49;
    /**
     * Last index of batch 0, since (50 - 1) / 50 = 0; the next constant, 51, is the first one to
     * reach the second inline switch.
     */
    private static final int LAYOUT_FRAGMENTCERTIFICATE = 50;
    /**
     * (51 - 1) / 50 = 1, so this is the first index handled by the batch 1 switch. That switch
     * covers 51 through 100 and, like batch 0, sits inline in getDataBinder rather than in a
     * static helper.
     */
    private static final int LAYOUT_FRAGMENTCERTIFICATEIMAGEFULLSCREEN = 51;
    private static final int LAYOUT_FRAGMENTCERTIFICATEPREPARATION = 52;
    private static final int LAYOUT_FRAGMENTCERTIFICATIONBADGECLASSES = 53;
    private static final int LAYOUT_FRAGMENTCLPREVIEWS = 54;
    private static final int LAYOUT_FRAGMENTCOMPOSEVIEW = 55;
    private static final int LAYOUT_FRAGMENTCOURSECOLLECTIONCREATION = 56;
    private static final int LAYOUT_FRAGMENTCOURSECOLLECTIONMANAGEMENT = 57;
    private static final int LAYOUT_FRAGMENTCOURSECOMPLETED = 58;
    private static final int LAYOUT_FRAGMENTCOURSEINFO = 59;
    private static final int LAYOUT_FRAGMENTCOURSERESOURCES = 60;
    private static final int LAYOUT_FRAGMENTCURRICULUM = 61;
    private static final int LAYOUT_FRAGMENTDISCOVERFILTER = 62;
    private static final int LAYOUT_FRAGMENTDISCOVERFILTERDIALOG = 63;
    private static final int LAYOUT_FRAGMENTDOWNLOADOPTIONS = 64;
    private static final int LAYOUT_FRAGMENTEBOOK = 65;
    private static final int LAYOUT_FRAGMENTERRORSTATE = 66;
    private static final int LAYOUT_FRAGMENTFEATURED = 67;
    private static final int LAYOUT_FRAGMENTFREQUENCY = 68;
    private static final int LAYOUT_FRAGMENTGETSTARTED = 69;
    private static final int LAYOUT_FRAGMENTLANGUAGEPREFERENCE = 70;
    private static final int LAYOUT_FRAGMENTLEARNINGREMINDERS = 71;
    private static final int LAYOUT_FRAGMENTLECTURECONTAINER = 72;
    private static final int LAYOUT_FRAGMENTMORE = 73;
    private static final int LAYOUT_FRAGMENTMYCOURSES = 74;
    private static final int LAYOUT_FRAGMENTNONVIDEO = 75;
    private static final int LAYOUT_FRAGMENTNOTES = 76;
    private static final int LAYOUT_FRAGMENTPLAYBACKOPTIONS = 77;
    private static final int LAYOUT_FRAGMENTPOSTENROLLMENT = 78;
    private static final int LAYOUT_FRAGMENTQUIZ = 79;
    private static final int LAYOUT_FRAGMENTREADYFOREXAM = 80;
    private static final int LAYOUT_FRAGMENTSEARCH = 81;
    private static final int LAYOUT_FRAGMENTSEARCHRESULTS = 82;
    private static final int LAYOUT_FRAGMENTSEARCHRESULTSCONTAINER = 83;
    private static final int LAYOUT_FRAGMENTSUBSCRIPTIONSPROMPT = 84;
    private static final int LAYOUT_FRAGMENTVIDEODOWNLOADQUALITY = 85;
    private static final int LAYOUT_FRAGMENTVIDEOLECTURE = 86;
    private static final int LAYOUT_FRAGMENTVIDEOMASHUPLECTURE = 87;
    private static final int LAYOUT_FRAGMENTVISITSTREAKSPROMPT = 88;
    private static final int LAYOUT_FRAGMENTZEROSTATECOURSES = 89;
    private static final int LAYOUT_GENERICEMPTYSTATE = 90;
    private static final int LAYOUT_GENERICERRORSTATE = 91;
    private static final int LAYOUT_GENERICPILL = 92;
    private static final int LAYOUT_LAYOUTDETAILEDSTORAGE = 93;
    private static final int LAYOUT_LAYOUTDUEDATEEDITOPTIONITEM = 94;
    private static final int LAYOUT_LAYOUTOVERUNDERSETTINGTEXTVIEW = 95;
    private static final int LAYOUT_LECTUREEXTRASLISTFRAGMENT = 96;
    private static final int LAYOUT_MEDIACONTROLLER = 97;
    private static final int LAYOUT_MINIPLAYERLAYOUT = 98;
    private static final int LAYOUT_SUCCESSSUBSBOTTOMSHEET = 99;
    /**
     * Last index of batch 1, since (100 - 1) / 50 = 1. this_course_includes_content_view is
     * therefore the final case of the second inline switch, and any layout numbered 101 or above
     * is built by a static helper instead.
     */
    private static final int LAYOUT_THISCOURSEINCLUDESCONTENTVIEW = 100;
    /**
     * (101 - 1) / 50 = 2, so this is the first index handled outside getDataBinder, in
     * createBindingBatchTwo, which covers 101 through 150.
     */
    private static final int LAYOUT_ULASTARTCHATSECTION = 101;
    private static final int LAYOUT_VIEWCLPBUYNOW = 102;
    private static final int LAYOUT_VIEWCLPBUYNOWFOOTER = 103;
    private static final int LAYOUT_VIEWCLPCONTAINER = 104;
    private static final int LAYOUT_VIEWCLPCOURSEINCLUDES = 105;
    private static final int LAYOUT_VIEWCLPHEADER = 106;
    private static final int LAYOUT_VIEWCLPHEADERPERSONALPLANUPSELL = 107;
    private static final int LAYOUT_VIEWCREATEOREDITNOTE = 108;
    private static final int LAYOUT_VIEWHOLDERABOUTCOURSEINSTRUCTOR = 109;
    private static final int LAYOUT_VIEWHOLDERASSESSMENTCARD = 110;
    private static final int LAYOUT_VIEWHOLDERASSESSMENTSEXPLORECARD = 111;
    private static final int LAYOUT_VIEWHOLDERASSESSMENTSUNIT = 112;
    private static final int LAYOUT_VIEWHOLDERBADGECOURSEINPROGRESS = 113;
    private static final int LAYOUT_VIEWHOLDERBADGEDETAILS = 114;
    private static final int LAYOUT_VIEWHOLDERBADGEDUEDATETRACKER = 115;
    private static final int LAYOUT_VIEWHOLDERBADGERELATEDPATH = 116;
    private static final int LAYOUT_VIEWHOLDERBADGERELATEDPATHINPROGRESS = 117;
    private static final int LAYOUT_VIEWHOLDERBADGESCREENHEADER = 118;
    private static final int LAYOUT_VIEWHOLDERBADGESHOWMORE = 119;
    private static final int LAYOUT_VIEWHOLDERBADGETAG = 120;
    private static final int LAYOUT_VIEWHOLDERCATEGORY = 121;
    private static final int LAYOUT_VIEWHOLDERCERTPREPEMPTY = 122;
    private static final int LAYOUT_VIEWHOLDERCERTIFICATEPREPARATIONHEADER = 123;
    private static final int LAYOUT_VIEWHOLDERCERTIFICATEROW = 124;
    private static final int LAYOUT_VIEWHOLDERCERTIFICATIONBROWSE = 125;
    private static final int LAYOUT_VIEWHOLDERCERTIFICATIONMYLEARNING = 126;
    private static final int LAYOUT_VIEWHOLDERCERTSMYLEARNINGEMPTY = 127;
    private static final int LAYOUT_VIEWHOLDERCLPREVIEW = 128;
    private static final int LAYOUT_VIEWHOLDERCLPREVIEWHEADER = 129;
    private static final int LAYOUT_VIEWHOLDERCLPREVIEWRESPONSE = 130;
    private static final int LAYOUT_VIEWHOLDERCOLLECTIONITEM = 131;
    private static final int LAYOUT_VIEWHOLDERCOURSERESOURCE = 132;
    private static final int LAYOUT_VIEWHOLDERCURATEDEDITPROFESSION = 133;
    private static final int LAYOUT_VIEWHOLDERCURRICULUMCHAPTER = 134;
    private static final int LAYOUT_VIEWHOLDERCURRICULUMLECTURE = 135;
    private static final int LAYOUT_VIEWHOLDERCURRICULUMLOADING = 136;
    private static final int LAYOUT_VIEWHOLDERDISCOVERFILTERCATEGORY = 137;
    private static final int LAYOUT_VIEWHOLDERDISCOVERFILTEROPTION = 138;
    private static final int LAYOUT_VIEWHOLDERDISCOVERPILL = 139;
    private static final int LAYOUT_VIEWHOLDERDISCOVERSORTOPTION = 140;
    private static final int LAYOUT_VIEWHOLDERDISCUSSIONLISTROW = 141;
    private static final int LAYOUT_VIEWHOLDERDIVIDER = 142;
    /**
     * One index, two binding classes. layoutIds holds a single entry for this layout, and
     * createBindingBatchTwo chooses between the layout-sw720dp binding and the default binding by
     * the view's tag. Both tags must also be present in InnerLayoutIdLookup for getLayoutId to
     * resolve either one.
     */
    private static final int LAYOUT_VIEWHOLDERFEATUREDBANNERVIEW = 143;
    private static final int LAYOUT_VIEWHOLDERFEATUREDCAREERGOALENTRY = 144;
    private static final int LAYOUT_VIEWHOLDERFEATUREDCAROUSELTITLE = 145;
    private static final int LAYOUT_VIEWHOLDERFEATUREDCATEGORIESTITLE = 146;
    private static final int LAYOUT_VIEWHOLDERFEATUREDCERTIFICATES = 147;
    private static final int LAYOUT_VIEWHOLDERFEATUREDCOURSECARDNEW = 148;
    private static final int LAYOUT_VIEWHOLDERFEATUREDDISCOVERYAIASSISTANT = 149;
    /**
     * Last index of batch 2, since (150 - 1) / 50 = 2. view_holder_featured_header_occupation_data
     * is the final case of createBindingBatchTwo, and the next index, 151, computes as batch 3.
     */
    private static final int LAYOUT_VIEWHOLDERFEATUREDHEADEROCCUPATIONDATA = 150;
    /**
     * First index of batch 3, since (151 - 1) / 50 = 3. It is handled by createBindingBatchThree,
     * which runs up to 190 and so holds 40 cases rather than 50.
     */
    private static final int LAYOUT_VIEWHOLDERFEATUREDMYCOURSECARD = 151;
    private static final int LAYOUT_VIEWHOLDERFEATUREDSEEALL = 152;
    private static final int LAYOUT_VIEWHOLDERFEATUREDSTUDYSESSION = 153;
    private static final int LAYOUT_VIEWHOLDERFEATUREDVISITSTREAKS = 154;
    private static final int LAYOUT_VIEWHOLDERFREERESOURCECENTER = 155;
    private static final int LAYOUT_VIEWHOLDERHEADERLARGE = 156;
    private static final int LAYOUT_VIEWHOLDERHEADERMEDIUM = 157;
    private static final int LAYOUT_VIEWHOLDERHEADERMEDIUMBOLD = 158;
    private static final int LAYOUT_VIEWHOLDERHEADERSEARCH = 159;
    private static final int LAYOUT_VIEWHOLDERHEADERSMALL = 160;
    private static final int LAYOUT_VIEWHOLDERHTML = 161;
    private static final int LAYOUT_VIEWHOLDERLECTUREEXTRASROW = 162;
    private static final int LAYOUT_VIEWHOLDERMYCOURSE = 163;
    private static final int LAYOUT_VIEWHOLDERMYCOURSESEMPTY = 164;
    private static final int LAYOUT_VIEWHOLDERMYLISTSCOLLECTION = 165;
    private static final int LAYOUT_VIEWHOLDERMYLISTSHEADER = 166;
    private static final int LAYOUT_VIEWHOLDERNOTEITEM = 167;
    private static final int LAYOUT_VIEWHOLDERPOSTENROLLMENTNOWENROLLEDIN = 168;
    private static final int LAYOUT_VIEWHOLDERRELATEDSEARCHCONTAINER = 169;
    private static final int LAYOUT_VIEWHOLDERREVIEWRESPONSEPILL = 170;
    private static final int LAYOUT_VIEWHOLDERSEARCHCATEGORYROW = 171;
    private static final int LAYOUT_VIEWHOLDERSEARCHRESULTCOURSENEW = 172;
    private static final int LAYOUT_VIEWHOLDERSEARCHSUGGESTION = 173;
    private static final int LAYOUT_VIEWHOLDERSEEALLCERTIFCATIONS = 174;
    private static final int LAYOUT_VIEWHOLDERSEEALLSMALL = 175;
    private static final int LAYOUT_VIEWHOLDERSHADOWBOTTOM = 176;
    private static final int LAYOUT_VIEWHOLDERSMARTBAR = 177;
    private static final int LAYOUT_VIEWHOLDERSPACEFOROFFLINENOTIFICATIONBARVIEW = 178;
    private static final int LAYOUT_VIEWHOLDERSUBHEADERSMALL = 179;
    private static final int LAYOUT_VIEWHOLDERSUBSUPSELL = 180;
    private static final int LAYOUT_VIEWHOLDERSURVEYCARD = 181;
    private static final int LAYOUT_VIEWHOLDERTOPSEARCHCONTAINER = 182;
    private static final int LAYOUT_VIEWHOLDERTOPICHEADERDESCRIPTION = 183;
    /**
     * Another single index with two variant bindings, here layout and layout-sw600dp.
     * createBindingBatchThree tests the plain tag first and the sw600dp tag second, and both tags
     * map to the same R.layout id in InnerLayoutIdLookup.
     */
    private static final int LAYOUT_VIEWHOLDERUFBPROMO = 184;
    private static final int LAYOUT_VIEWHOLDERVIEWBADGEDETAILS = 185;
    private static final int LAYOUT_VIEWHOLDERWEBVIEW = 186;
    private static final int LAYOUT_VIEWPDF = 187;
    private static final int LAYOUT_VIEWTRYFREECOURSESORENROLLPAIDCOURSES = 188;
    private static final int LAYOUT_WHATYOUWILLLEARNCONTENTVIEW = 189;
    /**
     * Highest index in use: (190 - 1) / 50 = 3. Indices 191 to 200 would still fall in batch 3.
     * Index 201 gives (201 - 1) / 50 = 4, and getDataBinder answers null for it because it handles
     * no batch above 3.
     */
    private static final int LAYOUT_WHATYOUWILLLEARNITEM = 190;
    /**
     * Keyed by R.layout id, with the local index as the value. Its initial capacity of 190 equals
     * the number of puts in the static block. The table is filled once during class
     * initialization, before any static or instance method of this class can read it. Being public
     * and static, it is the one table shared by every instance and any outside reader.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(190);

    static {
        // Each put ties an R.layout id to the index the switches use. The order of the puts does
        // not affect lookups, because SparseIntArray keeps its keys sorted and searches them. What
        // matters is that every layout with a case appears here exactly once and that no two
        // R.layout ids receive the same index.
        layoutIds.put(R.layout.activity_clp, LAYOUT_ACTIVITYCLP);
        layoutIds.put(R.layout.activity_clp_curriculum, LAYOUT_ACTIVITYCLPCURRICULUM);
        layoutIds.put(R.layout.activity_container_with_toolbar, LAYOUT_ACTIVITYCONTAINERWITHTOOLBAR);
        layoutIds.put(R.layout.activity_course_taking, LAYOUT_ACTIVITYCOURSETAKING);
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.activity_secondary_course_taking, LAYOUT_ACTIVITYSECONDARYCOURSETAKING);
        layoutIds.put(R.layout.badge_icon_tab_view, LAYOUT_BADGEICONTABVIEW);
        layoutIds.put(R.layout.badge_info_bottomsheet, LAYOUT_BADGEINFOBOTTOMSHEET);
        layoutIds.put(R.layout.cert_prep_clp_view, LAYOUT_CERTPREPCLPVIEW);
        layoutIds.put(R.layout.cert_prep_ctx_view, LAYOUT_CERTPREPCTXVIEW);
        layoutIds.put(R.layout.certs_tab_layout, LAYOUT_CERTSTABLAYOUT);
        layoutIds.put(R.layout.clp_about_instructor_fragment, LAYOUT_CLPABOUTINSTRUCTORFRAGMENT);
        layoutIds.put(R.layout.clp_also_viewed_card_content, LAYOUT_CLPALSOVIEWEDCARDCONTENT);
        layoutIds.put(R.layout.clp_also_viewed_item_view, LAYOUT_CLPALSOVIEWEDITEMVIEW);
        layoutIds.put(R.layout.clp_curriculum_row_view, LAYOUT_CLPCURRICULUMROWVIEW);
        layoutIds.put(R.layout.clp_curriculum_view, LAYOUT_CLPCURRICULUMVIEW);
        layoutIds.put(R.layout.clp_instructor_card_container, LAYOUT_CLPINSTRUCTORCARDCONTAINER);
        layoutIds.put(R.layout.clp_instructor_card_content, LAYOUT_CLPINSTRUCTORCARDCONTENT);
        layoutIds.put(R.layout.clp_instructor_card_item, LAYOUT_CLPINSTRUCTORCARDITEM);
        layoutIds.put(R.layout.clp_instructor_card_stats, LAYOUT_CLPINSTRUCTORCARDSTATS);
        layoutIds.put(R.layout.clp_instructor_share_item, LAYOUT_CLPINSTRUCTORSHAREITEM);
        layoutIds.put(R.layout.clp_student_feedback, LAYOUT_CLPSTUDENTFEEDBACK);
        layoutIds.put(R.layout.clp_student_feedback_card, LAYOUT_CLPSTUDENTFEEDBACKCARD);
        layoutIds.put(R.layout.clp_student_feedback_card_content, LAYOUT_CLPSTUDENTFEEDBACKCARDCONTENT);
        layoutIds.put(R.layout.clp_student_feedback_item, LAYOUT_CLPSTUDENTFEEDBACKITEM);
        layoutIds.put(R.layout.clp_student_feedback_rating_chart, LAYOUT_CLPSTUDENTFEEDBACKRATINGCHART);
        layoutIds.put(R.layout.clp_student_feedback_rating_summary, LAYOUT_CLPSTUDENTFEEDBACKRATINGSUMMARY);
        layoutIds.put(R.layout.clp_student_feedback_response, LAYOUT_CLPSTUDENTFEEDBACKRESPONSE);
        layoutIds.put(R.layout.clp_student_feedback_reviews, LAYOUT_CLPSTUDENTFEEDBACKREVIEWS);
        layoutIds.put(R.layout.compose_view_wrapper, LAYOUT_COMPOSEVIEWWRAPPER);
        layoutIds.put(R.layout.course_price_state, LAYOUT_COURSEPRICESTATE);
        layoutIds.put(R.layout.course_price_state_clp, LAYOUT_COURSEPRICESTATECLP);
        layoutIds.put(R.layout.course_price_state_featured_carousel, LAYOUT_COURSEPRICESTATEFEATUREDCAROUSEL);
        layoutIds.put(R.layout.curriculum_clp_card_content_view, LAYOUT_CURRICULUMCLPCARDCONTENTVIEW);
        layoutIds.put(R.layout.description_clp_details_view, LAYOUT_DESCRIPTIONCLPDETAILSVIEW);
        layoutIds.put(R.layout.dialog_certificate_language, LAYOUT_DIALOGCERTIFICATELANGUAGE);
        layoutIds.put(R.layout.dialog_experiments, LAYOUT_DIALOGEXPERIMENTS);
        layoutIds.put(R.layout.due_date_edit_bottomsheet, LAYOUT_DUEDATEEDITBOTTOMSHEET);
        layoutIds.put(R.layout.edit_text_input, LAYOUT_EDITTEXTINPUT);
        layoutIds.put(R.layout.fragment_about_course, LAYOUT_FRAGMENTABOUTCOURSE);
        layoutIds.put(R.layout.fragment_about_lecture, LAYOUT_FRAGMENTABOUTLECTURE);
        layoutIds.put(R.layout.fragment_about_udemy, LAYOUT_FRAGMENTABOUTUDEMY);
        layoutIds.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
        layoutIds.put(R.layout.fragment_all_categories, LAYOUT_FRAGMENTALLCATEGORIES);
        layoutIds.put(R.layout.fragment_article, LAYOUT_FRAGMENTARTICLE);
        layoutIds.put(R.layout.fragment_audio_lecture, LAYOUT_FRAGMENTAUDIOLECTURE);
        layoutIds.put(R.layout.fragment_badge_courses, LAYOUT_FRAGMENTBADGECOURSES);
        layoutIds.put(R.layout.fragment_badge_courses_in_progress, LAYOUT_FRAGMENTBADGECOURSESINPROGRESS);
        layoutIds.put(R.layout.fragment_badge_screen, LAYOUT_FRAGMENTBADGESCREEN);
        layoutIds.put(R.layout.fragment_certificate, LAYOUT_FRAGMENTCERTIFICATE);
        layoutIds.put(R.layout.fragment_certificate_image_full_screen, LAYOUT_FRAGMENTCERTIFICATEIMAGEFULLSCREEN);
        layoutIds.put(R.layout.fragment_certificate_preparation, LAYOUT_FRAGMENTCERTIFICATEPREPARATION);
        layoutIds.put(R.layout.fragment_certification_badge_classes, LAYOUT_FRAGMENTCERTIFICATIONBADGECLASSES);
        layoutIds.put(R.layout.fragment_clp_reviews, LAYOUT_FRAGMENTCLPREVIEWS);
        layoutIds.put(R.layout.fragment_compose_view, LAYOUT_FRAGMENTCOMPOSEVIEW);
        layoutIds.put(R.layout.fragment_course_collection_creation, LAYOUT_FRAGMENTCOURSECOLLECTIONCREATION);
        layoutIds.put(R.layout.fragment_course_collection_management, LAYOUT_FRAGMENTCOURSECOLLECTIONMANAGEMENT);
        layoutIds.put(R.layout.fragment_course_completed, LAYOUT_FRAGMENTCOURSECOMPLETED);
        layoutIds.put(R.layout.fragment_course_info, LAYOUT_FRAGMENTCOURSEINFO);
        layoutIds.put(R.layout.fragment_course_resources, LAYOUT_FRAGMENTCOURSERESOURCES);
        layoutIds.put(R.layout.fragment_curriculum, LAYOUT_FRAGMENTCURRICULUM);
        layoutIds.put(R.layout.fragment_discover_filter, LAYOUT_FRAGMENTDISCOVERFILTER);
        layoutIds.put(R.layout.fragment_discover_filter_dialog, LAYOUT_FRAGMENTDISCOVERFILTERDIALOG);
        layoutIds.put(R.layout.fragment_download_options, LAYOUT_FRAGMENTDOWNLOADOPTIONS);
        layoutIds.put(R.layout.fragment_ebook, LAYOUT_FRAGMENTEBOOK);
        layoutIds.put(R.layout.fragment_error_state, LAYOUT_FRAGMENTERRORSTATE);
        layoutIds.put(R.layout.fragment_featured, LAYOUT_FRAGMENTFEATURED);
        layoutIds.put(R.layout.fragment_frequency, LAYOUT_FRAGMENTFREQUENCY);
        layoutIds.put(R.layout.fragment_get_started, LAYOUT_FRAGMENTGETSTARTED);
        layoutIds.put(R.layout.fragment_language_preference, LAYOUT_FRAGMENTLANGUAGEPREFERENCE);
        layoutIds.put(R.layout.fragment_learning_reminders, LAYOUT_FRAGMENTLEARNINGREMINDERS);
        layoutIds.put(R.layout.fragment_lecture_container, LAYOUT_FRAGMENTLECTURECONTAINER);
        layoutIds.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
        layoutIds.put(R.layout.fragment_my_courses, LAYOUT_FRAGMENTMYCOURSES);
        layoutIds.put(R.layout.fragment_non_video, LAYOUT_FRAGMENTNONVIDEO);
        layoutIds.put(R.layout.fragment_notes, LAYOUT_FRAGMENTNOTES);
        layoutIds.put(R.layout.fragment_playback_options, LAYOUT_FRAGMENTPLAYBACKOPTIONS);
        layoutIds.put(R.layout.fragment_post_enrollment, LAYOUT_FRAGMENTPOSTENROLLMENT);
        layoutIds.put(R.layout.fragment_quiz, LAYOUT_FRAGMENTQUIZ);
        layoutIds.put(R.layout.fragment_ready_for_exam, LAYOUT_FRAGMENTREADYFOREXAM);
        layoutIds.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        layoutIds.put(R.layout.fragment_search_results, LAYOUT_FRAGMENTSEARCHRESULTS);
        layoutIds.put(R.layout.fragment_search_results_container, LAYOUT_FRAGMENTSEARCHRESULTSCONTAINER);
        layoutIds.put(R.layout.fragment_subscriptions_prompt, LAYOUT_FRAGMENTSUBSCRIPTIONSPROMPT);
        layoutIds.put(R.layout.fragment_video_download_quality, LAYOUT_FRAGMENTVIDEODOWNLOADQUALITY);
        layoutIds.put(R.layout.fragment_video_lecture, LAYOUT_FRAGMENTVIDEOLECTURE);
        layoutIds.put(R.layout.fragment_video_mashup_lecture, LAYOUT_FRAGMENTVIDEOMASHUPLECTURE);
        layoutIds.put(R.layout.fragment_visit_streaks_prompt, LAYOUT_FRAGMENTVISITSTREAKSPROMPT);
        layoutIds.put(R.layout.fragment_zero_state_courses, LAYOUT_FRAGMENTZEROSTATECOURSES);
        layoutIds.put(R.layout.generic_empty_state, LAYOUT_GENERICEMPTYSTATE);
        layoutIds.put(R.layout.generic_error_state, LAYOUT_GENERICERRORSTATE);
        layoutIds.put(R.layout.generic_pill, LAYOUT_GENERICPILL);
        layoutIds.put(R.layout.layout_detailed_storage, LAYOUT_LAYOUTDETAILEDSTORAGE);
        layoutIds.put(R.layout.layout_due_date_edit_option_item, LAYOUT_LAYOUTDUEDATEEDITOPTIONITEM);
        layoutIds.put(R.layout.layout_over_under_setting_textview, LAYOUT_LAYOUTOVERUNDERSETTINGTEXTVIEW);
        layoutIds.put(R.layout.lecture_extras_list_fragment, LAYOUT_LECTUREEXTRASLISTFRAGMENT);
        layoutIds.put(R.layout.media_controller, LAYOUT_MEDIACONTROLLER);
        layoutIds.put(R.layout.mini_player_layout, LAYOUT_MINIPLAYERLAYOUT);
        layoutIds.put(R.layout.success_subs_bottomsheet, LAYOUT_SUCCESSSUBSBOTTOMSHEET);
        layoutIds.put(R.layout.this_course_includes_content_view, LAYOUT_THISCOURSEINCLUDESCONTENTVIEW);
        layoutIds.put(R.layout.ula_start_chat_section, LAYOUT_ULASTARTCHATSECTION);
        layoutIds.put(R.layout.view_clp_buy_now, LAYOUT_VIEWCLPBUYNOW);
        layoutIds.put(R.layout.view_clp_buy_now_footer, LAYOUT_VIEWCLPBUYNOWFOOTER);
        layoutIds.put(R.layout.view_clp_container, LAYOUT_VIEWCLPCONTAINER);
        layoutIds.put(R.layout.view_clp_course_includes, LAYOUT_VIEWCLPCOURSEINCLUDES);
        layoutIds.put(R.layout.view_clp_header, LAYOUT_VIEWCLPHEADER);
        layoutIds.put(R.layout.view_clp_header_personal_plan_upsell, LAYOUT_VIEWCLPHEADERPERSONALPLANUPSELL);
        layoutIds.put(R.layout.view_create_or_edit_note, LAYOUT_VIEWCREATEOREDITNOTE);
        layoutIds.put(R.layout.view_holder_about_course_instructor, LAYOUT_VIEWHOLDERABOUTCOURSEINSTRUCTOR);
        layoutIds.put(R.layout.view_holder_assessment_card, LAYOUT_VIEWHOLDERASSESSMENTCARD);
        layoutIds.put(R.layout.view_holder_assessments_explore_card, LAYOUT_VIEWHOLDERASSESSMENTSEXPLORECARD);
        layoutIds.put(R.layout.view_holder_assessments_unit, LAYOUT_VIEWHOLDERASSESSMENTSUNIT);
        layoutIds.put(R.layout.view_holder_badge_course_in_progress, LAYOUT_VIEWHOLDERBADGECOURSEINPROGRESS);
        layoutIds.put(R.layout.view_holder_badge_details, LAYOUT_VIEWHOLDERBADGEDETAILS);
        layoutIds.put(R.layout.view_holder_badge_due_date_tracker, LAYOUT_VIEWHOLDERBADGEDUEDATETRACKER);
        layoutIds.put(R.layout.view_holder_badge_related_path, LAYOUT_VIEWHOLDERBADGERELATEDPATH);
        layoutIds.put(R.layout.view_holder_badge_related_path_in_progress, LAYOUT_VIEWHOLDERBADGERELATEDPATHINPROGRESS);
        layoutIds.put(R.layout.view_holder_badge_screen_header, LAYOUT_VIEWHOLDERBADGESCREENHEADER);
        layoutIds.put(R.layout.view_holder_badge_show_more, LAYOUT_VIEWHOLDERBADGESHOWMORE);
        layoutIds.put(R.layout.view_holder_badge_tag, LAYOUT_VIEWHOLDERBADGETAG);
        layoutIds.put(R.layout.view_holder_category, LAYOUT_VIEWHOLDERCATEGORY);
        layoutIds.put(R.layout.view_holder_cert_prep_empty, LAYOUT_VIEWHOLDERCERTPREPEMPTY);
        layoutIds.put(R.layout.view_holder_certificate_preparation_header, LAYOUT_VIEWHOLDERCERTIFICATEPREPARATIONHEADER);
        layoutIds.put(R.layout.view_holder_certificate_row, LAYOUT_VIEWHOLDERCERTIFICATEROW);
        layoutIds.put(R.layout.view_holder_certification_browse, LAYOUT_VIEWHOLDERCERTIFICATIONBROWSE);
        layoutIds.put(R.layout.view_holder_certification_my_learning, LAYOUT_VIEWHOLDERCERTIFICATIONMYLEARNING);
        layoutIds.put(R.layout.view_holder_certs_my_learning_empty, LAYOUT_VIEWHOLDERCERTSMYLEARNINGEMPTY);
        layoutIds.put(R.layout.view_holder_clp_review, LAYOUT_VIEWHOLDERCLPREVIEW);
        layoutIds.put(R.layout.view_holder_clp_review_header, LAYOUT_VIEWHOLDERCLPREVIEWHEADER);
        layoutIds.put(R.layout.view_holder_clp_review_response, LAYOUT_VIEWHOLDERCLPREVIEWRESPONSE);
        layoutIds.put(R.layout.view_holder_collection_item, LAYOUT_VIEWHOLDERCOLLECTIONITEM);
        layoutIds.put(R.layout.view_holder_course_resource, LAYOUT_VIEWHOLDERCOURSERESOURCE);
        layoutIds.put(R.layout.view_holder_curated_edit_profession, LAYOUT_VIEWHOLDERCURATEDEDITPROFESSION);
        layoutIds.put(R.layout.view_holder_curriculum_chapter, LAYOUT_VIEWHOLDERCURRICULUMCHAPTER);
        layoutIds.put(R.layout.view_holder_curriculum_lecture, LAYOUT_VIEWHOLDERCURRICULUMLECTURE);
        layoutIds.put(R.layout.view_holder_curriculum_loading, LAYOUT_VIEWHOLDERCURRICULUMLOADING);
        layoutIds.put(R.layout.view_holder_discover_filter_category, LAYOUT_VIEWHOLDERDISCOVERFILTERCATEGORY);
        layoutIds.put(R.layout.view_holder_discover_filter_option, LAYOUT_VIEWHOLDERDISCOVERFILTEROPTION);
        layoutIds.put(R.layout.view_holder_discover_pill, LAYOUT_VIEWHOLDERDISCOVERPILL);
        layoutIds.put(R.layout.view_holder_discover_sort_option, LAYOUT_VIEWHOLDERDISCOVERSORTOPTION);
        layoutIds.put(R.layout.view_holder_discussion_list_row, LAYOUT_VIEWHOLDERDISCUSSIONLISTROW);
        layoutIds.put(R.layout.view_holder_divider, LAYOUT_VIEWHOLDERDIVIDER);
        // Only one key for the featured banner, though two binding classes can be built for it.
        // The layout-sw720dp and default variants share this R.layout id, and the choice between
        // them is made later from the tag, not from this table.
        layoutIds.put(R.layout.view_holder_featured_banner_view, LAYOUT_VIEWHOLDERFEATUREDBANNERVIEW);
        layoutIds.put(R.layout.view_holder_featured_career_goal_entry, LAYOUT_VIEWHOLDERFEATUREDCAREERGOALENTRY);
        layoutIds.put(R.layout.view_holder_featured_carousel_title, LAYOUT_VIEWHOLDERFEATUREDCAROUSELTITLE);
        layoutIds.put(R.layout.view_holder_featured_categories_title, LAYOUT_VIEWHOLDERFEATUREDCATEGORIESTITLE);
        layoutIds.put(R.layout.view_holder_featured_certificates, LAYOUT_VIEWHOLDERFEATUREDCERTIFICATES);
        layoutIds.put(R.layout.view_holder_featured_course_card_new, LAYOUT_VIEWHOLDERFEATUREDCOURSECARDNEW);
        layoutIds.put(R.layout.view_holder_featured_discovery_ai_assistant, LAYOUT_VIEWHOLDERFEATUREDDISCOVERYAIASSISTANT);
        layoutIds.put(R.layout.view_holder_featured_header_occupation_data, LAYOUT_VIEWHOLDERFEATUREDHEADEROCCUPATIONDATA);
        layoutIds.put(R.layout.view_holder_featured_my_course_card, LAYOUT_VIEWHOLDERFEATUREDMYCOURSECARD);
        layoutIds.put(R.layout.view_holder_featured_see_all, LAYOUT_VIEWHOLDERFEATUREDSEEALL);
        layoutIds.put(R.layout.view_holder_featured_study_session, LAYOUT_VIEWHOLDERFEATUREDSTUDYSESSION);
        layoutIds.put(R.layout.view_holder_featured_visit_streaks, LAYOUT_VIEWHOLDERFEATUREDVISITSTREAKS);
        layoutIds.put(R.layout.view_holder_free_resource_center, LAYOUT_VIEWHOLDERFREERESOURCECENTER);
        layoutIds.put(R.layout.view_holder_header_large, LAYOUT_VIEWHOLDERHEADERLARGE);
        layoutIds.put(R.layout.view_holder_header_medium, LAYOUT_VIEWHOLDERHEADERMEDIUM);
        layoutIds.put(R.layout.view_holder_header_medium_bold, LAYOUT_VIEWHOLDERHEADERMEDIUMBOLD);
        layoutIds.put(R.layout.view_holder_header_search, LAYOUT_VIEWHOLDERHEADERSEARCH);
        layoutIds.put(R.layout.view_holder_header_small, LAYOUT_VIEWHOLDERHEADERSMALL);
        layoutIds.put(R.layout.view_holder_html, LAYOUT_VIEWHOLDERHTML);
        layoutIds.put(R.layout.view_holder_lecture_extras_row, LAYOUT_VIEWHOLDERLECTUREEXTRASROW);
        layoutIds.put(R.layout.view_holder_my_course, LAYOUT_VIEWHOLDERMYCOURSE);
        layoutIds.put(R.layout.view_holder_my_courses_empty, LAYOUT_VIEWHOLDERMYCOURSESEMPTY);
        layoutIds.put(R.layout.view_holder_my_lists_collection, LAYOUT_VIEWHOLDERMYLISTSCOLLECTION);
        layoutIds.put(R.layout.view_holder_my_lists_header, LAYOUT_VIEWHOLDERMYLISTSHEADER);
        layoutIds.put(R.layout.view_holder_note_item, LAYOUT_VIEWHOLDERNOTEITEM);
        layoutIds.put(R.layout.view_holder_post_enrollment_now_enrolled_in, LAYOUT_VIEWHOLDERPOSTENROLLMENTNOWENROLLEDIN);
        layoutIds.put(R.layout.view_holder_related_search_container, LAYOUT_VIEWHOLDERRELATEDSEARCHCONTAINER);
        layoutIds.put(R.layout.view_holder_review_response_pill, LAYOUT_VIEWHOLDERREVIEWRESPONSEPILL);
        layoutIds.put(R.layout.view_holder_search_category_row, LAYOUT_VIEWHOLDERSEARCHCATEGORYROW);
        layoutIds.put(R.layout.view_holder_search_result_course_new, LAYOUT_VIEWHOLDERSEARCHRESULTCOURSENEW);
        layoutIds.put(R.layout.view_holder_search_suggestion, LAYOUT_VIEWHOLDERSEARCHSUGGESTION);
        layoutIds.put(R.layout.view_holder_see_all_certifcations, LAYOUT_VIEWHOLDERSEEALLCERTIFCATIONS);
        layoutIds.put(R.layout.view_holder_see_all_small, LAYOUT_VIEWHOLDERSEEALLSMALL);
        layoutIds.put(R.layout.view_holder_shadow_bottom, LAYOUT_VIEWHOLDERSHADOWBOTTOM);
        layoutIds.put(R.layout.view_holder_smart_bar, LAYOUT_VIEWHOLDERSMARTBAR);
        layoutIds.put(R.layout.view_holder_space_for_offline_notification_bar_view, LAYOUT_VIEWHOLDERSPACEFOROFFLINENOTIFICATIONBARVIEW);
        layoutIds.put(R.layout.view_holder_sub_header_small, LAYOUT_VIEWHOLDERSUBHEADERSMALL);
        layoutIds.put(R.layout.view_holder_subs_upsell, LAYOUT_VIEWHOLDERSUBSUPSELL);
        layoutIds.put(R.layout.view_holder_survey_card, LAYOUT_VIEWHOLDERSURVEYCARD);
        layoutIds.put(R.layout.view_holder_top_search_container, LAYOUT_VIEWHOLDERTOPSEARCHCONTAINER);
        layoutIds.put(R.layout.view_holder_topic_header_description, LAYOUT_VIEWHOLDERTOPICHEADERDESCRIPTION);
        // As with the banner above, the layout-sw600dp variant of ufb promo has no key of its own
        // here. Both variants reach index 184 through this single entry, and
        // createBindingBatchThree tells them apart by tag.
        layoutIds.put(R.layout.view_holder_ufb_promo, LAYOUT_VIEWHOLDERUFBPROMO);
        layoutIds.put(R.layout.view_holder_view_badge_details, LAYOUT_VIEWHOLDERVIEWBADGEDETAILS);
        layoutIds.put(R.layout.view_holder_web_view, LAYOUT_VIEWHOLDERWEBVIEW);
        layoutIds.put(R.layout.view_pdf, LAYOUT_VIEWPDF);
        layoutIds.put(R.layout.view_try_free_courses_or_enroll_paid_courses, LAYOUT_VIEWTRYFREECOURSESORENROLLPAIDCOURSES);
        layoutIds.put(R.layout.what_you_will_learn_content_view, LAYOUT_WHATYOUWILLLEARNCONTENTVIEW);
        // Final entry, bringing the count to 190, the capacity given to layoutIds. Any layout
        // added later needs its own put here; otherwise SparseIntArray.get returns 0 for it and
        // getDataBinder reports it as not owned.
        layoutIds.put(R.layout.what_you_will_learn_item, LAYOUT_WHATYOUWILLLEARNITEM);
    }

    /**
     * Builds bindings for local indices 101 to 150. getDataBinder calls it only when
     * (localizedLayoutId - 1) / 50 equals 2, after rejecting layouts not in layoutIds and views
     * without a tag, and it passes the tag it already read. Each case returns a new binding when
     * the tag matches and throws IllegalArgumentException when it does not. Because the method is
     * public and static it can also be called directly; a null tag then fails every equals test
     * and ends in the exception, with "null" in the message.
     */
    public static ViewDataBinding createBindingBatchTwo(DataBindingComponent dataBindingComponent, View view, int localizedLayoutId, Object tag) {
        // The switch is on the local index from layoutIds, not on the R.layout id, so a direct
        // caller must first translate the id through layoutIds, as getDataBinder does. An index
        // outside 101 to 150 matches no case here.
        switch (localizedLayoutId) {
            // ula_start_chat_section is index 101, the first of this batch. Its tag must be
            // exactly layout/ula_start_chat_section_0; the comparison is case-sensitive and
            // nothing is trimmed.
            case LAYOUT_ULASTARTCHATSECTION:
                // equals is called on the string literal, not on tag. A tag that is not a String,
                // or is null, therefore just compares false and falls through to the throw instead
                // of causing a ClassCastException or NullPointerException.
                if ("layout/ula_start_chat_section_0".equals(tag)) {
                    return new UlaStartChatSectionBindingImpl(dataBindingComponent, view);
                }
                // A layout owned by this mapper whose view carries the wrong tag is an error, not
                // a miss: the call ends here with IllegalArgumentException rather than returning
                // null. String concatenation turns any tag object into text for the message
                // through its toString.
                throw new IllegalArgumentException("The tag for ula_start_chat_section is invalid. Received: " + tag);
            // view_clp_buy_now is index 102, and (102 - 1) / 50 = 2, which is why its case lives
            // in this helper and not in the inline switches of getDataBinder.
            case LAYOUT_VIEWCLPBUYNOW:
                if ("layout/view_clp_buy_now_0".equals(tag)) {
                    return new ViewClpBuyNowBindingImpl(dataBindingComponent, view);
                }
                // Every case body ends in return or throw, so no case falls through into the next.
                // A case written without its closing throw would let a mismatched tag run on into
                // the following case's tag check and could build the wrong binding.
                throw new IllegalArgumentException("The tag for view_clp_buy_now is invalid. Received: " + tag);
            case LAYOUT_VIEWCLPBUYNOWFOOTER:
                if ("layout/view_clp_buy_now_footer_0".equals(tag)) {
                    return new ViewClpBuyNowFooterBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_clp_buy_now_footer is invalid. Received: " + tag);
            case LAYOUT_VIEWCLPCONTAINER:
                if ("layout/view_clp_container_0".equals(tag)) {
                    return new ViewClpContainerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_clp_container is invalid. Received: " + tag);
            case LAYOUT_VIEWCLPCOURSEINCLUDES:
                if ("layout/view_clp_course_includes_0".equals(tag)) {
                    return new ViewClpCourseIncludesBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_clp_course_includes is invalid. Received: " + tag);
            case LAYOUT_VIEWCLPHEADER:
                if ("layout/view_clp_header_0".equals(tag)) {
                    return new ViewClpHeaderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_clp_header is invalid. Received: " + tag);
            case LAYOUT_VIEWCLPHEADERPERSONALPLANUPSELL:
                if ("layout/view_clp_header_personal_plan_upsell_0".equals(tag)) {
                    return new ViewClpHeaderPersonalPlanUpsellBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_clp_header_personal_plan_upsell is invalid. Received: " + tag);
            case LAYOUT_VIEWCREATEOREDITNOTE:
                if ("layout/view_create_or_edit_note_0".equals(tag)) {
                    return new ViewCreateOrEditNoteBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_create_or_edit_note is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERABOUTCOURSEINSTRUCTOR:
                if ("layout/view_holder_about_course_instructor_0".equals(tag)) {
                    return new ViewHolderAboutCourseInstructorBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_about_course_instructor is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERASSESSMENTCARD:
                if ("layout/view_holder_assessment_card_0".equals(tag)) {
                    return new ViewHolderAssessmentCardBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_assessment_card is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERASSESSMENTSEXPLORECARD:
                if ("layout/view_holder_assessments_explore_card_0".equals(tag)) {
                    return new ViewHolderAssessmentsExploreCardBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_assessments_explore_card is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERASSESSMENTSUNIT:
                if ("layout/view_holder_assessments_unit_0".equals(tag)) {
                    return new ViewHolderAssessmentsUnitBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_assessments_unit is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERBADGECOURSEINPROGRESS:
                if ("layout/view_holder_badge_course_in_progress_0".equals(tag)) {
                    return new ViewHolderBadgeCourseInProgressBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_badge_course_in_progress is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERBADGEDETAILS:
                if ("layout/view_holder_badge_details_0".equals(tag)) {
                    return new ViewHolderBadgeDetailsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_badge_details is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERBADGEDUEDATETRACKER:
                if ("layout/view_holder_badge_due_date_tracker_0".equals(tag)) {
                    return new ViewHolderBadgeDueDateTrackerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_badge_due_date_tracker is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERBADGERELATEDPATH:
                if ("layout/view_holder_badge_related_path_0".equals(tag)) {
                    return new ViewHolderBadgeRelatedPathBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_badge_related_path is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERBADGERELATEDPATHINPROGRESS:
                if ("layout/view_holder_badge_related_path_in_progress_0".equals(tag)) {
                    return new ViewHolderBadgeRelatedPathInProgressBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_badge_related_path_in_progress is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERBADGESCREENHEADER:
                if ("layout/view_holder_badge_screen_header_0".equals(tag)) {
                    return new ViewHolderBadgeScreenHeaderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_badge_screen_header is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERBADGESHOWMORE:
                if ("layout/view_holder_badge_show_more_0".equals(tag)) {
                    return new ViewHolderBadgeShowMoreBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_badge_show_more is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERBADGETAG:
                if ("layout/view_holder_badge_tag_0".equals(tag)) {
                    return new ViewHolderBadgeTagBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_badge_tag is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERCATEGORY:
                if ("layout/view_holder_category_0".equals(tag)) {
                    return new ViewHolderCategoryBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_category is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERCERTPREPEMPTY:
                if ("layout/view_holder_cert_prep_empty_0".equals(tag)) {
                    return new ViewHolderCertPrepEmptyBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_cert_prep_empty is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERCERTIFICATEPREPARATIONHEADER:
                if ("layout/view_holder_certificate_preparation_header_0".equals(tag)) {
                    return new ViewHolderCertificatePreparationHeaderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_certificate_preparation_header is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERCERTIFICATEROW:
                if ("layout/view_holder_certificate_row_0".equals(tag)) {
                    return new ViewHolderCertificateRowBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_certificate_row is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERCERTIFICATIONBROWSE:
                if ("layout/view_holder_certification_browse_0".equals(tag)) {
                    return new ViewHolderCertificationBrowseBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_certification_browse is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERCERTIFICATIONMYLEARNING:
                if ("layout/view_holder_certification_my_learning_0".equals(tag)) {
                    return new ViewHolderCertificationMyLearningBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_certification_my_learning is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERCERTSMYLEARNINGEMPTY:
                if ("layout/view_holder_certs_my_learning_empty_0".equals(tag)) {
                    return new ViewHolderCertsMyLearningEmptyBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_certs_my_learning_empty is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERCLPREVIEW:
                if ("layout/view_holder_clp_review_0".equals(tag)) {
                    return new ViewHolderClpReviewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_clp_review is invalid. Received: " + tag);
            // The clp review layouts at indices 128, 129 and 130 each have their own tag. A view
            // inflated from one of them cannot be bound through another's case, even though their
            // names share a prefix; it would reach that case's throw.
            case LAYOUT_VIEWHOLDERCLPREVIEWHEADER:
                if ("layout/view_holder_clp_review_header_0".equals(tag)) {
                    return new ViewHolderClpReviewHeaderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_clp_review_header is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERCLPREVIEWRESPONSE:
                if ("layout/view_holder_clp_review_response_0".equals(tag)) {
                    return new ViewHolderClpReviewResponseBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_clp_review_response is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERCOLLECTIONITEM:
                if ("layout/view_holder_collection_item_0".equals(tag)) {
                    return new ViewHolderCollectionItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_collection_item is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERCOURSERESOURCE:
                if ("layout/view_holder_course_resource_0".equals(tag)) {
                    return new ViewHolderCourseResourceBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_course_resource is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERCURATEDEDITPROFESSION:
                if ("layout/view_holder_curated_edit_profession_0".equals(tag)) {
                    return new ViewHolderCuratedEditProfessionBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_curated_edit_profession is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERCURRICULUMCHAPTER:
                if ("layout/view_holder_curriculum_chapter_0".equals(tag)) {
                    return new ViewHolderCurriculumChapterBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_curriculum_chapter is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERCURRICULUMLECTURE:
                if ("layout/view_holder_curriculum_lecture_0".equals(tag)) {
                    return new ViewHolderCurriculumLectureBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_curriculum_lecture is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERCURRICULUMLOADING:
                if ("layout/view_holder_curriculum_loading_0".equals(tag)) {
                    return new ViewHolderCurriculumLoadingBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_curriculum_loading is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERDISCOVERFILTERCATEGORY:
                if ("layout/view_holder_discover_filter_category_0".equals(tag)) {
                    return new ViewHolderDiscoverFilterCategoryBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_discover_filter_category is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERDISCOVERFILTEROPTION:
                if ("layout/view_holder_discover_filter_option_0".equals(tag)) {
                    return new ViewHolderDiscoverFilterOptionBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_discover_filter_option is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERDISCOVERPILL:
                if ("layout/view_holder_discover_pill_0".equals(tag)) {
                    return new ViewHolderDiscoverPillBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_discover_pill is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERDISCOVERSORTOPTION:
                if ("layout/view_holder_discover_sort_option_0".equals(tag)) {
                    return new ViewHolderDiscoverSortOptionBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_discover_sort_option is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERDISCUSSIONLISTROW:
                if ("layout/view_holder_discussion_list_row_0".equals(tag)) {
                    return new ViewHolderDiscussionListRowBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_discussion_list_row is invalid. Received: " + tag);
            // Index 142, the last single-variant layout before the banner. Like most cases it
            // accepts only the plain layout tag, so a view carrying any other folder prefix for
            // this file is rejected.
            case LAYOUT_VIEWHOLDERDIVIDER:
                if ("layout/view_holder_divider_0".equals(tag)) {
                    return new ViewHolderDividerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_divider is invalid. Received: " + tag);
            // Index 143 accepts two tags. The layout-sw720dp tag is tested first and the plain
            // layout tag second; because the strings differ, the order only changes which
            // comparison runs first, not the result. Any third form of tag, for example one with
            // another folder prefix, passes neither test and reaches the throw.
            case LAYOUT_VIEWHOLDERFEATUREDBANNERVIEW:
                if ("layout-sw720dp/view_holder_featured_banner_view_0".equals(tag)) {
                    return new ViewHolderFeaturedBannerViewBindingSw720dpImpl(dataBindingComponent, view);
                }
                // The plain layout tag builds the default binding class. getLayoutId maps this
                // tag, like the sw720dp one, to the banner's single R.layout id.
                if ("layout/view_holder_featured_banner_view_0".equals(tag)) {
                    return new ViewHolderFeaturedBannerViewBindingImpl(dataBindingComponent, view);
                }
                // The message names only the file, not the two folder prefixes accepted above. A
                // failing tag such as layout-sw600dp/view_holder_featured_banner_view_0 has to be
                // compared by hand with both literals.
                throw new IllegalArgumentException("The tag for view_holder_featured_banner_view is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERFEATUREDCAREERGOALENTRY:
                if ("layout/view_holder_featured_career_goal_entry_0".equals(tag)) {
                    return new ViewHolderFeaturedCareerGoalEntryBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_featured_career_goal_entry is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERFEATUREDCAROUSELTITLE:
                if ("layout/view_holder_featured_carousel_title_0".equals(tag)) {
                    return new ViewHolderFeaturedCarouselTitleBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_featured_carousel_title is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERFEATUREDCATEGORIESTITLE:
                if ("layout/view_holder_featured_categories_title_0".equals(tag)) {
                    return new ViewHolderFeaturedCategoriesTitleBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_featured_categories_title is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERFEATUREDCERTIFICATES:
                if ("layout/view_holder_featured_certificates_0".equals(tag)) {
                    return new ViewHolderFeaturedCertificatesBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_featured_certificates is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERFEATUREDCOURSECARDNEW:
                if ("layout/view_holder_featured_course_card_new_0".equals(tag)) {
                    return new ViewHolderFeaturedCourseCardNewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_featured_course_card_new is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERFEATUREDDISCOVERYAIASSISTANT:
                if ("layout/view_holder_featured_discovery_ai_assistant_0".equals(tag)) {
                    return new ViewHolderFeaturedDiscoveryAiAssistantBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_featured_discovery_ai_assistant is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERFEATUREDHEADEROCCUPATIONDATA:
                if ("layout/view_holder_featured_header_occupation_data_0".equals(tag)) {
                    return new ViewHolderFeaturedHeaderOccupationDataBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_featured_header_occupation_data is invalid. Received: " + tag);
            // Every index from 101 to 150 has a case above, so this default is reached only when
            // the method gets an index outside that range, which getDataBinder never passes. It
            // then returns null, the same answer given for a layout this mapper does not own.
            default:
                return null;
        }
    }

    /**
     * Builds bindings for local indices 151 to 190; getDataBinder calls it when the batch is 3. It
     * follows the same rules as createBindingBatchTwo: a matching tag returns a new binding, a
     * mismatched tag throws IllegalArgumentException, and an index without a case returns null.
     * Only 40 of the 50 indices that compute as batch 3 are in use, so any layout added with an
     * index from 191 to 200 needs its case here.
     */
    public static ViewDataBinding createBindingBatchThree(DataBindingComponent dataBindingComponent, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            // view_holder_featured_my_course_card is index 151, the first where (index - 1) / 50
            // reaches 3. It opens this batch even though its name groups with the featured layouts
            // of batch 2.
            case LAYOUT_VIEWHOLDERFEATUREDMYCOURSECARD:
                if ("layout/view_holder_featured_my_course_card_0".equals(tag)) {
                    return new ViewHolderFeaturedMyCourseCardBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_featured_my_course_card is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERFEATUREDSEEALL:
                if ("layout/view_holder_featured_see_all_0".equals(tag)) {
                    return new ViewHolderFeaturedSeeAllBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_featured_see_all is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERFEATUREDSTUDYSESSION:
                if ("layout/view_holder_featured_study_session_0".equals(tag)) {
                    return new ViewHolderFeaturedStudySessionBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_featured_study_session is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERFEATUREDVISITSTREAKS:
                if ("layout/view_holder_featured_visit_streaks_0".equals(tag)) {
                    return new ViewHolderFeaturedVisitStreaksBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_featured_visit_streaks is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERFREERESOURCECENTER:
                if ("layout/view_holder_free_resource_center_0".equals(tag)) {
                    return new ViewHolderFreeResourceCenterBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_free_resource_center is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERHEADERLARGE:
                if ("layout/view_holder_header_large_0".equals(tag)) {
                    return new ViewHolderHeaderLargeBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_header_large is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERHEADERMEDIUM:
                if ("layout/view_holder_header_medium_0".equals(tag)) {
                    return new ViewHolderHeaderMediumBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_header_medium is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERHEADERMEDIUMBOLD:
                if ("layout/view_holder_header_medium_bold_0".equals(tag)) {
                    return new ViewHolderHeaderMediumBoldBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_header_medium_bold is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERHEADERSEARCH:
                if ("layout/view_holder_header_search_0".equals(tag)) {
                    return new ViewHolderHeaderSearchBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_header_search is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERHEADERSMALL:
                if ("layout/view_holder_header_small_0".equals(tag)) {
                    return new ViewHolderHeaderSmallBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_header_small is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERHTML:
                if ("layout/view_holder_html_0".equals(tag)) {
                    return new ViewHolderHtmlBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_html is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERLECTUREEXTRASROW:
                if ("layout/view_holder_lecture_extras_row_0".equals(tag)) {
                    return new ViewHolderLectureExtrasRowBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_lecture_extras_row is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERMYCOURSE:
                if ("layout/view_holder_my_course_0".equals(tag)) {
                    return new ViewHolderMyCourseBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_my_course is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERMYCOURSESEMPTY:
                if ("layout/view_holder_my_courses_empty_0".equals(tag)) {
                    return new ViewHolderMyCoursesEmptyBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_my_courses_empty is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERMYLISTSCOLLECTION:
                if ("layout/view_holder_my_lists_collection_0".equals(tag)) {
                    return new ViewHolderMyListsCollectionBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_my_lists_collection is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERMYLISTSHEADER:
                if ("layout/view_holder_my_lists_header_0".equals(tag)) {
                    return new ViewHolderMyListsHeaderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_my_lists_header is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERNOTEITEM:
                if ("layout/view_holder_note_item_0".equals(tag)) {
                    return new ViewHolderNoteItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_note_item is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERPOSTENROLLMENTNOWENROLLEDIN:
                if ("layout/view_holder_post_enrollment_now_enrolled_in_0".equals(tag)) {
                    return new ViewHolderPostEnrollmentNowEnrolledInBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_post_enrollment_now_enrolled_in is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERRELATEDSEARCHCONTAINER:
                if ("layout/view_holder_related_search_container_0".equals(tag)) {
                    return new ViewHolderRelatedSearchContainerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_related_search_container is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERREVIEWRESPONSEPILL:
                if ("layout/view_holder_review_response_pill_0".equals(tag)) {
                    return new ViewHolderReviewResponsePillBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_review_response_pill is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERSEARCHCATEGORYROW:
                if ("layout/view_holder_search_category_row_0".equals(tag)) {
                    return new ViewHolderSearchCategoryRowBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_search_category_row is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERSEARCHRESULTCOURSENEW:
                if ("layout/view_holder_search_result_course_new_0".equals(tag)) {
                    return new ViewHolderSearchResultCourseNewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_search_result_course_new is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERSEARCHSUGGESTION:
                if ("layout/view_holder_search_suggestion_0".equals(tag)) {
                    return new ViewHolderSearchSuggestionBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_search_suggestion is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERSEEALLCERTIFCATIONS:
                if ("layout/view_holder_see_all_certifcations_0".equals(tag)) {
                    return new ViewHolderSeeAllCertifcationsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_see_all_certifcations is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERSEEALLSMALL:
                if ("layout/view_holder_see_all_small_0".equals(tag)) {
                    return new ViewHolderSeeAllSmallBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_see_all_small is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERSHADOWBOTTOM:
                if ("layout/view_holder_shadow_bottom_0".equals(tag)) {
                    return new ViewHolderShadowBottomBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_shadow_bottom is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERSMARTBAR:
                if ("layout/view_holder_smart_bar_0".equals(tag)) {
                    return new ViewHolderSmartBarBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_smart_bar is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERSPACEFOROFFLINENOTIFICATIONBARVIEW:
                if ("layout/view_holder_space_for_offline_notification_bar_view_0".equals(tag)) {
                    return new ViewHolderSpaceForOfflineNotificationBarViewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_space_for_offline_notification_bar_view is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERSUBHEADERSMALL:
                if ("layout/view_holder_sub_header_small_0".equals(tag)) {
                    return new ViewHolderSubHeaderSmallBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_sub_header_small is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERSUBSUPSELL:
                if ("layout/view_holder_subs_upsell_0".equals(tag)) {
                    return new ViewHolderSubsUpsellBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_subs_upsell is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERSURVEYCARD:
                if ("layout/view_holder_survey_card_0".equals(tag)) {
                    return new ViewHolderSurveyCardBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_survey_card is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERTOPSEARCHCONTAINER:
                if ("layout/view_holder_top_search_container_0".equals(tag)) {
                    return new ViewHolderTopSearchContainerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_top_search_container is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERTOPICHEADERDESCRIPTION:
                if ("layout/view_holder_topic_header_description_0".equals(tag)) {
                    return new ViewHolderTopicHeaderDescriptionBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_topic_header_description is invalid. Received: " + tag);
            // Index 184 accepts two tags. Unlike the banner case, the plain layout tag is tested
            // before the layout-sw600dp one; since the two strings differ, either order gives the
            // same binding for a given tag.
            case LAYOUT_VIEWHOLDERUFBPROMO:
                if ("layout/view_holder_ufb_promo_0".equals(tag)) {
                    return new ViewHolderUfbPromoBindingImpl(dataBindingComponent, view);
                }
                // Only the sw600dp form is accepted as the second variant. A layout-sw720dp tag
                // for this layout, the form the banner uses, matches neither test and is rejected
                // below.
                if ("layout-sw600dp/view_holder_ufb_promo_0".equals(tag)) {
                    return new ViewHolderUfbPromoBindingSw600dpImpl(dataBindingComponent, view);
                }
                // Reached by any tag that names neither accepted folder, including the tag of a
                // different layout whose view was passed in with this layout's id.
                throw new IllegalArgumentException("The tag for view_holder_ufb_promo is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERVIEWBADGEDETAILS:
                if ("layout/view_holder_view_badge_details_0".equals(tag)) {
                    return new ViewHolderViewBadgeDetailsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_view_badge_details is invalid. Received: " + tag);
            case LAYOUT_VIEWHOLDERWEBVIEW:
                if ("layout/view_holder_web_view_0".equals(tag)) {
                    return new ViewHolderWebViewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_web_view is invalid. Received: " + tag);
            // view_pdf is index 187, and (187 - 1) / 50 = 3, so it is built here. The last grouped
            // call in InnerLayoutIdLookup registers its tag together with the three layouts that
            // follow it, 188 to 190.
            case LAYOUT_VIEWPDF:
                if ("layout/view_pdf_0".equals(tag)) {
                    return new ViewPdfBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_pdf is invalid. Received: " + tag);
            case LAYOUT_VIEWTRYFREECOURSESORENROLLPAIDCOURSES:
                if ("layout/view_try_free_courses_or_enroll_paid_courses_0".equals(tag)) {
                    return new ViewTryFreeCoursesOrEnrollPaidCoursesBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_try_free_courses_or_enroll_paid_courses is invalid. Received: " + tag);
            case LAYOUT_WHATYOUWILLLEARNCONTENTVIEW:
                if ("layout/what_you_will_learn_content_view_0".equals(tag)) {
                    return new WhatYouWillLearnContentViewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for what_you_will_learn_content_view is invalid. Received: " + tag);
            // Index 190, the highest in use and the last case of the last batch; a new layout
            // numbered 191 would be added after it in this switch.
            case LAYOUT_WHATYOUWILLLEARNITEM:
                if ("layout/what_you_will_learn_item_0".equals(tag)) {
                    return new WhatYouWillLearnItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for what_you_will_learn_item is invalid. Received: " + tag);
            // All indices from 151 to 190 have cases, and getDataBinder passes only indices taken
            // from layoutIds. This default is therefore reached only by a direct caller with an
            // index outside the range, who gets null.
            default:
                return null;
        }
    }

    /**
     * Returns the mappers of eight other modules. For layouts it does not list, this mapper
     * answers null from getDataBinder and 0 from getLayoutId, and the data binding library's
     * merged mapper can then ask these dependencies instead. Each call builds a new list and new
     * mapper instances; nothing is cached here.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 8 equals the number of add calls below, so the list fills without
        // growing its backing array.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(8);
        // The mapper from androidx.databinding.library.baseAdapters is added first. List order
        // follows the add calls, and nothing in this class reads the list after returning it.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        arrayList.add(new com.veltaren.android.commonui.DataBinderMapperImpl());
        arrayList.add(new com.veltaren.android.core.DataBinderMapperImpl());
        arrayList.add(new com.veltaren.android.payment.DataBinderMapperImpl());
        arrayList.add(new com.veltaren.android.report_abuse.DataBinderMapperImpl());
        arrayList.add(new com.veltaren.android.shoppingcart.DataBinderMapperImpl());
        arrayList.add(new com.veltaren.android.user.DataBinderMapperImpl());
        // Returns the list itself, not a copy. A caller may change it, but each call starts a
        // fresh ArrayList, so such changes never carry over to the next call.
        return arrayList;
    }

    /**
     * Turns a root view into its binding in three steps: R.layout id to local index through
     * layoutIds, a check that the view has a tag, then a batch switch on the index. It returns
     * null when layoutIds has no entry or the batch is above 3. It throws RuntimeException for an
     * owned layout whose view has no tag, and IllegalArgumentException when the tag names another
     * layout or folder. Otherwise each call returns a new binding object.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 when layoutId was never put, so a layout from another
        // module, or any unknown id, yields 0 here.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Every stored value lies between 1 and 190, so this test rejects exactly the ids missing
        // from layoutIds. Using <= rather than == also rejects a negative value, should one ever
        // be stored.
        if (localizedLayoutId <= 0) {
            // Because this return comes before the tag is read, this mapper never requires a tag
            // on views of layouts it does not own.
            return null;
        }
        // Read once and handed on to the batch helpers, so getTag runs a single time per lookup.
        // For activity_main, index 5, the expected value is layout/activity_main_0.
        Object tag = view.getTag();
        // Without a tag the code cannot choose between variants such as the sw720dp and default
        // banner, so a missing tag is rejected rather than treated as the plain layout.
        if (tag == null) {
            // A plain RuntimeException, not IllegalArgumentException, separates a missing tag from
            // a wrong one. A caller that catches IllegalArgumentException for tag mismatches does
            // not catch this case.
            throw new RuntimeException("view must have a tag");
        }
        // Bindings are split into batches of 50 layouts each
        int batch = (localizedLayoutId - 1) / 50;
        // Worked examples: activity_main, index 5, gives (5 - 1) / 50 = 0 and stays in the inline
        // switch below. fragment_notes, index 76, gives 75 / 50 = 1. view_holder_divider, index
        // 142, gives 141 / 50 = 2. view_pdf, index 187, gives 186 / 50 = 3. Integer division
        // truncates, and since the index is at least 1 here, batch is never negative.
        if (batch == 0) {
            // Covers indices 1 to 50, from activity_clp to fragment_certificate, each with its own
            // case.
            switch (localizedLayoutId) {
                // The literal 1 stands for LAYOUT_ACTIVITYCLP. Each literal from 1 to 17 in this
                // switch must equal the constant of the same layout.
                case 1:
                    // The comparison is exact and case-sensitive. A tag with a different folder
                    // prefix or suffix number, such as layout/activity_clp_1, does not match and
                    // leads to the throw below.
                    if ("layout/activity_clp_0".equals(tag)) {
                        return new ActivityClpBindingImpl(dataBindingComponent, view);
                    }
                    // The message names the layout the id resolved to and the tag actually found,
                    // so a view passed in with the wrong layout id shows two different layout
                    // names.
                    throw new IllegalArgumentException("The tag for activity_clp is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_clp_curriculum_0".equals(tag)) {
                        return new ActivityClpCurriculumBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_clp_curriculum is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_container_with_toolbar_0".equals(tag)) {
                        return new ActivityContainerWithToolbarBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_container_with_toolbar is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_course_taking_0".equals(tag)) {
                        return new ActivityCourseTakingBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_course_taking is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_secondary_course_taking_0".equals(tag)) {
                        return new ActivitySecondaryCourseTakingBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_secondary_course_taking is invalid. Received: " + tag);
                case 7:
                    if ("layout/badge_icon_tab_view_0".equals(tag)) {
                        return new BadgeIconTabViewBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for badge_icon_tab_view is invalid. Received: " + tag);
                case 8:
                    if ("layout/badge_info_bottomsheet_0".equals(tag)) {
                        return new BadgeInfoBottomsheetBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for badge_info_bottomsheet is invalid. Received: " + tag);
                case 9:
                    if ("layout/cert_prep_clp_view_0".equals(tag)) {
                        return new CertPrepClpViewBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cert_prep_clp_view is invalid. Received: " + tag);
                case 10:
                    if ("layout/cert_prep_ctx_view_0".equals(tag)) {
                        return new CertPrepCtxViewBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cert_prep_ctx_view is invalid. Received: " + tag);
                case 11:
                    if ("layout/certs_tab_layout_0".equals(tag)) {
                        return new CertsTabLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for certs_tab_layout is invalid. Received: " + tag);
                case 12:
                    if ("layout/clp_about_instructor_fragment_0".equals(tag)) {
                        return new ClpAboutInstructorFragmentBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for clp_about_instructor_fragment is invalid. Received: " + tag);
                case 13:
                    if ("layout/clp_also_viewed_card_content_0".equals(tag)) {
                        return new ClpAlsoViewedCardContentBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for clp_also_viewed_card_content is invalid. Received: " + tag);
                case 14:
                    if ("layout/clp_also_viewed_item_view_0".equals(tag)) {
                        return new ClpAlsoViewedItemViewBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for clp_also_viewed_item_view is invalid. Received: " + tag);
                case 15:
                    if ("layout/clp_curriculum_row_view_0".equals(tag)) {
                        return new ClpCurriculumRowViewBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for clp_curriculum_row_view is invalid. Received: " + tag);
                case 16:
                    if ("layout/clp_curriculum_view_0".equals(tag)) {
                        return new ClpCurriculumViewBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for clp_curriculum_view is invalid. Received: " + tag);
                // Case 17, clp_instructor_card_container, is the last case written as a literal;
                // the cases after it use the LAYOUT_ names.
                case 17:
                    if ("layout/clp_instructor_card_container_0".equals(tag)) {
                        return new ClpInstructorCardContainerBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for clp_instructor_card_container is invalid. Received: " + tag);
                case LAYOUT_CLPINSTRUCTORCARDCONTENT:
                    if ("layout/clp_instructor_card_content_0".equals(tag)) {
                        return new ClpInstructorCardContentBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for clp_instructor_card_content is invalid. Received: " + tag);
                case LAYOUT_CLPINSTRUCTORCARDITEM:
                    if ("layout/clp_instructor_card_item_0".equals(tag)) {
                        return new ClpInstructorCardItemBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for clp_instructor_card_item is invalid. Received: " + tag);
                case LAYOUT_CLPINSTRUCTORCARDSTATS:
                    if ("layout/clp_instructor_card_stats_0".equals(tag)) {
                        return new ClpInstructorCardStatsBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for clp_instructor_card_stats is invalid. Received: " + tag);
                case LAYOUT_CLPINSTRUCTORSHAREITEM:
                    if ("layout/clp_instructor_share_item_0".equals(tag)) {
                        return new ClpInstructorShareItemBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for clp_instructor_share_item is invalid. Received: " + tag);
                case LAYOUT_CLPSTUDENTFEEDBACK:
                    if ("layout/clp_student_feedback_0".equals(tag)) {
                        return new ClpStudentFeedbackBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for clp_student_feedback is invalid. Received: " + tag);
                case LAYOUT_CLPSTUDENTFEEDBACKCARD:
                    if ("layout/clp_student_feedback_card_0".equals(tag)) {
                        return new ClpStudentFeedbackCardBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for clp_student_feedback_card is invalid. Received: " + tag);
                case LAYOUT_CLPSTUDENTFEEDBACKCARDCONTENT:
                    if ("layout/clp_student_feedback_card_content_0".equals(tag)) {
                        return new ClpStudentFeedbackCardContentBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for clp_student_feedback_card_content is invalid. Received: " + tag);
                case LAYOUT_CLPSTUDENTFEEDBACKITEM:
                    if ("layout/clp_student_feedback_item_0".equals(tag)) {
                        return new ClpStudentFeedbackItemBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for clp_student_feedback_item is invalid. Received: " + tag);
                case LAYOUT_CLPSTUDENTFEEDBACKRATINGCHART:
                    if ("layout/clp_student_feedback_rating_chart_0".equals(tag)) {
                        return new ClpStudentFeedbackRatingChartBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for clp_student_feedback_rating_chart is invalid. Received: " + tag);
                case LAYOUT_CLPSTUDENTFEEDBACKRATINGSUMMARY:
                    if ("layout/clp_student_feedback_rating_summary_0".equals(tag)) {
                        return new ClpStudentFeedbackRatingSummaryBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for clp_student_feedback_rating_summary is invalid. Received: " + tag);
                case LAYOUT_CLPSTUDENTFEEDBACKRESPONSE:
                    if ("layout/clp_student_feedback_response_0".equals(tag)) {
                        return new ClpStudentFeedbackResponseBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for clp_student_feedback_response is invalid. Received: " + tag);
                case LAYOUT_CLPSTUDENTFEEDBACKREVIEWS:
                    if ("layout/clp_student_feedback_reviews_0".equals(tag)) {
                        return new ClpStudentFeedbackReviewsBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for clp_student_feedback_reviews is invalid. Received: " + tag);
                case LAYOUT_COMPOSEVIEWWRAPPER:
                    if ("layout/compose_view_wrapper_0".equals(tag)) {
                        return new ComposeViewWrapperBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for compose_view_wrapper is invalid. Received: " + tag);
                case LAYOUT_COURSEPRICESTATE:
                    if ("layout/course_price_state_0".equals(tag)) {
                        return new CoursePriceStateBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for course_price_state is invalid. Received: " + tag);
                case LAYOUT_COURSEPRICESTATECLP:
                    if ("layout/course_price_state_clp_0".equals(tag)) {
                        return new CoursePriceStateClpBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for course_price_state_clp is invalid. Received: " + tag);
                case LAYOUT_COURSEPRICESTATEFEATUREDCAROUSEL:
                    if ("layout/course_price_state_featured_carousel_0".equals(tag)) {
                        return new CoursePriceStateFeaturedCarouselBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for course_price_state_featured_carousel is invalid. Received: " + tag);
                case LAYOUT_CURRICULUMCLPCARDCONTENTVIEW:
                    if ("layout/curriculum_clp_card_content_view_0".equals(tag)) {
                        return new CurriculumClpCardContentViewBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for curriculum_clp_card_content_view is invalid. Received: " + tag);
                case LAYOUT_DESCRIPTIONCLPDETAILSVIEW:
                    if ("layout/description_clp_details_view_0".equals(tag)) {
                        return new DescriptionClpDetailsViewBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for description_clp_details_view is invalid. Received: " + tag);
                case LAYOUT_DIALOGCERTIFICATELANGUAGE:
                    if ("layout/dialog_certificate_language_0".equals(tag)) {
                        return new DialogCertificateLanguageBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_certificate_language is invalid. Received: " + tag);
                case LAYOUT_DIALOGEXPERIMENTS:
                    if ("layout/dialog_experiments_0".equals(tag)) {
                        return new DialogExperimentsBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_experiments is invalid. Received: " + tag);
                case LAYOUT_DUEDATEEDITBOTTOMSHEET:
                    if ("layout/due_date_edit_bottomsheet_0".equals(tag)) {
                        return new DueDateEditBottomsheetBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for due_date_edit_bottomsheet is invalid. Received: " + tag);
                case LAYOUT_EDITTEXTINPUT:
                    if ("layout/edit_text_input_0".equals(tag)) {
                        return new EditTextInputBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_text_input is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTABOUTCOURSE:
                    if ("layout/fragment_about_course_0".equals(tag)) {
                        return new FragmentAboutCourseBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about_course is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTABOUTLECTURE:
                    if ("layout/fragment_about_lecture_0".equals(tag)) {
                        return new FragmentAboutLectureBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about_lecture is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTABOUTUDEMY:
                    if ("layout/fragment_about_udemy_0".equals(tag)) {
                        return new FragmentAboutUdemyBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about_udemy is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTACCOUNT:
                    if ("layout/fragment_account_0".equals(tag)) {
                        return new FragmentAccountBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTALLCATEGORIES:
                    if ("layout/fragment_all_categories_0".equals(tag)) {
                        return new FragmentAllCategoriesBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_all_categories is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTARTICLE:
                    if ("layout/fragment_article_0".equals(tag)) {
                        return new FragmentArticleBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTAUDIOLECTURE:
                    if ("layout/fragment_audio_lecture_0".equals(tag)) {
                        return new FragmentAudioLectureBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_audio_lecture is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTBADGECOURSES:
                    if ("layout/fragment_badge_courses_0".equals(tag)) {
                        return new FragmentBadgeCoursesBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_badge_courses is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTBADGECOURSESINPROGRESS:
                    if ("layout/fragment_badge_courses_in_progress_0".equals(tag)) {
                        return new FragmentBadgeCoursesInProgressBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_badge_courses_in_progress is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTBADGESCREEN:
                    if ("layout/fragment_badge_screen_0".equals(tag)) {
                        return new FragmentBadgeScreenBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_badge_screen is invalid. Received: " + tag);
                // Index 50 is the last case of batch 0. fragment_certificate_image_full_screen
                // continues this group by name, but it is index 51 and sits in the batch 1 switch.
                case LAYOUT_FRAGMENTCERTIFICATE:
                    if ("layout/fragment_certificate_0".equals(tag)) {
                        return new FragmentCertificateBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_certificate is invalid. Received: " + tag);
                // An index from 1 to 50 without a case above would return null here, as if the
                // layout were not owned by this mapper.
                default:
                    return null;
            }
        } else if (batch == 1) {
            // Batch 1 covers indices 51 to 100, from fragment_certificate_image_full_screen
            // through this_course_includes_content_view, inline like batch 0; batches 2 and 3 are
            // handled by static helpers.
            switch (localizedLayoutId) {
                case LAYOUT_FRAGMENTCERTIFICATEIMAGEFULLSCREEN:
                    if ("layout/fragment_certificate_image_full_screen_0".equals(tag)) {
                        return new FragmentCertificateImageFullScreenBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_certificate_image_full_screen is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTCERTIFICATEPREPARATION:
                    if ("layout/fragment_certificate_preparation_0".equals(tag)) {
                        return new FragmentCertificatePreparationBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_certificate_preparation is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTCERTIFICATIONBADGECLASSES:
                    if ("layout/fragment_certification_badge_classes_0".equals(tag)) {
                        return new FragmentCertificationBadgeClassesBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_certification_badge_classes is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTCLPREVIEWS:
                    if ("layout/fragment_clp_reviews_0".equals(tag)) {
                        return new FragmentClpReviewsBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_clp_reviews is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTCOMPOSEVIEW:
                    if ("layout/fragment_compose_view_0".equals(tag)) {
                        return new FragmentComposeViewBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_compose_view is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTCOURSECOLLECTIONCREATION:
                    if ("layout/fragment_course_collection_creation_0".equals(tag)) {
                        return new FragmentCourseCollectionCreationBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_course_collection_creation is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTCOURSECOLLECTIONMANAGEMENT:
                    if ("layout/fragment_course_collection_management_0".equals(tag)) {
                        return new FragmentCourseCollectionManagementBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_course_collection_management is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTCOURSECOMPLETED:
                    if ("layout/fragment_course_completed_0".equals(tag)) {
                        return new FragmentCourseCompletedBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_course_completed is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTCOURSEINFO:
                    if ("layout/fragment_course_info_0".equals(tag)) {
                        return new FragmentCourseInfoBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_course_info is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTCOURSERESOURCES:
                    if ("layout/fragment_course_resources_0".equals(tag)) {
                        return new FragmentCourseResourcesBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_course_resources is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTCURRICULUM:
                    if ("layout/fragment_curriculum_0".equals(tag)) {
                        return new FragmentCurriculumBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_curriculum is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTDISCOVERFILTER:
                    if ("layout/fragment_discover_filter_0".equals(tag)) {
                        return new FragmentDiscoverFilterBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_discover_filter is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTDISCOVERFILTERDIALOG:
                    if ("layout/fragment_discover_filter_dialog_0".equals(tag)) {
                        return new FragmentDiscoverFilterDialogBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_discover_filter_dialog is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTDOWNLOADOPTIONS:
                    if ("layout/fragment_download_options_0".equals(tag)) {
                        return new FragmentDownloadOptionsBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_download_options is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTEBOOK:
                    if ("layout/fragment_ebook_0".equals(tag)) {
                        return new FragmentEbookBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ebook is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTERRORSTATE:
                    if ("layout/fragment_error_state_0".equals(tag)) {
                        return new FragmentErrorStateBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_error_state is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTFEATURED:
                    if ("layout/fragment_featured_0".equals(tag)) {
                        return new FragmentFeaturedBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_featured is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTFREQUENCY:
                    if ("layout/fragment_frequency_0".equals(tag)) {
                        return new FragmentFrequencyBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_frequency is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTGETSTARTED:
                    if ("layout/fragment_get_started_0".equals(tag)) {
                        return new FragmentGetStartedBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_get_started is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTLANGUAGEPREFERENCE:
                    if ("layout/fragment_language_preference_0".equals(tag)) {
                        return new FragmentLanguagePreferenceBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_language_preference is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTLEARNINGREMINDERS:
                    if ("layout/fragment_learning_reminders_0".equals(tag)) {
                        return new FragmentLearningRemindersBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_learning_reminders is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTLECTURECONTAINER:
                    if ("layout/fragment_lecture_container_0".equals(tag)) {
                        return new FragmentLectureContainerBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lecture_container is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTMORE:
                    if ("layout/fragment_more_0".equals(tag)) {
                        return new FragmentMoreBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTMYCOURSES:
                    if ("layout/fragment_my_courses_0".equals(tag)) {
                        return new FragmentMyCoursesBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_courses is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTNONVIDEO:
                    if ("layout/fragment_non_video_0".equals(tag)) {
                        return new FragmentNonVideoBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_non_video is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTNOTES:
                    if ("layout/fragment_notes_0".equals(tag)) {
                        return new FragmentNotesBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notes is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTPLAYBACKOPTIONS:
                    if ("layout/fragment_playback_options_0".equals(tag)) {
                        return new FragmentPlaybackOptionsBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_playback_options is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTPOSTENROLLMENT:
                    if ("layout/fragment_post_enrollment_0".equals(tag)) {
                        return new FragmentPostEnrollmentBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_post_enrollment is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTQUIZ:
                    if ("layout/fragment_quiz_0".equals(tag)) {
                        return new FragmentQuizBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_quiz is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTREADYFOREXAM:
                    if ("layout/fragment_ready_for_exam_0".equals(tag)) {
                        return new FragmentReadyForExamBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ready_for_exam is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTSEARCH:
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new FragmentSearchBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTSEARCHRESULTS:
                    if ("layout/fragment_search_results_0".equals(tag)) {
                        return new FragmentSearchResultsBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_results is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTSEARCHRESULTSCONTAINER:
                    if ("layout/fragment_search_results_container_0".equals(tag)) {
                        return new FragmentSearchResultsContainerBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_results_container is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTSUBSCRIPTIONSPROMPT:
                    if ("layout/fragment_subscriptions_prompt_0".equals(tag)) {
                        return new FragmentSubscriptionsPromptBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_subscriptions_prompt is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTVIDEODOWNLOADQUALITY:
                    if ("layout/fragment_video_download_quality_0".equals(tag)) {
                        return new FragmentVideoDownloadQualityBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_download_quality is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTVIDEOLECTURE:
                    if ("layout/fragment_video_lecture_0".equals(tag)) {
                        return new FragmentVideoLectureBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_lecture is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTVIDEOMASHUPLECTURE:
                    if ("layout/fragment_video_mashup_lecture_0".equals(tag)) {
                        return new FragmentVideoMashupLectureBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_mashup_lecture is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTVISITSTREAKSPROMPT:
                    if ("layout/fragment_visit_streaks_prompt_0".equals(tag)) {
                        return new FragmentVisitStreaksPromptBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_visit_streaks_prompt is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTZEROSTATECOURSES:
                    if ("layout/fragment_zero_state_courses_0".equals(tag)) {
                        return new FragmentZeroStateCoursesBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_zero_state_courses is invalid. Received: " + tag);
                case LAYOUT_GENERICEMPTYSTATE:
                    if ("layout/generic_empty_state_0".equals(tag)) {
                        return new GenericEmptyStateBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for generic_empty_state is invalid. Received: " + tag);
                case LAYOUT_GENERICERRORSTATE:
                    if ("layout/generic_error_state_0".equals(tag)) {
                        return new GenericErrorStateBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for generic_error_state is invalid. Received: " + tag);
                case LAYOUT_GENERICPILL:
                    if ("layout/generic_pill_0".equals(tag)) {
                        return new GenericPillBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for generic_pill is invalid. Received: " + tag);
                case LAYOUT_LAYOUTDETAILEDSTORAGE:
                    if ("layout/layout_detailed_storage_0".equals(tag)) {
                        return new LayoutDetailedStorageBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_detailed_storage is invalid. Received: " + tag);
                case LAYOUT_LAYOUTDUEDATEEDITOPTIONITEM:
                    if ("layout/layout_due_date_edit_option_item_0".equals(tag)) {
                        return new LayoutDueDateEditOptionItemBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_due_date_edit_option_item is invalid. Received: " + tag);
                case LAYOUT_LAYOUTOVERUNDERSETTINGTEXTVIEW:
                    if ("layout/layout_over_under_setting_textview_0".equals(tag)) {
                        return new LayoutOverUnderSettingTextviewBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_over_under_setting_textview is invalid. Received: " + tag);
                case LAYOUT_LECTUREEXTRASLISTFRAGMENT:
                    if ("layout/lecture_extras_list_fragment_0".equals(tag)) {
                        return new LectureExtrasListFragmentBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for lecture_extras_list_fragment is invalid. Received: " + tag);
                case LAYOUT_MEDIACONTROLLER:
                    if ("layout/media_controller_0".equals(tag)) {
                        return new MediaControllerBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for media_controller is invalid. Received: " + tag);
                case LAYOUT_MINIPLAYERLAYOUT:
                    if ("layout/mini_player_layout_0".equals(tag)) {
                        return new MiniPlayerLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for mini_player_layout is invalid. Received: " + tag);
                case LAYOUT_SUCCESSSUBSBOTTOMSHEET:
                    if ("layout/success_subs_bottomsheet_0".equals(tag)) {
                        return new SuccessSubsBottomsheetBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for success_subs_bottomsheet is invalid. Received: " + tag);
                // Index 100 ends batch 1. ula_start_chat_section, index 101, is the next layout
                // and is handled by createBindingBatchTwo.
                case LAYOUT_THISCOURSEINCLUDESCONTENTVIEW:
                    if ("layout/this_course_includes_content_view_0".equals(tag)) {
                        return new ThisCourseIncludesContentViewBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for this_course_includes_content_view is invalid. Received: " + tag);
                // Same role as the default of batch 0: an index from 51 to 100 without a case
                // would produce null.
                default:
                    return null;
            }
        } else if (batch == 2) {
            // Hands off indices 101 to 150 with the tag already read, so the helper relies on the
            // null check above instead of repeating it.
            return createBindingBatchTwo(dataBindingComponent, view, localizedLayoutId, tag);
        } else {
            // Catches batch 4 and above, that is, indices from 201 up, and answers null. No index
            // that high is assigned in layoutIds, so this branch gives the same not-owned result
            // as the first check.
            if (batch != 3) {
                return null;
            }
            // Batch 3, indices 151 to 190, goes to createBindingBatchThree with the same four
            // arguments.
            return createBindingBatchThree(dataBindingComponent, view, localizedLayoutId, tag);
        }
    }

    /**
     * Overload taking an array of root views. It never builds a binding and returns null for every
     * input. Before that it throws RuntimeException when the array holds at least one view, the
     * layout is owned here and the first view has no tag. Layouts this mapper binds therefore go
     * through the single-view getDataBinder.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // The && chain short-circuits left to right. An empty array stops before views[0] is read,
        // and a layout id missing from layoutIds stops before getTag is called. Only the first
        // view's tag is checked; later views are not examined. A null array throws
        // NullPointerException at views.length.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            // The same exception type and message the single-view overload uses for a missing tag,
            // so callers see one form for both paths.
            throw new RuntimeException("view must have a tag");
        }
        // Reached for unowned layouts, empty arrays and tagged first views alike; none of them
        // yields a binding object here.
        return null;
    }

    /**
     * Maps a tag string such as layout/view_pdf_0 back to its R.layout id through
     * InnerLayoutIdLookup.tagToLayoutId, and returns 0 for a null or unknown tag. Variant tags
     * resolve to the shared id: layout-sw720dp/view_holder_featured_banner_view_0 and
     * layout/view_holder_featured_banner_view_0 both give
     * R.layout.view_holder_featured_banner_view.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer layoutId;
        // The null test runs before the map is read, and the assignment inside the condition keeps
        // the looked-up value for the return below. The first access to InnerLayoutIdLookup runs
        // its static initializer, so the first call also pays for filling 192 entries.
        if (tag == null || (layoutId = InnerLayoutIdLookup.tagToLayoutId.get(tag)) == null) {
            // A result of 0 means no layout in this module uses the tag, matching the not-owned
            // convention of getDataBinder.
            return 0;
        }
        // Unboxing happens only after layoutId has been checked for null, so intValue is always
        // called on an object.
        return layoutId.intValue();
    }

    /**
     * Java initializes this nested class on its first use, usually the first getLayoutId call, not
     * when the outer class loads. The tag map is therefore built only if tag lookups are actually
     * made.
     */
    public static class InnerLayoutIdLookup {
        /**
         * The capacity of 192 is the number of keys put below: 190 layouts with one tag each, plus
         * the second tags of the banner and ufb promo layouts. With HashMap's default load factor
         * of 0.75, a requested capacity of 192 gives a table of 256 whose resize threshold is 192,
         * so the map never grows while it is filled.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(192);

        /**
         * Adds four tag-to-id pairs in one call. The parameter order is irregular: the first id
         * comes before the map, while each later id precedes its own tag, so a call reads id, map,
         * tag, then id and tag three times. Swapping two ids or two tags still compiles, since
         * every id is an int and every tag a String, and it would pair a tag with the wrong layout
         * without any error.
         */
        private static void put(int layoutId1, HashMap<String, Integer> map, String tag1, int layoutId2, String tag2,
                int layoutId3, String tag3, int layoutId4, String tag4) {
            // map.put autoboxes each int id to Integer. A tag put twice keeps only the later id,
            // because HashMap replaces the value for an existing key.
            map.put(tag1, layoutId1);
            map.put(tag2, layoutId2);
            map.put(tag3, layoutId3);
            map.put(tag4, layoutId4);
        }

        static {
            // First group: indices 1 to 4, activity_clp through activity_course_taking, in the
            // same order as the LAYOUT_ constants.
            put(R.layout.activity_clp, tagToLayoutId, "layout/activity_clp_0", R.layout.activity_clp_curriculum,
                    "layout/activity_clp_curriculum_0", R.layout.activity_container_with_toolbar,
                    "layout/activity_container_with_toolbar_0", R.layout.activity_course_taking,
                    "layout/activity_course_taking_0");
            // Indices 5 to 8. The groups of four have nothing to do with the batches of 50: their
            // boundaries fall after 4, 8, 12 and so on, and they have no effect on how
            // getDataBinder picks a batch.
            put(R.layout.activity_main, tagToLayoutId, "layout/activity_main_0", R.layout.activity_secondary_course_taking,
                    "layout/activity_secondary_course_taking_0", R.layout.badge_icon_tab_view,
                    "layout/badge_icon_tab_view_0", R.layout.badge_info_bottomsheet, "layout/badge_info_bottomsheet_0");
            put(R.layout.cert_prep_clp_view, tagToLayoutId, "layout/cert_prep_clp_view_0", R.layout.cert_prep_ctx_view,
                    "layout/cert_prep_ctx_view_0", R.layout.certs_tab_layout, "layout/certs_tab_layout_0",
                    R.layout.clp_about_instructor_fragment, "layout/clp_about_instructor_fragment_0");
            put(R.layout.clp_also_viewed_card_content, tagToLayoutId, "layout/clp_also_viewed_card_content_0",
                    R.layout.clp_also_viewed_item_view, "layout/clp_also_viewed_item_view_0",
                    R.layout.clp_curriculum_row_view, "layout/clp_curriculum_row_view_0", R.layout.clp_curriculum_view,
                    "layout/clp_curriculum_view_0");
            put(R.layout.clp_instructor_card_container, tagToLayoutId, "layout/clp_instructor_card_container_0",
                    R.layout.clp_instructor_card_content, "layout/clp_instructor_card_content_0",
                    R.layout.clp_instructor_card_item, "layout/clp_instructor_card_item_0",
                    R.layout.clp_instructor_card_stats, "layout/clp_instructor_card_stats_0");
            put(R.layout.clp_instructor_share_item, tagToLayoutId, "layout/clp_instructor_share_item_0",
                    R.layout.clp_student_feedback, "layout/clp_student_feedback_0", R.layout.clp_student_feedback_card,
                    "layout/clp_student_feedback_card_0", R.layout.clp_student_feedback_card_content,
                    "layout/clp_student_feedback_card_content_0");
            put(R.layout.clp_student_feedback_item, tagToLayoutId, "layout/clp_student_feedback_item_0",
                    R.layout.clp_student_feedback_rating_chart, "layout/clp_student_feedback_rating_chart_0",
                    R.layout.clp_student_feedback_rating_summary, "layout/clp_student_feedback_rating_summary_0",
                    R.layout.clp_student_feedback_response, "layout/clp_student_feedback_response_0");
            put(R.layout.clp_student_feedback_reviews, tagToLayoutId, "layout/clp_student_feedback_reviews_0",
                    R.layout.compose_view_wrapper, "layout/compose_view_wrapper_0", R.layout.course_price_state,
                    "layout/course_price_state_0", R.layout.course_price_state_clp, "layout/course_price_state_clp_0");
            put(R.layout.course_price_state_featured_carousel, tagToLayoutId, "layout/course_price_state_featured_carousel_0",
                    R.layout.curriculum_clp_card_content_view, "layout/curriculum_clp_card_content_view_0",
                    R.layout.description_clp_details_view, "layout/description_clp_details_view_0",
                    R.layout.dialog_certificate_language, "layout/dialog_certificate_language_0");
            put(R.layout.dialog_experiments, tagToLayoutId, "layout/dialog_experiments_0", R.layout.due_date_edit_bottomsheet,
                    "layout/due_date_edit_bottomsheet_0", R.layout.edit_text_input, "layout/edit_text_input_0",
                    R.layout.fragment_about_course, "layout/fragment_about_course_0");
            put(R.layout.fragment_about_lecture, tagToLayoutId, "layout/fragment_about_lecture_0", R.layout.fragment_about_udemy,
                    "layout/fragment_about_udemy_0", R.layout.fragment_account, "layout/fragment_account_0",
                    R.layout.fragment_all_categories, "layout/fragment_all_categories_0");
            put(R.layout.fragment_article, tagToLayoutId, "layout/fragment_article_0", R.layout.fragment_audio_lecture,
                    "layout/fragment_audio_lecture_0", R.layout.fragment_badge_courses,
                    "layout/fragment_badge_courses_0", R.layout.fragment_badge_courses_in_progress,
                    "layout/fragment_badge_courses_in_progress_0");
            // This group spans a batch boundary, holding indices 49 and 50 of batch 0 and 51 and
            // 52 of batch 1. The tag map stores no local index at all, only R.layout ids, so the
            // split does not matter here.
            put(R.layout.fragment_badge_screen, tagToLayoutId, "layout/fragment_badge_screen_0", R.layout.fragment_certificate,
                    "layout/fragment_certificate_0", R.layout.fragment_certificate_image_full_screen,
                    "layout/fragment_certificate_image_full_screen_0", R.layout.fragment_certificate_preparation,
                    "layout/fragment_certificate_preparation_0");
            put(R.layout.fragment_certification_badge_classes, tagToLayoutId, "layout/fragment_certification_badge_classes_0",
                    R.layout.fragment_clp_reviews, "layout/fragment_clp_reviews_0", R.layout.fragment_compose_view,
                    "layout/fragment_compose_view_0", R.layout.fragment_course_collection_creation,
                    "layout/fragment_course_collection_creation_0");
            put(R.layout.fragment_course_collection_management, tagToLayoutId, "layout/fragment_course_collection_management_0",
                    R.layout.fragment_course_completed, "layout/fragment_course_completed_0",
                    R.layout.fragment_course_info, "layout/fragment_course_info_0", R.layout.fragment_course_resources,
                    "layout/fragment_course_resources_0");
            put(R.layout.fragment_curriculum, tagToLayoutId, "layout/fragment_curriculum_0", R.layout.fragment_discover_filter,
                    "layout/fragment_discover_filter_0", R.layout.fragment_discover_filter_dialog,
                    "layout/fragment_discover_filter_dialog_0", R.layout.fragment_download_options,
                    "layout/fragment_download_options_0");
            put(R.layout.fragment_ebook, tagToLayoutId, "layout/fragment_ebook_0", R.layout.fragment_error_state,
                    "layout/fragment_error_state_0", R.layout.fragment_featured, "layout/fragment_featured_0",
                    R.layout.fragment_frequency, "layout/fragment_frequency_0");
            put(R.layout.fragment_get_started, tagToLayoutId, "layout/fragment_get_started_0",
                    R.layout.fragment_language_preference, "layout/fragment_language_preference_0",
                    R.layout.fragment_learning_reminders, "layout/fragment_learning_reminders_0",
                    R.layout.fragment_lecture_container, "layout/fragment_lecture_container_0");
            put(R.layout.fragment_more, tagToLayoutId, "layout/fragment_more_0", R.layout.fragment_my_courses,
                    "layout/fragment_my_courses_0", R.layout.fragment_non_video, "layout/fragment_non_video_0",
                    R.layout.fragment_notes, "layout/fragment_notes_0");
            put(R.layout.fragment_playback_options, tagToLayoutId, "layout/fragment_playback_options_0",
                    R.layout.fragment_post_enrollment, "layout/fragment_post_enrollment_0", R.layout.fragment_quiz,
                    "layout/fragment_quiz_0", R.layout.fragment_ready_for_exam, "layout/fragment_ready_for_exam_0");
            put(R.layout.fragment_search, tagToLayoutId, "layout/fragment_search_0", R.layout.fragment_search_results,
                    "layout/fragment_search_results_0", R.layout.fragment_search_results_container,
                    "layout/fragment_search_results_container_0", R.layout.fragment_subscriptions_prompt,
                    "layout/fragment_subscriptions_prompt_0");
            put(R.layout.fragment_video_download_quality, tagToLayoutId, "layout/fragment_video_download_quality_0",
                    R.layout.fragment_video_lecture, "layout/fragment_video_lecture_0",
                    R.layout.fragment_video_mashup_lecture, "layout/fragment_video_mashup_lecture_0",
                    R.layout.fragment_visit_streaks_prompt, "layout/fragment_visit_streaks_prompt_0");
            put(R.layout.fragment_zero_state_courses, tagToLayoutId, "layout/fragment_zero_state_courses_0",
                    R.layout.generic_empty_state, "layout/generic_empty_state_0", R.layout.generic_error_state,
                    "layout/generic_error_state_0", R.layout.generic_pill, "layout/generic_pill_0");
            put(R.layout.layout_detailed_storage, tagToLayoutId, "layout/layout_detailed_storage_0",
                    R.layout.layout_due_date_edit_option_item, "layout/layout_due_date_edit_option_item_0",
                    R.layout.layout_over_under_setting_textview, "layout/layout_over_under_setting_textview_0",
                    R.layout.lecture_extras_list_fragment, "layout/lecture_extras_list_fragment_0");
            put(R.layout.media_controller, tagToLayoutId, "layout/media_controller_0", R.layout.mini_player_layout,
                    "layout/mini_player_layout_0", R.layout.success_subs_bottomsheet,
                    "layout/success_subs_bottomsheet_0", R.layout.this_course_includes_content_view,
                    "layout/this_course_includes_content_view_0");
            // Indices 101 to 104, the first four layouts built by createBindingBatchTwo.
            put(R.layout.ula_start_chat_section, tagToLayoutId, "layout/ula_start_chat_section_0", R.layout.view_clp_buy_now,
                    "layout/view_clp_buy_now_0", R.layout.view_clp_buy_now_footer, "layout/view_clp_buy_now_footer_0",
                    R.layout.view_clp_container, "layout/view_clp_container_0");
            put(R.layout.view_clp_course_includes, tagToLayoutId, "layout/view_clp_course_includes_0", R.layout.view_clp_header,
                    "layout/view_clp_header_0", R.layout.view_clp_header_personal_plan_upsell,
                    "layout/view_clp_header_personal_plan_upsell_0", R.layout.view_create_or_edit_note,
                    "layout/view_create_or_edit_note_0");
            put(R.layout.view_holder_about_course_instructor, tagToLayoutId, "layout/view_holder_about_course_instructor_0",
                    R.layout.view_holder_assessment_card, "layout/view_holder_assessment_card_0",
                    R.layout.view_holder_assessments_explore_card, "layout/view_holder_assessments_explore_card_0",
                    R.layout.view_holder_assessments_unit, "layout/view_holder_assessments_unit_0");
            put(R.layout.view_holder_badge_course_in_progress, tagToLayoutId, "layout/view_holder_badge_course_in_progress_0",
                    R.layout.view_holder_badge_details, "layout/view_holder_badge_details_0",
                    R.layout.view_holder_badge_due_date_tracker, "layout/view_holder_badge_due_date_tracker_0",
                    R.layout.view_holder_badge_related_path, "layout/view_holder_badge_related_path_0");
            put(R.layout.view_holder_badge_related_path_in_progress, tagToLayoutId,
                    "layout/view_holder_badge_related_path_in_progress_0", R.layout.view_holder_badge_screen_header,
                    "layout/view_holder_badge_screen_header_0", R.layout.view_holder_badge_show_more,
                    "layout/view_holder_badge_show_more_0", R.layout.view_holder_badge_tag,
                    "layout/view_holder_badge_tag_0");
            put(R.layout.view_holder_category, tagToLayoutId, "layout/view_holder_category_0",
                    R.layout.view_holder_cert_prep_empty, "layout/view_holder_cert_prep_empty_0",
                    R.layout.view_holder_certificate_preparation_header,
                    "layout/view_holder_certificate_preparation_header_0", R.layout.view_holder_certificate_row,
                    "layout/view_holder_certificate_row_0");
            put(R.layout.view_holder_certification_browse, tagToLayoutId, "layout/view_holder_certification_browse_0",
                    R.layout.view_holder_certification_my_learning, "layout/view_holder_certification_my_learning_0",
                    R.layout.view_holder_certs_my_learning_empty, "layout/view_holder_certs_my_learning_empty_0",
                    R.layout.view_holder_clp_review, "layout/view_holder_clp_review_0");
            put(R.layout.view_holder_clp_review_header, tagToLayoutId, "layout/view_holder_clp_review_header_0",
                    R.layout.view_holder_clp_review_response, "layout/view_holder_clp_review_response_0",
                    R.layout.view_holder_collection_item, "layout/view_holder_collection_item_0",
                    R.layout.view_holder_course_resource, "layout/view_holder_course_resource_0");
            put(R.layout.view_holder_curated_edit_profession, tagToLayoutId, "layout/view_holder_curated_edit_profession_0",
                    R.layout.view_holder_curriculum_chapter, "layout/view_holder_curriculum_chapter_0",
                    R.layout.view_holder_curriculum_lecture, "layout/view_holder_curriculum_lecture_0",
                    R.layout.view_holder_curriculum_loading, "layout/view_holder_curriculum_loading_0");
            // Last full group before the pattern pauses: indices 137 to 140, the four discover
            // layouts.
            put(R.layout.view_holder_discover_filter_category, tagToLayoutId, "layout/view_holder_discover_filter_category_0",
                    R.layout.view_holder_discover_filter_option, "layout/view_holder_discover_filter_option_0",
                    R.layout.view_holder_discover_pill, "layout/view_holder_discover_pill_0",
                    R.layout.view_holder_discover_sort_option, "layout/view_holder_discover_sort_option_0");
            // The groups of four stop here. Indices 141 and 142 and the two banner tags are put
            // one by one, four keys for three layouts, and grouped calls resume at index 144.
            tagToLayoutId.put("layout/view_holder_discussion_list_row_0", R.layout.view_holder_discussion_list_row);
            tagToLayoutId.put("layout/view_holder_divider_0", R.layout.view_holder_divider);
            // The banner's id is boxed once into an Integer and stored under both tags below, so
            // getLayoutId returns the same value for the sw720dp tag and the plain tag.
            Integer featuredBannerLayoutId = R.layout.view_holder_featured_banner_view;
            tagToLayoutId.put("layout-sw720dp/view_holder_featured_banner_view_0", featuredBannerLayoutId);
            tagToLayoutId.put("layout/view_holder_featured_banner_view_0", featuredBannerLayoutId);
            // Grouped calls resume with indices 144 to 147, from the career goal entry to the
            // featured certificates.
            put(R.layout.view_holder_featured_career_goal_entry, tagToLayoutId, "layout/view_holder_featured_career_goal_entry_0",
                    R.layout.view_holder_featured_carousel_title, "layout/view_holder_featured_carousel_title_0",
                    R.layout.view_holder_featured_categories_title, "layout/view_holder_featured_categories_title_0",
                    R.layout.view_holder_featured_certificates, "layout/view_holder_featured_certificates_0");
            put(R.layout.view_holder_featured_course_card_new, tagToLayoutId, "layout/view_holder_featured_course_card_new_0",
                    R.layout.view_holder_featured_discovery_ai_assistant,
                    "layout/view_holder_featured_discovery_ai_assistant_0",
                    R.layout.view_holder_featured_header_occupation_data,
                    "layout/view_holder_featured_header_occupation_data_0",
                    R.layout.view_holder_featured_my_course_card, "layout/view_holder_featured_my_course_card_0");
            put(R.layout.view_holder_featured_see_all, tagToLayoutId, "layout/view_holder_featured_see_all_0",
                    R.layout.view_holder_featured_study_session, "layout/view_holder_featured_study_session_0",
                    R.layout.view_holder_featured_visit_streaks, "layout/view_holder_featured_visit_streaks_0",
                    R.layout.view_holder_free_resource_center, "layout/view_holder_free_resource_center_0");
            put(R.layout.view_holder_header_large, tagToLayoutId, "layout/view_holder_header_large_0",
                    R.layout.view_holder_header_medium, "layout/view_holder_header_medium_0",
                    R.layout.view_holder_header_medium_bold, "layout/view_holder_header_medium_bold_0",
                    R.layout.view_holder_header_search, "layout/view_holder_header_search_0");
            put(R.layout.view_holder_header_small, tagToLayoutId, "layout/view_holder_header_small_0", R.layout.view_holder_html,
                    "layout/view_holder_html_0", R.layout.view_holder_lecture_extras_row,
                    "layout/view_holder_lecture_extras_row_0", R.layout.view_holder_my_course,
                    "layout/view_holder_my_course_0");
            put(R.layout.view_holder_my_courses_empty, tagToLayoutId, "layout/view_holder_my_courses_empty_0",
                    R.layout.view_holder_my_lists_collection, "layout/view_holder_my_lists_collection_0",
                    R.layout.view_holder_my_lists_header, "layout/view_holder_my_lists_header_0",
                    R.layout.view_holder_note_item, "layout/view_holder_note_item_0");
            put(R.layout.view_holder_post_enrollment_now_enrolled_in, tagToLayoutId,
                    "layout/view_holder_post_enrollment_now_enrolled_in_0",
                    R.layout.view_holder_related_search_container, "layout/view_holder_related_search_container_0",
                    R.layout.view_holder_review_response_pill, "layout/view_holder_review_response_pill_0",
                    R.layout.view_holder_search_category_row, "layout/view_holder_search_category_row_0");
            put(R.layout.view_holder_search_result_course_new, tagToLayoutId, "layout/view_holder_search_result_course_new_0",
                    R.layout.view_holder_search_suggestion, "layout/view_holder_search_suggestion_0",
                    R.layout.view_holder_see_all_certifcations, "layout/view_holder_see_all_certifcations_0",
                    R.layout.view_holder_see_all_small, "layout/view_holder_see_all_small_0");
            put(R.layout.view_holder_shadow_bottom, tagToLayoutId, "layout/view_holder_shadow_bottom_0",
                    R.layout.view_holder_smart_bar, "layout/view_holder_smart_bar_0",
                    R.layout.view_holder_space_for_offline_notification_bar_view,
                    "layout/view_holder_space_for_offline_notification_bar_view_0",
                    R.layout.view_holder_sub_header_small, "layout/view_holder_sub_header_small_0");
            // Indices 180 to 183. The next layout, ufb promo at 184, has two tags and is again put
            // singly.
            put(R.layout.view_holder_subs_upsell, tagToLayoutId, "layout/view_holder_subs_upsell_0",
                    R.layout.view_holder_survey_card, "layout/view_holder_survey_card_0",
                    R.layout.view_holder_top_search_container, "layout/view_holder_top_search_container_0",
                    R.layout.view_holder_topic_header_description, "layout/view_holder_topic_header_description_0");
            // Same pattern as the banner: one boxed id stored under the plain tag and the
            // layout-sw600dp tag, matching the two tags createBindingBatchThree accepts for index
            // 184.
            Integer ufbPromoLayoutId = R.layout.view_holder_ufb_promo;
            tagToLayoutId.put("layout/view_holder_ufb_promo_0", ufbPromoLayoutId);
            tagToLayoutId.put("layout-sw600dp/view_holder_ufb_promo_0", ufbPromoLayoutId);
            // Indices 185 and 186 are also put singly, which leaves exactly four layouts, 187 to
            // 190, for the last grouped call.
            tagToLayoutId.put("layout/view_holder_view_badge_details_0", R.layout.view_holder_view_badge_details);
            tagToLayoutId.put("layout/view_holder_web_view_0", R.layout.view_holder_web_view);
            // Final group, indices 187 to 190, from view_pdf to what_you_will_learn_item. After it
            // the map holds 192 keys, the capacity chosen above.
            put(R.layout.view_pdf, tagToLayoutId, "layout/view_pdf_0", R.layout.view_try_free_courses_or_enroll_paid_courses,
                    "layout/view_try_free_courses_or_enroll_paid_courses_0", R.layout.what_you_will_learn_content_view,
                    "layout/what_you_will_learn_content_view_0", R.layout.what_you_will_learn_item,
                    "layout/what_you_will_learn_item_0");
        }
    }

    /**
     * Converts an int id to a string by reading sKeys of InnerBrLookup in the DataBinderMapperImpl
     * of the ufg package, the package the R class here is imported from. This mapper holds no such
     * table of its own, so the value returned, including for an id not in sKeys, is decided by
     * that class.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return com.veltaren.android.ufg.DataBinderMapperImpl.InnerBrLookup.sKeys.get(localId);
    }
}
