/*
 * Binds a layout with an app bar, a toolbar and a fragment container but no variables or observed
 * fields. Its methods therefore only maintain the pending flag: invalidateAll sets bit 0x1 and
 * requests a rebind, and executeBindings clears that bit without touching any view.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.instabug.all.R;

public class ActivityContainerWithToolbarBindingImpl extends ActivityContainerWithToolbarBinding {

	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Each index here must match the cast applied to the same index in the private
		// constructor; index 0 is the root and has no entry.
		sViewsWithIds.put(R.id.app_bar_layout, 1);
		sViewsWithIds.put(com.veltaren.android.ufg.R.id.toolbar, 2);
		sViewsWithIds.put(com.veltaren.android.ufg.R.id.fragment_container, 3);
	}

	// dirty flag
	public long mDirtyFlags = -1L;

	public ActivityContainerWithToolbarBindingImpl(DataBindingComponent
																									 bindingComponent, View root) {
		// Four slots: root LinearLayout, app bar, toolbar and fragment container.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null,
				sViewsWithIds));
	}

	private ActivityContainerWithToolbarBindingImpl(DataBindingComponent
																										bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root);
		// the remaining bound views are only type-checked
		AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
		FrameLayout fragmentContainer = (FrameLayout) bindings[3];
		MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
		((LinearLayout) bindings[0]).setTag(null);
		// Tagging the root under R.id.dataBinding lets the binding be found again from its view.
		root.setTag(com.veltaren.android.ufg.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public final void executeBindings() {
		// Clearing the flag is the whole pass, since no view takes a bound value;
		// hasPendingBindings reads false afterwards until the next invalidateAll.
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	/**
	 * No observable slot is ever registered, so no change notification is handled.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
