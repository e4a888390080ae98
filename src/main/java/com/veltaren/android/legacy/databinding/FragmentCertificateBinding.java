/*
 * Typed holder for the certificate screen's layout. It keeps final references to the action
 * button, the close button, the image, the toolbar and the nested binding for the
 * generating-certificate state. It also holds the three variables the layout reads: the view model
 * and the share and download click listeners. Concrete subclasses implement the three setters, and
 * the getters return whatever was last stored. Callers get an instance from inflate and then set
 * those variables.
 */
package com.veltaren.android.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.veltaren.android.ufg.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.veltaren.android.commonui.subview.CustomImageButton;
import com.veltaren.android.coursetaking.certificate.CertificateViewModel;

public abstract class FragmentCertificateBinding extends ViewDataBinding {
  public static final int INITIAL_STATE;

  /**
   * Last view model stored through the setter; it is null until one is set, and getViewModel
   * returns it as is.
   */
  protected CertificateViewModel viewModel;

  public CertificateViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Listener the layout reads for its share action; it stays null until setShareClickListener
   * stores one.
   */
  protected View.OnClickListener shareClickListener;


  public View.OnClickListener getShareClickListener() {

    return shareClickListener;

  }

  protected View.OnClickListener downloadClickListener;


  public View.OnClickListener getDownloadClickListener() {

    return downloadClickListener;

  }

  public final MaterialButton button;

  public final CustomImageButton closeButton;

  /**
   * Binding of the included generating-certificate layout rather than a plain view; its own fields
   * reach the views inside that layout.
   */
  public final ViewHolderGeneratingCertificateBinding generatingCertificate;

  public final ImageView imageView;

  public final MaterialToolbar toolbar;

  static {
    INITIAL_STATE = 0;
  }

  public FragmentCertificateBinding(Object obj, View view, ImageView imageView, MaterialButton materialButton, ViewHolderGeneratingCertificateBinding viewHolderGeneratingCertificateBinding, CustomImageButton customImageButton, MaterialToolbar materialToolbar) {
    // The third argument reserves four observer slots, which a subclass uses to watch observable
    // values and route their changes to onFieldChange.
    super(obj, view, 4);
    this.imageView = imageView;
    this.button = materialButton;
    this.generatingCertificate = viewHolderGeneratingCertificateBinding;
    this.closeButton = customImageButton;
    this.toolbar = materialToolbar;
  }

  public abstract void setDownloadClickListener(View.OnClickListener onClickListener);

  public abstract void setShareClickListener(View.OnClickListener onClickListener);

  public abstract void setViewModel(CertificateViewModel certificateViewModel);

  /**
   * Inflates fragment_certificate with the default binding component; root and attachToRoot keep
   * their LayoutInflater meaning, so a parent passed with false only supplies layout parameters.
   */
  public static FragmentCertificateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentCertificateBinding>inflateInternal(inflater, R.layout.fragment_certificate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
