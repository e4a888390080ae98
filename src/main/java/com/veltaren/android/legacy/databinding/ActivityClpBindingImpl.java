/*
 * Keeps seven layout variables in step with a ClpContainerView. Each setter stores its value, sets
 * its own bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears the
 * flags under the lock, then calls only the container setters whose mask matches, so several
 * setter calls made before a pass cost one pass. The view model and its
 * displayedSubscriptionProduct field are observed in slots 0 and 1, and their changes arrive
 * through onFieldChange as further dirty bits.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.payment.DisplayedSubscriptionProduct;
import com.veltaren.android.shoppingcart.ShoppingCartManager;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.view.clp.ClpCertClickListener;
import com.veltaren.android.view.clp.ClpContainerView;
import com.veltaren.android.viewmodel.clp.CLPViewModel;

public class ActivityClpBindingImpl extends ActivityClpBinding {

	/**
	 * Maps the two id-bearing views to their indexes in the array built by mapBindings; index 0
	 * (the root) and index 1 (the container) are filled without an entry here.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.shoppingCartOverlay, 2);
		sViewsWithIds.put(R.id.shoppingCartFragWrapper, 3);
	}

	public ActivityClpBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Four slots, matching the casts in the private constructor: root ConstraintLayout,
		// container, overlay, cart wrapper.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
	}

	private ActivityClpBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
			bindings) {
		super(bindingComponent, root
				, (ClpContainerView) bindings[1]
				, (FrameLayout) bindings[3]
				, (View) bindings[2]
		);
		// The container and root tags are cleared, then the root is tagged with this binding under
		// R.id.dataBinding so the binding can be fetched back from the view.
		this.clpContainerView.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Starts with 0x100 pending; every mask in executeBindings includes that bit, so the first
		// pass pushes all seven values, nulls included.
		invalidateAll();
	}

	/**
	 * Routes a generic variable id to its typed setter and returns false for ids this layout
	 * lacks; the view model arrives under BR.course.
	 */
	@Override
	public final boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (BR.shoppingCartManager == variableId) {
			setShoppingCartManager((ShoppingCartManager) variable);
		}
		else if (BR.shoppingCartClickListener == variableId) {
			setShoppingCartClickListener((View.OnClickListener) variable);
		}
		else if (BR.clpCertClickListener == variableId) {
			setClpCertClickListener((ClpCertClickListener) variable);
		}
		else if (BR.enabledCertInterest == variableId) {
			setEnabledCertInterest((Boolean) variable);
		}
		else if (BR.course == variableId) {
			setClpViewModel((CLPViewModel) variable);
		}
		else if (BR.trackingId == variableId) {
			setTrackingId((String) variable);
		}
		else if (BR.viewPaidCoursesClickListener == variableId) {
			setViewPaidCoursesClickListener((View.OnClickListener) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setTrackingId(String TrackingId) {
		this.mTrackingId = TrackingId;
		synchronized(this) {
			// Bit 0x40 marks the tracking id; the lock keeps this update from racing the flag swap
			// in executeBindings.
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(BR.trackingId);
		// requestRebind schedules a pass rather than running one, so consecutive setter calls are
		// applied together.
		requestRebind();
	}
	@Override
	public final void setViewPaidCoursesClickListener(View.OnClickListener
																							ViewPaidCoursesClickListener) {
		this.mViewPaidCoursesClickListener = ViewPaidCoursesClickListener;
		synchronized(this) {
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(BR.viewPaidCoursesClickListener);
		requestRebind();
	}

	/**
	 * Example: after setTrackingId and setClpCertClickListener the snapshot is 0x50; 0x50 & 0x140
	 * and 0x50 & 0x110 are nonzero and every other mask gives 0, so only those two container
	 * setters run.
	 */
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		// Reading and zeroing the flags in one locked step means a setter that runs during this
		// pass leaves its bit for the next pass instead of losing it.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		// Each field is read once into a local so the whole pass works from one set of values.
		ShoppingCartManager shoppingCartManager = mShoppingCartManager;
		View.OnClickListener shoppingCartClickListener = mShoppingCartClickListener;
		ClpCertClickListener clpCertClickListener = mClpCertClickListener;
		Boolean enabledCertInterest = mEnabledCertInterest;
		CLPViewModel clpViewModel = mClpViewModel;
		String trackingId = mTrackingId;
		View.OnClickListener viewPaidCoursesClickListener = mViewPaidCoursesClickListener;
		boolean androidDataBindingViewDataBindingSafeUnboxEnabledCertInterest = false;
		boolean clpViewModelDisplayedSubscriptionProductNotNull = false;

		if ((dirtyFlags & 0x120L) != 0) {
			// safeUnbox turns a null Boolean into false, so an unset enabledCertInterest binds as
			// disabled.
			androidDataBindingViewDataBindingSafeUnboxEnabledCertInterest = ViewDataBinding.safeUnbox(enabledCertInterest);
		}
		// Runs when the view model is replaced (0x1), its displayed product field fires (0x2) or
		// everything is invalid (0x100).
		if ((dirtyFlags & 0x103L) != 0) {
			ObservableField<DisplayedSubscriptionProduct> clpViewModelDisplayedSubscriptionProduct = null;
			DisplayedSubscriptionProduct clpViewModelDisplayedSubscriptionProductGet = null;

			// read clpViewModel.displayedSubscriptionProduct
			if (clpViewModel != null) {
				clpViewModelDisplayedSubscriptionProduct = clpViewModel.getDisplayedSubscriptionProduct();
			}
			// Re-registering slot 1 on each such pass moves the listener to the current model's
			// field, or clears it when the model or field is null.
			updateRegistration(1, clpViewModelDisplayedSubscriptionProduct);

			if (clpViewModelDisplayedSubscriptionProduct != null) {
				// read clpViewModel.displayedSubscriptionProduct.get()
				clpViewModelDisplayedSubscriptionProductGet = clpViewModelDisplayedSubscriptionProduct.get();
			}

			// read !(clpViewModel.displayedSubscriptionProduct.get() == null)
			clpViewModelDisplayedSubscriptionProductNotNull = clpViewModelDisplayedSubscriptionProductGet != null;
		}
		// The model reference goes to the container only for 0x1 or 0x100; a product change (0x2)
		// alters the upsell flag but not the model.
		if ((dirtyFlags & 0x101L) != 0) {
			this.clpContainerView.setViewModel(clpViewModel);
		}
		if ((dirtyFlags & 0x104L) != 0) {
			this.clpContainerView.setShoppingCartManager(shoppingCartManager);
		}
		if ((dirtyFlags & 0x108L) != 0) {
			this.clpContainerView.setShoppingCartClickListener(shoppingCartClickListener);
		}
		if ((dirtyFlags & 0x180L) != 0) {
			this.clpContainerView.setViewPaidCoursesClickListener(viewPaidCoursesClickListener);
		}
		if ((dirtyFlags & 0x110L) != 0) {
			this.clpContainerView.setClpCertClickListener(clpCertClickListener);
		}
		if ((dirtyFlags & 0x140L) != 0) {
			this.clpContainerView.setTrackingId(trackingId);
		}
		if ((dirtyFlags & 0x120L) != 0) {
			this.clpContainerView.setEnabledCertInterest(androidDataBindingViewDataBindingSafeUnboxEnabledCertInterest);
		}
		if ((dirtyFlags & 0x103L) != 0) {
			// True only when the observed field holds a non-null product; a null model or null
			// field also yields false.
			this.clpContainerView.setShowPersonalPlanUpsell(clpViewModelDisplayedSubscriptionProductNotNull);
		}
	}

	// dirty flag: one bit per variable or observed field, 0x100 forces a full rebind
	public long mDirtyFlags = -1L;

	/**
	 * True from construction, since the constructor leaves 0x100 set, and again after any setter
	 * or observed change; false only right after a pass.
	 */
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// Assigns rather than ORs, since 0x100 alone already matches every mask in
			// executeBindings.
			mDirtyFlags = 0x100L;
		}
		requestRebind();
	}

	/**
	 * Slot ids match the updateRegistration calls: 0 is the view model, 1 its displayed product
	 * field.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeClpViewModel((CLPViewModel) object, fieldId);
			case 1 :
				return onChangeDisplayedSubscriptionProduct((ObservableField<DisplayedSubscriptionProduct>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeClpViewModel(CLPViewModel clpViewModel, int fieldId) {
		// Only a notification with field id 0 marks the model dirty; notifications naming a single
		// property return false and cause no rebind.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeDisplayedSubscriptionProduct(ObservableField<DisplayedSubscriptionProduct>
			displayedSubscriptionProduct, int fieldId) {
		// An ObservableField reports a new value with id 0, so set() on the displayed product
		// lands here and sets 0x2.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setShoppingCartManager(ShoppingCartManager
																				 shoppingCartManager) {
		this.mShoppingCartManager = shoppingCartManager;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.shoppingCartManager);
		requestRebind();
	}
	@Override
	public final void setShoppingCartClickListener(View.OnClickListener
																								 ShoppingCartClickListener) {
		this.mShoppingCartClickListener = ShoppingCartClickListener;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BR.shoppingCartClickListener);
		requestRebind();
	}
	@Override
	public final void setClpCertClickListener(ClpCertClickListener
																							ClpCertClickListener) {
		this.mClpCertClickListener = ClpCertClickListener;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BR.clpCertClickListener);
		requestRebind();
	}
	@Override
	public final void setEnabledCertInterest(Boolean EnabledCertInterest) {
		this.mEnabledCertInterest = EnabledCertInterest;
		synchronized(this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(BR.enabledCertInterest);
		requestRebind();
	}
	@Override
	public final void setClpViewModel(CLPViewModel ClpViewModel) {
		// Registering before storing moves the slot 0 observer from the old model to the new one;
		// bit 0x1 then refreshes the container's model and, through mask 0x103, the product
		// registration.
		updateRegistration(0, ClpViewModel);
		this.mClpViewModel = ClpViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.course);
		requestRebind();
	}
}
