package com.veltaren.android.legacy;

import android.view.View;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

public interface UfbPromoBindingModelBuilder {
  UfbPromoBindingModelBuilder setUfbPromoId();

  UfbPromoBindingModelBuilder clickListener(View.OnClickListener clickListener);

  UfbPromoBindingModelBuilder onBind(OnModelBoundListener<UfbPromoBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

  UfbPromoBindingModelBuilder id(long id);

  UfbPromoBindingModelBuilder id(Number... ids);

  UfbPromoBindingModelBuilder id(long id1, long id2);

  UfbPromoBindingModelBuilder id(CharSequence key);

  UfbPromoBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  UfbPromoBindingModelBuilder id(CharSequence key, long id);

  UfbPromoBindingModelBuilder layout(int layoutRes);

  UfbPromoBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  UfbPromoBindingModelBuilder show();

  UfbPromoBindingModelBuilder show(boolean show);

  UfbPromoBindingModelBuilder hide();
}
