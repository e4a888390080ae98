package com.veltaren.android.legacy;

import android.view.View;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;

public interface MyCourseBindingModelBuilder {
  MyCourseBindingModelBuilder id(long id);

  MyCourseBindingModelBuilder courseId(Long courseId);

  MyCourseBindingModelBuilder deleteDownloadsButtonClickListener(OnModelClickListener<MyCourseBindingModel_, DataBindingEpoxyModel.DataBindingHolder> deleteDownloadsButtonClickListener);

  MyCourseBindingModelBuilder deleteDownloadsButtonClickListener(View.OnClickListener deleteDownloadsButtonClickListener);

  MyCourseBindingModelBuilder downloadVisible(boolean downloadVisible);

  MyCourseBindingModelBuilder onBind(OnModelBoundListener<MyCourseBindingModel_, DataBindingEpoxyModel.DataBindingHolder> boundListener);

  MyCourseBindingModelBuilder setModelId(long id);

  MyCourseBindingModelBuilder setUserSubscribed(Boolean isUserSubscribed);

  MyCourseBindingModelBuilder setShowInDownloadsView();

  MyCourseBindingModelBuilder setTranslucent(boolean translucent);

  MyCourseBindingModelBuilder id(Number... ids);

  MyCourseBindingModelBuilder id(long id1, long id2);

  MyCourseBindingModelBuilder id(CharSequence key);

  MyCourseBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  MyCourseBindingModelBuilder id(CharSequence key, long id);

  MyCourseBindingModelBuilder layout(int layoutRes);

  MyCourseBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  MyCourseBindingModelBuilder show();

  MyCourseBindingModelBuilder show(boolean show);

  MyCourseBindingModelBuilder hide();
}
