/*
 * Binds a layout with an app bar, a toolbar, a fragment container view and a notes button. None of
 * these views is exposed and no variables are declared, so after construction the binding only
 * sets and clears a single pending bit.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.instabug.all.R;

public class ActivitySecondaryCourseTakingBindingImpl extends ActivitySecondaryCourseTakingBinding {

	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Indexes 1 to 4 here must line up with the casts in the private constructor; index 0 is
		// the root CoordinatorLayout.
		sViewsWithIds.put(R.id.app_bar_layout, 1);
		sViewsWithIds.put(com.veltaren.android.ufg.R.id.toolbar, 2);
		sViewsWithIds.put(com.veltaren.android.ufg.R.id.fragment_container_view, 3);
		sViewsWithIds.put(com.veltaren.android.ufg.R.id.notes_fab, 4);
	}

	// dirty flag
	public long mDirtyFlags = -1L;

	public ActivitySecondaryCourseTakingBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Five slots: the root plus the four ids above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}

	private ActivitySecondaryCourseTakingBindingImpl(DataBindingComponent
																										 bindingComponent, View root, Object[]
																										 bindings) {
		super(bindingComponent, root);
		// the remaining bound views are only type-checked
		AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
		FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[3];
		FloatingActionButton notesFab = (FloatingActionButton) bindings[4];
		MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
		((CoordinatorLayout) bindings[0]).setTag(null);
		// Tagging the root under R.id.dataBinding lets the binding be found again from its view.
		root.setTag(com.veltaren.android.ufg.R.id.dataBinding, this);
		// Leaves bit 0x1 set so a first pass is pending.
		invalidateAll();
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public final void executeBindings() {
		// With nothing bound, clearing the bit is all a pass does; hasPendingBindings is false
		// afterwards until invalidateAll.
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
	 * No observable slot exists, so every notification is ignored.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
