package com.veltaren.android.legacy;

import android.view.View;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelBoundListener;

public interface CertificateRowBindingModelBuilder {
  CertificateRowBindingModelBuilder badgeTitle(String badgeTitle);

  CertificateRowBindingModelBuilder badgeIssuer(String badgeIssuer);

  CertificateRowBindingModelBuilder badgeImgUrl(String badgeImgUrl);

  CertificateRowBindingModelBuilder clickListener(OnModelClickListener<CertificateRowBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener);

  CertificateRowBindingModelBuilder clickListener(View.OnClickListener clickListener);

  CertificateRowBindingModelBuilder onBind(OnModelBoundListener<CertificateRowBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  CertificateRowBindingModelBuilder id(long id);

  CertificateRowBindingModelBuilder id(Number... ids);

  CertificateRowBindingModelBuilder id(long id1, long id2);

  CertificateRowBindingModelBuilder id(CharSequence key);

  CertificateRowBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CertificateRowBindingModelBuilder id(CharSequence key, long id);

  CertificateRowBindingModelBuilder layout(int layoutRes);

  CertificateRowBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  CertificateRowBindingModelBuilder show();

  CertificateRowBindingModelBuilder show(boolean show);

  CertificateRowBindingModelBuilder hide();
}
