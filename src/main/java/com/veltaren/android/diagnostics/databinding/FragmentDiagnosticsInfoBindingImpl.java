/*
 * Binds a DiagnosticsInfoViewModel and two click listeners onto the eight child views of the
 * diagnostics info layout. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those flags under the object's lock and refreshes
 * only the view groups whose bits are set. The view model is also observed as field 0, so a change
 * it reports sets its bit again.
 */
package com.veltaren.android.diagnostics.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.diagnostics.ui.DiagnosticsInfoViewModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FragmentDiagnosticsInfoBindingImpl extends FragmentDiagnosticsInfoBinding {

  // Bit 0: viewModel, bit 1: primary click listener, bit 2: secondary click listener, bit 3: rebind everything.
  public long mDirtyFlags = -1L;

  public FragmentDiagnosticsInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree and returns nine slots: index 0 for the root layout and
    // 1 to 8 for the children.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
  }
  private FragmentDiagnosticsInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Array order differs from parameter order; for example, slot 2 becomes labelView and slot 1
    // becomes valueView, so a layout change must keep these indexes in step.
    super(bindingComponent, root
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.Button) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.labelView.setTag(null);
    this.actionButton.setTag(null);
    this.valueView.setTag(null);
    this.primaryTextView.setTag(null);
    this.secondaryTextView.setTag(null);
    this.copyButton.setTag(null);
    this.statusView.setTag(null);
    this.footerView.setTag(null);
    // Storing this binding under R.id.dataBinding on the root lets later lookups on the same view
    // find it.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Resets the flags to bit 3 alone, so the next executeBindings() rebinds every view.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // The primary listener is matched against the literal id 306, the same id that
      // setPrimaryClickListener passes to notifyPropertyChanged. Ids that match nothing return
      // false.
      if (306 == variableId) {
        setPrimaryClickListener((android.view.View.OnClickListener) variable);
      }
      else if (BR.secondaryClickListener == variableId) {
        setSecondaryClickListener((android.view.View.OnClickListener) variable);
      }
      else if (BR.viewModel == variableId) {
        setViewModel((DiagnosticsInfoViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setPrimaryClickListener(android.view.View.OnClickListener PrimaryClickListener) {
    this.mPrimaryClickListener = PrimaryClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(306);
    requestRebind();
  }

  @Override
  public final void setSecondaryClickListener(android.view.View.OnClickListener SecondaryClickListener) {
    this.mSecondaryClickListener = SecondaryClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.secondaryClickListener);
    requestRebind();
  }

  @Override
  public final void setViewModel(DiagnosticsInfoViewModel ViewModel) {
    // Registering under slot 0 is what routes later property changes of this view model to
    // onFieldChange case 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((DiagnosticsInfoViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(DiagnosticsInfoViewModel ViewModel, int fieldId) {
    // Field id 0 stands for a change of any property.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Flags are copied and cleared inside the lock, so a setter that runs meanwhile sets its bit
    // again for the next pass and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener primaryClickListener = mPrimaryClickListener;
    android.view.View.OnClickListener secondaryClickListener = mSecondaryClickListener;
    DiagnosticsInfoViewModel viewModel = mViewModel;
    CharSequence viewModelSiteNote = null;
    String viewModelPrimaryTitle = null;
    Drawable viewModelPrimaryIcon = null;
    String viewModelSiteNotedAt = null;
    String viewModelSiteTitle = null;
    Drawable viewModelSiteIcon = null;
    boolean viewModelPrimaryTitleNotEmpty = false;
    boolean viewModelSiteNotedAtNotEmpty = false;

    // Mask 0x9 covers bits 0 and 3, so view-model data is read after a new view model or a full
    // invalidation.
    if ((dirtyFlags & 0x9L) != 0) {
      // With a null view model, every text and icon stays null. The visibility flags then come out
      // true, because a null string counts as not empty and only an empty string gives false, so
      // primaryTextView and footerView stay shown.
      if (viewModel != null) {
        viewModelSiteNote = viewModel.getSiteDetails();
        viewModelPrimaryTitle = viewModel.getStatusTitle();
        viewModelPrimaryIcon = viewModel.getStatusIcon();
        viewModelSiteNotedAt = viewModel.getSiteNotedAt();
        viewModelSiteTitle = viewModel.getSiteTitle();
        viewModelSiteIcon = viewModel.getSiteIcon();
      }

      // read !viewModel.primaryTitle.empty
      viewModelPrimaryTitleNotEmpty = !((viewModelPrimaryTitle) == (null) ? false : viewModelPrimaryTitle.isEmpty());

      // read !viewModel.siteNotedAt.empty
      viewModelSiteNotedAtNotEmpty = !((viewModelSiteNotedAt) == (null) ? false : viewModelSiteNotedAt.isEmpty());
    }
    // siteTitle feeds labelView and the status icon goes on valueView, so view names and model
    // properties do not line up one to one.
    if ((dirtyFlags & 0x9L) != 0) {
        TextViewBindingAdapter.setText(this.labelView, viewModelSiteTitle);
        TextViewBindingAdapter.setDrawableEnd(this.valueView, viewModelPrimaryIcon);
        TextViewBindingAdapter.setText(this.primaryTextView, viewModelPrimaryTitle);
        CommonDataBindingAdaptersKt.setVisible(this.primaryTextView, viewModelPrimaryTitleNotEmpty);
        TextViewBindingAdapter.setText(this.secondaryTextView, viewModelSiteNote);
        TextViewBindingAdapter.setDrawableEnd(this.statusView, viewModelSiteIcon);
        TextViewBindingAdapter.setText(this.footerView, viewModelSiteNotedAt);
        CommonDataBindingAdaptersKt.setVisible(this.footerView, viewModelSiteNotedAtNotEmpty);
    }
    // Mask 0xc is bits 2 and 3, so the secondary listener is attached to actionButton when it
    // changes or on a full rebind.
    if ((dirtyFlags & 0xcL) != 0) {
        this.actionButton.setOnClickListener(secondaryClickListener);
    }
    // Mask 0xa is bits 1 and 3, so the primary listener goes on copyButton.
    if ((dirtyFlags & 0xaL) != 0) {
        this.copyButton.setOnClickListener(primaryClickListener);
    }
  }
}
