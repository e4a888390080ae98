package com.veltaren.android.legacy;

import android.view.View;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

public interface SurveyCardBindingModelBuilder {
  SurveyCardBindingModelBuilder clickListener(View.OnClickListener clickListener);

  SurveyCardBindingModelBuilder setSurveyId();

  SurveyCardBindingModelBuilder onBind(OnModelBoundListener<SurveyCardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

  SurveyCardBindingModelBuilder id(long id);

  SurveyCardBindingModelBuilder id(Number... ids);

  SurveyCardBindingModelBuilder id(long id1, long id2);

  SurveyCardBindingModelBuilder id(CharSequence key);

  SurveyCardBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SurveyCardBindingModelBuilder id(CharSequence key, long id);

  SurveyCardBindingModelBuilder layout(int layoutRes);

  SurveyCardBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  SurveyCardBindingModelBuilder show();

  SurveyCardBindingModelBuilder show(boolean show);

  SurveyCardBindingModelBuilder hide();
}
