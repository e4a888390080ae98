/*
 * Binds a zero-state courses screen to a ZeroStateCoursesViewModel. Three observable flags on the
 * view model set the visibility of the title text and course list, the image, and the card.
 * Setters and field-change callbacks record work as bits in mDirtyFlags. executeBindings later
 * takes and clears those bits under the object lock and touches only the views whose masks match.
 * Each observable read there is registered in its own local slot (0 view model, 1 to 3 the three
 * flags), so onFieldChange can map a slot number back to a dirty bit.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.instabug.all.R;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.zerostate.ZeroStateCoursesViewModel;

public class FragmentZeroStateCoursesBindingImpl extends FragmentZeroStateCoursesBinding {

    /**
     * Maps layout ids of views that have no binding expression to their slot in the array built by
     * mapBindings. Slots 5 to 8 are filled this way; slots 0 to 4 are the views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits: 1 view model, 2 personal-plan flag, 4 recycler-view flag, 8
     * default-message flag, 16 full refresh. Starts at -1, which the constructor's invalidateAll
     * replaces with 16.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(com.veltaren.android.ufg.R.id.zero_state_message, 6);
        sViewsWithIds.put(com.veltaren.android.ufg.R.id.zero_state_description, 7);
        sViewsWithIds.put(com.veltaren.android.ufg.R.id.search_all_courses_text, 8);
    }

    public FragmentZeroStateCoursesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine views are collected. The private constructor's casts depend on this array order:
        // index 0 must be the coordinator layout and index 4 the recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentZeroStateCoursesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppBarLayout) bindings[5], (TextView) bindings[3], (CoordinatorLayout) bindings[0], (ImageView) bindings[1], (MaterialCardView) bindings[2], (MaterialButton) bindings[8], (TextView) bindings[7], (TextView) bindings[6], (RecyclerView) bindings[4]);
        // Clears the tags on the five views at indexes 0 to 4, the ones bound through layout tags.
        this.titleText.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.imageView.setTag(null);
        this.cardView.setTag(null);
        this.coursesList.setTag(null);
        // Stores this binding on the root view under the data-binding tag key, so the root can be
        // mapped back to its binding.
        root.setTag(com.veltaren.android.ufg.R.id.dataBinding, this);
        // Sets the full-refresh bit and schedules the first pass, which applies all three
        // visibility flags.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        boolean personalPlanVisible;
        boolean titleRecyclerViewVisible;
        boolean imageViewInvisible;
        long dirtyFlags;
        // Copies and clears the bits in one locked step. A change that arrives during this pass
        // therefore sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ZeroStateCoursesViewModel viewModel = this.viewModel;
        // Mask 31 tests any bit. Each inner mask combines one field's bit with the view-model bit
        // and the full-refresh bit: 19 = 16+2+1, 21 = 16+4+1, 25 = 16+8+1. Example: with only bit
        // 2 set, 2 & 19 = 2 while 2 & 21 and 2 & 25 are 0, so only the personal-plan flag is
        // re-read.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 19) != 0) {
                ObservableBoolean personalPlanField = viewModel != null ? viewModel.getPersonalPlanMessageVisible() : null;
                // Registering in slot 1 moves the listener from any earlier flag object to this
                // one, or drops it when null. A replaced view model's old field then no longer
                // reaches onFieldChange.
                updateRegistration(1, personalPlanField);
                if (personalPlanField != null) {
                    personalPlanVisible = personalPlanField.get();
                } else {
                    personalPlanVisible = false;
                }
            } else {
                // None of these false defaults reaches a view, because each adapter call below is
                // guarded by the same mask as the branch that computed its value.
                personalPlanVisible = false;
            }
            if ((dirtyFlags & 21) != 0) {
                ObservableField<Boolean> titleRecyclerViewField = viewModel != null ? viewModel.getRecyclerViewVisible() : null;
                updateRegistration(2, titleRecyclerViewField);
                // safeUnbox turns a null Boolean into false, so an unset ObservableField or a
                // missing view model reads as false.
                titleRecyclerViewVisible = ViewDataBinding.safeUnbox(titleRecyclerViewField != null ? titleRecyclerViewField.get() : null);
            } else {
                titleRecyclerViewVisible = false;
            }
            if ((dirtyFlags & 25) != 0) {
                ObservableBoolean imageViewField = viewModel != null ? viewModel.getDefaultMessageVisible() : null;
                updateRegistration(3, imageViewField);
                // The image's invisible flag is the negation of the default-message flag, so a
                // null view model or field gives true.
                imageViewInvisible = !(imageViewField != null ? imageViewField.get() : false);
            } else {
                imageViewInvisible = false;
            }
        } else {
            personalPlanVisible = false;
            titleRecyclerViewVisible = false;
            imageViewInvisible = false;
        }
        if ((dirtyFlags & 21) != 0) {
            // The same recycler-view flag drives both the title text and the course list.
            CommonDataBindingAdaptersKt.setGone(this.titleText, titleRecyclerViewVisible);
            CommonDataBindingAdaptersKt.setGone(this.coursesList, titleRecyclerViewVisible);
        }
        if ((25 & dirtyFlags) != 0) {
            CommonDataBindingAdaptersKt.setInvisible(this.imageView, imageViewInvisible);
        }
        if ((dirtyFlags & 19) != 0) {
            CommonDataBindingAdaptersKt.setGone(this.cardView, personalPlanVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any dirty bit remains; executeBindings clears them all.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them. 16 alone matches 31, 19, 21 and 25, so all
            // four views are refreshed and all three fields re-registered.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Maps the slot that fired to its bit: slot 0 to 1, slot 1 to 2, slot 2 to 4, slot 3 to 8.
     * Only property index 0 marks work; any other index, or an unknown slot, returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int index) {
        boolean z = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    ObservableBoolean imageViewField = (ObservableBoolean) object;
                    if (index == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8;
                            z = true;
                        }
                    }
                    return z;
                }
                ObservableField titleRecyclerViewField = (ObservableField) object;
                if (index == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                        z = true;
                    }
                }
                return z;
            }
            ObservableBoolean personalPlanField = (ObservableBoolean) object;
            if (index == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                    z = true;
                }
            }
            return z;
        }
        ZeroStateCoursesViewModel viewModel = (ZeroStateCoursesViewModel) object;
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean z;
        // Only variable id 182 is accepted, and it is routed through setViewModel; any other id
        // returns false and changes nothing.
        if (182 == variableId) {
            setViewModel((ZeroStateCoursesViewModel) variable);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void setViewModel(ZeroStateCoursesViewModel viewModel) {
        // Registers the view model itself in slot 0 before storing it, so whole-object changes
        // (index 0) set bit 1.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 is in all three inner masks. A new view model therefore re-reads and
            // re-registers all three flags and updates all four views.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(182);
        requestRebind();
    }
}
