/*
 * Binds a thirteen-view layout with no variables and exposes only the cast mini controller stub
 * and the root CoordinatorLayout. The constructor maps each view by id, links the stub proxy to
 * this binding, tags the root and marks a pass pending. Afterwards the class tracks a single
 * pending bit, and its rebind pass forwards to the stub's own binding once the stub has been
 * inflated.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.arlib.floatingsearchview.FloatingSearchViewDayNight;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.veltaren.android.commonui.subview.OfflineNotificationBarView;
import com.veltaren.android.commonui.view.bottomnav.BottomNavigationLayout;
import com.veltaren.android.ufg.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

	public static final SparseIntArray sViewsWithIds;

	static {
		// Each index here must match the cast applied to the same index in the private
		// constructor; index 0 is the root and has no entry.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar_app_bar, 1);
		sViewsWithIds.put(R.id.toolbar, 2);
		sViewsWithIds.put(R.id.floating_search_view, 3);
		sViewsWithIds.put(R.id.constraint_layout, 4);
		sViewsWithIds.put(R.id.jump_to_navigation_wrapper, 5);
		sViewsWithIds.put(R.id.jump_to_navigation, 6);
		sViewsWithIds.put(R.id.main_container, 7);
		sViewsWithIds.put(R.id.shadow, 8);
		sViewsWithIds.put(R.id.cast_mini_controller, 9);
		sViewsWithIds.put(R.id.mini_player_container, 10);
		sViewsWithIds.put(R.id.offline_notification_bar, 11);
		sViewsWithIds.put(R.id.bottom_nav, 12);
	}

	// dirty flag
	public long mDirtyFlags = -1L;

	public ActivityMainBindingImpl(DataBindingComponent
																						 bindingComponent, View root) {
		// Thirteen slots: one more than the twelve id entries, for the root at index 0.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
	}

	private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root
			, Object[] bindings) {
		super(bindingComponent, root
				, new ViewStubProxy((ViewStub) bindings[9])
				, (CoordinatorLayout) bindings[0]
		);
		// the remaining bound views are only type-checked
		BottomNavigationLayout bottomNav = (BottomNavigationLayout) bindings[12];
		ConstraintLayout constraintLayout = (ConstraintLayout) bindings[4];
		FloatingSearchViewDayNight floatingSearchView = (FloatingSearchViewDayNight) bindings[3];
		MaterialButton jumpToNavigation = (MaterialButton) bindings[6];
		FrameLayout jumpToNavigationWrapper = (FrameLayout) bindings[5];
		FrameLayout mainContainer = (FrameLayout) bindings[7];
		CoordinatorLayout miniPlayerContainer = (CoordinatorLayout) bindings[10];
		OfflineNotificationBarView offlineNotificationBar = (OfflineNotificationBarView) bindings[11];
		View shadow = (View) bindings[8];
		MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
		AppBarLayout toolbarAppBar = (AppBarLayout) bindings[1];
		// Links the proxy to this binding, which the proxy uses once the stub inflates its layout.
		this.castMiniControllerStub.setContainingBinding(this);
		this.coordinatorLayout.setTag(null);
		// With its old tag cleared, the root is tagged under R.id.dataBinding so callers can
		// recover this binding from the view.
		root.setTag(R.id.dataBinding, this);
		// Sets bit 0x1 so a first pass is pending even though there are no variables.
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
		// Null until the mini controller stub has been inflated with a binding; once it has, that
		// binding's pending work runs here on every pass of this binding.
		ViewDataBinding castMiniControllerBinding = castMiniControllerStub.getBinding();
		if (castMiniControllerBinding != null) {
			executeBindingsOn(castMiniControllerBinding);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		// True from construction until the first executeBindings, and again after each
		// invalidateAll.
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
	 * No slot is registered, so no notification changes the flags.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
