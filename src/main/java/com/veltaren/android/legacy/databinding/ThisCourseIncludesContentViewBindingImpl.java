/*
 * Fills a course-contents grid from a view model, with one row each for on-demand hours, quizzes,
 * assignments, coding exercises, articles, lifetime access and supplementary assets. Row text
 * comes from plural or format resources, and visibility comes from counts or flags. Each of nine
 * observables is registered under a local field id, and a change to one sets its own dirty bit
 * through onFieldChange; setting the course variable sets the view-model bit 0x10, and
 * invalidateAll sets 0x200. executeBindings takes and clears the bits under the lock, recomputes
 * only the rows whose mask is hit, then writes only those views.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.commonui.extensions.ObservableString;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.subview.SimpleColumnLayout;
import com.veltaren.android.subview.TopAlignedCompoundDrawableTextView;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.viewmodel.clp.CLPViewModel;

public class ThisCourseIncludesContentViewBindingImpl extends ThisCourseIncludesContentViewBinding {

    /**
     * Views that have ids but no binding expressions take slots 8 and 9; slots 0 to 7 hold the
     * column layout root and the seven rows.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fullLifetimeAccess, 8);
        sViewsWithIds.put(R.id.accessMobileDesktopTV, 9);
    }
    public final SimpleColumnLayout mboundView0;

    public ThisCourseIncludesContentViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    /**
     * Row order in the array differs from the superclass parameter order: slot 1 is the on-demand
     * hours row and slot 7 is the lifetime-access row, for example.
     */
    private ThisCourseIncludesContentViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TopAlignedCompoundDrawableTextView) bindings[4]
            , (TopAlignedCompoundDrawableTextView) bindings[5]
            , (TopAlignedCompoundDrawableTextView) bindings[7]
            , (TopAlignedCompoundDrawableTextView) bindings[6]
            , (TopAlignedCompoundDrawableTextView) bindings[1]
            , (TopAlignedCompoundDrawableTextView) bindings[2]
            , (TopAlignedCompoundDrawableTextView) bindings[3]
            );
        this.articlesView.setTag(null);
        this.assignmentsView.setTag(null);
        this.lifetimeAccessView.setTag(null);
        this.codingExercisesView.setTag(null);
        this.onDemandHoursView.setTag(null);
        this.mboundView0 = (SimpleColumnLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quizzesView.setTag(null);
        this.supplementaryAssetsView.setTag(null);
        // Stores the binding on the root under the dataBinding tag, so it can be found again from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // Starts with only the full-invalidate bit 0x200, so the first pass computes every row and
        // sets the column count.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them, which drops any pending row bits;
                // 0x200 already lies in every row mask and also triggers the column count.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports true while any bit awaits executeBindings; it does not say which rows are
        // pending.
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
        // Only the course id is accepted. It registers the view model as local field 4, so the
        // view model's own notifications reach onChangeViewModel. It also sets 0x10, which is part
        // of every row's mask, so all rows recompute.
        if (BR.course == variableId) {
            CLPViewModel viewModel = (CLPViewModel) variable;
            updateRegistration(4, viewModel);
            this.mViewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.course);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local field id given at registration, and each id n from 0 to 8
        // sets dirty bit 1<<n; for example, id 5 (assignments) sets 0x20. A true result asks the
        // base class to schedule a rebind, while false, including for an unknown id, does not.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentInfo((com.veltaren.android.commonui.extensions.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelNumQuizzes((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIncludesLifetimeAccess((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelContentLengthMinutes((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModel((com.veltaren.android.viewmodel.clp.CLPViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelNumAssignments((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelNumCodingExercises((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelNumArticles((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelHasSupplementaryAssets((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContentInfo(com.veltaren.android.commonui.extensions.ObservableString ViewModelContentInfo, int fieldId) {
        // Only field id 0 marks the bit; a notification with any other id returns false and
        // changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumQuizzes(androidx.databinding.ObservableInt ViewModelNumQuizzes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIncludesLifetimeAccess(androidx.databinding.ObservableBoolean ViewModelIncludesLifetimeAccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentLengthMinutes(androidx.databinding.ObservableInt ViewModelContentLengthMinutes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.veltaren.android.viewmodel.clp.CLPViewModel ViewModel, int fieldId) {
        // The view model counts as changed only for field id 0, so a notification about one of its
        // other properties does not refresh the rows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumAssignments(androidx.databinding.ObservableInt ViewModelNumAssignments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumCodingExercises(androidx.databinding.ObservableInt ViewModelNumCodingExercises, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumArticles(androidx.databinding.ObservableInt ViewModelNumArticles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSupplementaryAssets(androidx.databinding.ObservableBoolean ViewModelHasSupplementaryAssets, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and brings another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once; every getter below is guarded, so a null model yields null
        // observables, zero counts and false flags.
        CLPViewModel viewModel = mViewModel;
        boolean lifetimeAccessVisible;
        boolean onDemandHoursVisible;
        boolean assignmentsVisible;
        String assignmentsText;
        String articlesText;
        boolean articlesVisible;
        String quizzesText;
        String onDemandHoursText;
        boolean codingExercisesVisible;
        String codingExercisesText;
        boolean supplementaryAssetsVisible;
        boolean quizzesVisible;

        // 0x3ff covers bits 0x1 through 0x200. When none of them is set, every local gets a
        // default and none of the view writes below run, since each of their masks lies inside
        // 0x3ff.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each row's mask is its own observable bit plus 0x10 (view model replaced) and 0x200
            // (full invalidate); 0x211 is content info plus those two bits.
            if ((dirtyFlags & 0x211L) != 0) {
                ObservableString viewModelContentInfo = viewModel != null ? viewModel.getContentInfo() : null;
                // Registers local field 0 on the observable returned now, so a newly set view
                // model's content info is watched instead of the old one's.
                updateRegistration(0, viewModelContentInfo);
                String contentInfoGet = viewModelContentInfo != null ? viewModelContentInfo.get() : null;
                // The hours text only formats content info, while whether the row shows depends on
                // content length minutes under a separate mask, so the two can update on different
                // passes.
                onDemandHoursText = onDemandHoursView.getResources().getString(R.string.hours_on_demand, contentInfoGet);
            } else {
                // Defaults in these else branches never reach a view, because each row's setter
                // below uses the same mask as its compute block.
                onDemandHoursText = null;
            }
            if ((dirtyFlags & 0x212L) != 0) {
                ObservableInt viewModelNumQuizzes = viewModel != null ? viewModel.getNumQuizzes() : null;
                updateRegistration(1, viewModelNumQuizzes);
                // A missing observable counts as 0; numQuizzes 0 gives quizzesVisible false, while
                // 3 picks the plural form for 3 and shows the row.
                int numQuizzes = viewModelNumQuizzes != null ? viewModelNumQuizzes.get() : 0;
                quizzesView.getResources().getQuantityString(R.plurals.num_quizzes_clp, numQuizzes, Integer.valueOf(numQuizzes));
                quizzesText = quizzesView.getResources()
                        .getQuantityString(R.plurals.num_quizzes_clp, numQuizzes, Integer.valueOf(numQuizzes));
                quizzesVisible = numQuizzes > 0;
            } else {
                quizzesText = null;
                quizzesVisible = false;
            }
            if ((dirtyFlags & 0x214L) != 0) {
                // The lifetime-access row follows the view model's hasCertificate observable,
                // registered as field 2.
                ObservableBoolean viewModelIncludesLifetimeAccess = viewModel != null ? viewModel.getHasCertificate() : null;
                updateRegistration(2, viewModelIncludesLifetimeAccess);
                lifetimeAccessVisible = viewModelIncludesLifetimeAccess != null ? viewModelIncludesLifetimeAccess.get() : false;
            } else {
                lifetimeAccessVisible = false;
            }
            if ((dirtyFlags & 0x218L) != 0) {
                ObservableInt viewModelContentLengthMinutes = viewModel != null ? viewModel.getContentLengthMinutes() : null;
                updateRegistration(3, viewModelContentLengthMinutes);
                // The row is visible only for a positive length: 90 minutes shows it, and 0 or a
                // null observable hides it.
                onDemandHoursVisible = (viewModelContentLengthMinutes != null ? viewModelContentLengthMinutes.get() : 0) > 0;
            } else {
                onDemandHoursVisible = false;
            }
            if ((dirtyFlags & 0x230L) != 0) {
                ObservableInt viewModelNumAssignments = viewModel != null ? viewModel.getNumAssignments() : null;
                updateRegistration(5, viewModelNumAssignments);
                int numAssignments = viewModelNumAssignments != null ? viewModelNumAssignments.get() : 0;
                assignmentsVisible = numAssignments > 0;
                assignmentsView.getResources().getQuantityString(R.plurals.num_assignments_clp, numAssignments, Integer.valueOf(numAssignments));
                assignmentsText = assignmentsView.getResources()
                        .getQuantityString(R.plurals.num_assignments_clp, numAssignments, Integer.valueOf(numAssignments));
            } else {
                assignmentsText = null;
                assignmentsVisible = false;
            }
            if ((dirtyFlags & 0x250L) != 0) {
                ObservableInt viewModelNumCodingExercises = viewModel != null ? viewModel.getNumCodingExercises() : null;
                updateRegistration(6, viewModelNumCodingExercises);
                // The coding-exercises row uses the same count rule: its text comes from the
                // plural resource, and it shows only for a count above 0.
                int numCodingExercises = viewModelNumCodingExercises != null ? viewModelNumCodingExercises.get() : 0;
                codingExercisesView.getResources().getQuantityString(R.plurals.num_coding_exercises_clp, numCodingExercises, Integer.valueOf(numCodingExercises));
                codingExercisesText = codingExercisesView.getResources()
                        .getQuantityString(R.plurals.num_coding_exercises_clp, numCodingExercises, Integer.valueOf(numCodingExercises));
                codingExercisesVisible = numCodingExercises > 0;
            } else {
                codingExercisesText = null;
                codingExercisesVisible = false;
            }
            if ((dirtyFlags & 0x290L) != 0) {
                ObservableInt viewModelNumArticles = viewModel != null ? viewModel.getNumArticles() : null;
                updateRegistration(7, viewModelNumArticles);
                int numArticles = viewModelNumArticles != null ? viewModelNumArticles.get() : 0;
                articlesView.getResources().getQuantityString(R.plurals.num_articles_clp, numArticles, Integer.valueOf(numArticles));
                articlesText = articlesView.getResources()
                        .getQuantityString(R.plurals.num_articles_clp, numArticles, Integer.valueOf(numArticles));
                articlesVisible = numArticles > 0;
            } else {
                articlesText = null;
                articlesVisible = false;
            }
            // 0x310 is supplementary assets (0x100) plus the view-model and full-invalidate bits.
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableBoolean viewModelHasSupplementaryAssets = viewModel != null ? viewModel.getHasSupplementaryAssets() : null;
                updateRegistration(8, viewModelHasSupplementaryAssets);
                // A null supplementary-assets observable leaves the row hidden.
                supplementaryAssetsVisible = viewModelHasSupplementaryAssets != null ? viewModelHasSupplementaryAssets.get() : false;
            } else {
                supplementaryAssetsVisible = false;
            }
        } else {
            quizzesVisible = false;
            articlesText = null;
            codingExercisesText = null;
            codingExercisesVisible = false;
            onDemandHoursText = null;
            supplementaryAssetsVisible = false;
            lifetimeAccessVisible = false;
            onDemandHoursVisible = false;
            assignmentsText = null;
            articlesVisible = false;
            quizzesText = null;
            assignmentsVisible = false;
        }
        long fullRebindFlag = dirtyFlags & 0x200L;
        if (fullRebindFlag != 0) {
            boolean isTablet = mboundView0.getResources().getBoolean(R.bool.is_tablet);
            if (fullRebindFlag != 0) {
                dirtyFlags |= isTablet ? 0x800L : 0x400L;
            }
        }
        // Each row writes its text before its visibility, and only when its mask is hit; a change
        // to numArticles alone (0x80) updates only articlesView.
        if ((dirtyFlags & 0x290L) != 0) {
            TextViewBindingAdapter.setText(this.articlesView, articlesText);
            CommonDataBindingAdaptersKt.setVisible(this.articlesView, articlesVisible);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            TextViewBindingAdapter.setText(this.assignmentsView, assignmentsText);
            CommonDataBindingAdaptersKt.setVisible(this.assignmentsView, assignmentsVisible);
        }
        if ((dirtyFlags & 0x214L) != 0) {
            CommonDataBindingAdaptersKt.setVisible(this.lifetimeAccessView, lifetimeAccessVisible);
        }
        if ((dirtyFlags & 0x250L) != 0) {
            TextViewBindingAdapter.setText(this.codingExercisesView, codingExercisesText);
            CommonDataBindingAdaptersKt.setVisible(this.codingExercisesView, codingExercisesVisible);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // The hours text is written under 0x211 while its visibility uses 0x218, so a changed
            // minute count never reformats the text.
            TextViewBindingAdapter.setText(this.onDemandHoursView, onDemandHoursText);
        }
        if ((dirtyFlags & 0x218L) != 0) {
            CommonDataBindingAdaptersKt.setVisible(this.onDemandHoursView, onDemandHoursVisible);
        }
        // The column count is set only on a full invalidate, at two columns when is_tablet is true
        // and one otherwise; other passes leave it as it is.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView0.setNumColumns((this.mboundView0.getResources().getBoolean(R.bool.is_tablet)) ? 2 : 1);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            TextViewBindingAdapter.setText(this.quizzesView, quizzesText);
            CommonDataBindingAdaptersKt.setVisible(this.quizzesView, quizzesVisible);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            CommonDataBindingAdaptersKt.setVisible(this.supplementaryAssetsView, supplementaryAssetsVisible);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
