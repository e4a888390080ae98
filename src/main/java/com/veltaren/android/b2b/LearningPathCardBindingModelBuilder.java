package com.veltaren.android.b2b;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

public interface LearningPathCardBindingModelBuilder {
  LearningPathCardBindingModelBuilder id(long j);

  LearningPathCardBindingModelBuilder withId(long j);

  LearningPathCardBindingModelBuilder onBind(OnModelBoundListener<LearningPathCardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

  LearningPathCardBindingModelBuilder id(Number... ids);

  LearningPathCardBindingModelBuilder id(long id1, long id2);

  LearningPathCardBindingModelBuilder id(CharSequence key);

  LearningPathCardBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  LearningPathCardBindingModelBuilder id(CharSequence key, long id);

  LearningPathCardBindingModelBuilder layout(int layoutRes);

  LearningPathCardBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  LearningPathCardBindingModelBuilder show();

  LearningPathCardBindingModelBuilder show(boolean show);

  LearningPathCardBindingModelBuilder hide();
}
