/*
 * Binds the visit streak prompt layout, which has no variables, so its work is mapping views at
 * construction and tracking a single pending-bind bit. Ten views are located through the id table.
 * The visit indicator, title and info text are passed to the base class as fields, while the rest
 * are only cast. invalidateAll sets the bit, executeBindings clears it, and hasPendingBindings
 * reports whether it is still set.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;

public class FragmentVisitStreaksPromptBindingImpl extends FragmentVisitStreaksPromptBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 1 is used; the starting value -1 is replaced by 1 in the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.visit_streaks_info_title, 1);
        sViewsWithIds.put(R.id.visit_streak_info_description, 2);
        sViewsWithIds.put(R.id.visit_streak_watch_indicator, 3);
        sViewsWithIds.put(R.id.visit_streak_watch_title, 4);
        sViewsWithIds.put(R.id.visit_streak_watch_course_minutes_text, 5);
        sViewsWithIds.put(R.id.visit_streak_visit_indicator, 6);
        sViewsWithIds.put(R.id.visit_streak_visit_title, 7);
        sViewsWithIds.put(R.id.visit_streak_visit_info_text, 8);
        sViewsWithIds.put(R.id.visit_streak_data_update_title, 9);
        sViewsWithIds.put(R.id.visit_streak_data_update_text, 10);
    }

    public FragmentVisitStreaksPromptBindingImpl(DataBindingComponent component, View view) {
        // Eleven slots: index 0 is the root, found by its layout tag, and indexes 1 to 10 come
        // from the id table.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds));
    }

    private FragmentVisitStreaksPromptBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The base constructor takes indicator, info text and title, so slots 6, 8 and 7 are
        // passed in that order; swapping the two TextView slots would still compile.
        super(component, view, (ImageView) bindings[6], (TextView) bindings[8], (TextView) bindings[7]);
        // Views without a field are only type-checked.
        TextView dataUpdateText = (TextView) bindings[10];
        TextView dataUpdateTitle = (TextView) bindings[9];
        TextView infoDescription = (TextView) bindings[2];
        TextView watchCourseMinutesText = (TextView) bindings[5];
        ImageView watchIndicator = (ImageView) bindings[3];
        TextView watchTitle = (TextView) bindings[4];
        TextView infoTitle = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(com.veltaren.android.ufg.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no bound expressions, so a bind only ends the pending state.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each later
            // invalidateAll.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
