/*
 * Concrete binding for the certificate-preparation screen. Setting the view model or the
 * showHeader flag ORs a bit into dirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and pushes only the affected values into the app bar, the
 * header binding and the tab layout binding. Both included bindings are registered as contained,
 * so invalidateAll, hasPendingBindings and executeBindings reach them. The bits are: 0x1 tab
 * layout changed, 0x2 view model, 0x4 showHeader, 0x8 everything.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.veltaren.android.badging.CertificatePreparationViewModel;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FragmentCertificatePreparationBindingImpl extends FragmentCertificatePreparationBinding {
  /**
   * Describes the two included layouts. certs_tab_layout sits inside view 1, the app bar, and
   * lands in slot 4; the preparation header sits inside view 2, the collapsing toolbar, and lands
   * in slot 3.
   */
  public static final IncludedLayouts INCLUDED_LAYOUTS;
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1;

  public final ViewHolderCertificatePreparationHeaderBinding header;

  static {
    INCLUDED_LAYOUTS = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    String[] includes0;
    includes0 = new String[]{"certs_tab_layout"};
    INCLUDED_LAYOUTS.setIncludes(1, includes0,
        new int[]{4}, new int[]{R.layout.certs_tab_layout});
    String[] includes1;
    includes1 = new String[]{"view_holder_certificate_preparation_header"};
    INCLUDED_LAYOUTS.setIncludes(2, includes1,
        new int[]{3}, new int[]{R.layout.view_holder_certificate_preparation_header});
    viewIdMap = new SparseIntArray();
    // These views are found by id rather than by tag: the coordinator layout goes into slot 5 and
    // the pager into slot 6.
    viewIdMap.put(R.id.coordinator_layout, 5);
    viewIdMap.put(R.id.view_pager, 6);
  }

  public FragmentCertificatePreparationBindingImpl(
      DataBindingComponent dataBindingComponent,
      View root
  ) {
    this(dataBindingComponent, root,
        ViewDataBinding.mapBindings(dataBindingComponent, root, 7, INCLUDED_LAYOUTS, viewIdMap));
  }

  private FragmentCertificatePreparationBindingImpl(
      DataBindingComponent dataBindingComponent,
      View root, Object[] bindings
  ) {
    super(dataBindingComponent, root, (AppBarLayout) bindings[1], (ConstraintLayout) bindings[0],
        (CollapsingToolbarLayout) bindings[2], (CertsTabLayoutBinding) bindings[4], (ViewPager2) bindings[6]);
    // Only cast here; the coordinator layout is not kept in a field.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[5];
    this.appBar.setTag(null);
    this.container.setTag(null);
    this.collapsingToolbar.setTag(null);
    this.header = (ViewHolderCertificatePreparationHeaderBinding) bindings[3];
    // Registering an included binding as contained lets this binding's passes and invalidation
    // reach it.
    if (header != null) {
      setContainedBinding(this.header);
    }
    if (tabLayout != null) {
      setContainedBinding(this.tabLayout);
    }
    // Lets the binding be fetched later from its root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal = 0;
    boolean viewModelShowPriceDifference = false;
    boolean viewModelShowContentPrepTab = false;
    boolean showHeaderBooleanGet = false;
    CertificatePreparationViewModel viewModelLocal = this.viewModel;
    Boolean showHeaderLocal = this.showHeader;
    // The flags are taken and cleared under the lock, so a change arriving during the pass sets
    // new bits and schedules another pass instead of being lost.
    synchronized (this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }

    // Mask 0xa covers the view model bit (0x2) and invalidate-all (0x8). With a null view model,
    // both values stay false.
    if ((dirtyFlagsLocal & 0xaL) != 0) {
      if (viewModelLocal != null) {
        // read viewModel.showPriceDifference
        viewModelShowPriceDifference = viewModelLocal.isTablet();
        // read viewModel.showContentPrepTab
        viewModelShowContentPrepTab = viewModelLocal.getShowsFlavorFeatures();
      }
    }
    // Mask 0xc covers showHeader (0x4) and invalidate-all (0x8). The app bar is shown only when
    // showHeader is not true. Null unboxes to false, so a null flag yields true and Boolean.TRUE
    // yields false.
    if ((dirtyFlagsLocal & 0xcL) != 0) {

      // read safeUnbox(showHeader)
      boolean showHeaderBoolean = ViewDataBinding.safeUnbox(showHeaderLocal);
      // read !(safeUnbox(showHeader))
      boolean showHeaderBooleanNot = !showHeaderBoolean;
      // read safeUnbox(!(safeUnbox(showHeader)))
      showHeaderBooleanGet = ViewDataBinding.safeUnbox(showHeaderBooleanNot);
    }
    // Example: setShowHeader(true) sets 0x4, so this branch runs and the app bar's visibility
    // adapter receives false.
    if ((dirtyFlagsLocal & 0xcL) != 0) {
      CommonDataBindingAdaptersKt.bindVisibility(this.appBar, showHeaderBooleanGet);
    }
    // The view model goes to the header binding even when it is null; the tab layout receives the
    // two values read above.
    if ((dirtyFlagsLocal & 0xaL) != 0) {
      this.header.setViewModel(viewModelLocal);
      this.tabLayout.setPaddingEnabled(viewModelShowPriceDifference);
      this.tabLayout.setVisible(viewModelShowContentPrepTab);
    }
    // Runs the contained bindings' own passes after their variables are updated, so the values
    // just set take effect in this same pass.
    executeBindingsOn(this.header);
    executeBindingsOn(this.tabLayout);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A pending pass in either included binding also counts as pending here.
    if (header.hasPendingBindings()) {
      return true;
    }
    if (tabLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x8L;
    }
    // Also invalidating the included bindings makes the next pass redraw them in full.
    this.header.invalidateAll();
    this.tabLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(
      int index, Object
      observable, int fieldId
  ) {
    // The index matches the updateRegistration slot: 0 is the tab layout binding and 1 is the view
    // model. Any other index is ignored.
    switch (index) {
      case 0:
        return onChangeTabLayout((com.veltaren.android.legacy.databinding.CertsTabLayoutBinding) observable, fieldId);
      case 1:
        return onChangeViewModel((com.veltaren.android.badging.CertificatePreparationViewModel) observable, fieldId);
    }
    return false;
  }

  private boolean onChangeTabLayout(CertsTabLayoutBinding oldValue, int fieldId) {
    // Field id 0 means the whole object changed. Bit 0x1 is in neither mask of executeBindings, so
    // such a change only keeps the binding pending until the contained passes run.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(CertificatePreparationViewModel oldValue, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(
      int variableId, Object variable
  ) {
    boolean variableSet = true;
    // Any variable id other than viewModel and showHeader returns false, which tells the caller
    // this layout does not use it.
    if (BR.viewModel == variableId) {
      setViewModel((com.veltaren.android.badging.CertificatePreparationViewModel) variable);
    }
    else if (BR.showHeader == variableId) {
      setShowHeader((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setShowHeader(Boolean showHeader) {

    this.showHeader = showHeader;
    synchronized (this) {
      // Sets only the showHeader bit, so the next pass updates the app bar alone.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.showHeader);
    requestRebind();
  }

  @Override
  public final void setViewModel(CertificatePreparationViewModel viewModel) {
    // Moves slot 1's listener from the previous view model to this one; null simply drops it.
    updateRegistration(1, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }

}
