package com.veltaren.android.legacy;

import android.view.View;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public interface FeaturedMyCourseCardBindingModelBuilder {
  FeaturedMyCourseCardBindingModelBuilder clickListener(OnModelClickListener<FeaturedMyCourseCardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  FeaturedMyCourseCardBindingModelBuilder clickListener(View.OnClickListener clickListener_EpoxyGeneratedModel);

  FeaturedMyCourseCardBindingModelBuilder courseId(long courseId);

  FeaturedMyCourseCardBindingModelBuilder courseImage(String courseImage);

  FeaturedMyCourseCardBindingModelBuilder courseProgress(int courseProgress);

  FeaturedMyCourseCardBindingModelBuilder courseProgressVisible(int courseProgressVisible);

  FeaturedMyCourseCardBindingModelBuilder courseStatus(String courseStatus);

  FeaturedMyCourseCardBindingModelBuilder courseStatusColor(int courseStatusColor);

  FeaturedMyCourseCardBindingModelBuilder courseTitle(String courseTitle);

  FeaturedMyCourseCardBindingModelBuilder courseTitleLines(int courseTitleLines);

  FeaturedMyCourseCardBindingModelBuilder id(long id);

  FeaturedMyCourseCardBindingModelBuilder instructors(String instructors);

  FeaturedMyCourseCardBindingModelBuilder textAreaPx(int textAreaPx);

  FeaturedMyCourseCardBindingModelBuilder id(Number... ids);

  FeaturedMyCourseCardBindingModelBuilder id(long id1, long id2);

  FeaturedMyCourseCardBindingModelBuilder id(CharSequence key);

  FeaturedMyCourseCardBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  FeaturedMyCourseCardBindingModelBuilder id(CharSequence key, long id);

  FeaturedMyCourseCardBindingModelBuilder layout(int layoutRes);

  FeaturedMyCourseCardBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  FeaturedMyCourseCardBindingModelBuilder show();

  FeaturedMyCourseCardBindingModelBuilder show(boolean show);

  FeaturedMyCourseCardBindingModelBuilder hide();
}
