package com.veltaren.android.legacy;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

public interface SearchResultCourseNewBindingModelBuilder {
  SearchResultCourseNewBindingModelBuilder curriculumLectureText1(String curriculumLectureText1);

  SearchResultCourseNewBindingModelBuilder curriculumLectureText2(String curriculumLectureText2);

  SearchResultCourseNewBindingModelBuilder curriculumLectureText3(String curriculumLectureText3);

  SearchResultCourseNewBindingModelBuilder hidePrices(Boolean hidePrices);

  SearchResultCourseNewBindingModelBuilder setId(long id);

  SearchResultCourseNewBindingModelBuilder xLecturesAboutSearchTerm(String xLecturesAboutSearchTerm);

  SearchResultCourseNewBindingModelBuilder showBuyNow(boolean showBuyNow);

  SearchResultCourseNewBindingModelBuilder onBind(OnModelBoundListener<SearchResultCourseNewBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

  SearchResultCourseNewBindingModelBuilder setOnModelVisibilityChangedListener(OnModelVisibilityChangedListener<SearchResultCourseNewBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);

  SearchResultCourseNewBindingModelBuilder id(long id);

  SearchResultCourseNewBindingModelBuilder id(Number... ids);

  SearchResultCourseNewBindingModelBuilder id(long id1, long id2);

  SearchResultCourseNewBindingModelBuilder id(CharSequence key);

  SearchResultCourseNewBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SearchResultCourseNewBindingModelBuilder id(CharSequence key, long id);

  SearchResultCourseNewBindingModelBuilder layout(int layoutRes);

  SearchResultCourseNewBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  SearchResultCourseNewBindingModelBuilder show();

  SearchResultCourseNewBindingModelBuilder show(boolean show);

  SearchResultCourseNewBindingModelBuilder hide();
}
