/*
 * Binds a layout of ten views with no variables. Eight of the views go to the base class, and the
 * cast mini controller stub is wrapped in a ViewStubProxy. executeBindings clears the pending flag
 * and then, once the stub has been inflated with a binding of its own, runs that nested binding's
 * pending work.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.veltaren.android.ufg.R;

public class ActivityCourseTakingBindingImpl extends ActivityCourseTakingBinding {

	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.root_layout, 1);
		sViewsWithIds.put(R.id.root_container, 2);
		sViewsWithIds.put(R.id.lecture_container, 3);
		sViewsWithIds.put(R.id.course_info_container, 4);
		sViewsWithIds.put(R.id.cast_mini_controller, 5);
		sViewsWithIds.put(R.id.dimmed_overlay, 6);
		sViewsWithIds.put(R.id.notes_fragment_container, 7);
		sViewsWithIds.put(R.id.notes_fab, 8);
		sViewsWithIds.put(R.id.certificate_root, 9);
	}

	// dirty flag
	public long mDirtyFlags = -1L;

	public ActivityCourseTakingBindingImpl(DataBindingComponent
																						 bindingComponent, View root) {
		// Ten slots; index 0 is the CoordinatorLayout root and indexes 1 to 9 follow the id table
		// above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
	}

	private ActivityCourseTakingBindingImpl(DataBindingComponent bindingComponent
			, View root, Object[] bindings) {
		super(bindingComponent, root
				, new ViewStubProxy((ViewStub) bindings[5])
				, (FrameLayout) bindings[4]
				, (View) bindings[6]
				, (FrameLayout) bindings[3]
				, (FloatingActionButton) bindings[8]
				, (FrameLayout) bindings[7]
				, (CoordinatorLayout) bindings[0]
				, (LinearLayout) bindings[2]
		);
		// the remaining bound views are only type-checked
		FrameLayout certificateRoot = (FrameLayout) bindings[9];
		ConstraintLayout rootLayout = (ConstraintLayout) bindings[1];
		// Hands the stub proxy this binding, which the proxy uses when the stub inflates and binds
		// its layout.
		this.castMiniControllerStub.setContainingBinding(this);
		this.coordinatorLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
		// getBinding stays null until the stub has inflated a layout that has a binding; after
		// that, its pending work runs as part of this pass.
		ViewDataBinding castMiniControllerBinding = castMiniControllerStub.getBinding();
		if (castMiniControllerBinding != null) {
			executeBindingsOn(castMiniControllerBinding);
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
			// Only bit 0x1 is used, marking a pass as pending with nothing to compute.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	/**
	 * No observable slot is registered here, so every notification is ignored.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
