package com.veltaren.android.legacy;

import android.view.View;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

public interface ClpReviewBindingModelBuilder {
  ClpReviewBindingModelBuilder id(long id);

  ClpReviewBindingModelBuilder onBind(OnModelBoundListener<ClpReviewBindingModel_, DataBindingEpoxyModel.DataBindingHolder> boundListener);

  ClpReviewBindingModelBuilder clickListener(View.OnClickListener clickListener);

  ClpReviewBindingModelBuilder reviewer(String reviewer);

  ClpReviewBindingModelBuilder setRating(float rating);

  ClpReviewBindingModelBuilder setTitle(String title);

  ClpReviewBindingModelBuilder setContent(String content);

  ClpReviewBindingModelBuilder setTimestamp(String timestamp);

  ClpReviewBindingModelBuilder setReportAbuseEnabled(Boolean isReportAbuseEnabled);

  ClpReviewBindingModelBuilder id(Number... ids);

  ClpReviewBindingModelBuilder id(long id1, long id2);

  ClpReviewBindingModelBuilder id(CharSequence key);

  ClpReviewBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ClpReviewBindingModelBuilder id(CharSequence key, long id);

  ClpReviewBindingModelBuilder layout(int layoutRes);

  ClpReviewBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ClpReviewBindingModelBuilder show();

  ClpReviewBindingModelBuilder show(boolean show);

  ClpReviewBindingModelBuilder hide();
}
