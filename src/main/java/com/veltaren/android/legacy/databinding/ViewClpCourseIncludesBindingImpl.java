/*
 * Binds a CLPViewModel to a column of course-include rows: video hours, quizzes, assignments,
 * coding exercises, articles, a certificate row and a supplementary-resources row. Each observable
 * the view model exposes is registered under its own local id (0 to 7, with the view model itself
 * at 8), and a change to one of them sets a matching bit in mDirtyFlags through onFieldChange.
 * setVariable marks bit 0x100 and invalidateAll marks 0x200, and requestRebind then leads to
 * executeBindings. executeBindings takes and clears the bits under the lock, recomputes only the
 * values whose bits are set and pushes them to the views. Each row's compute and apply steps are
 * gated by the same mask, its own bit combined with 0x300, so a view-model swap or a full
 * invalidation refreshes every row while a single field change refreshes one row.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.commonui.extensions.ObservableString;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.subview.SimpleColumnLayout;
import com.veltaren.android.subview.TopAlignedCompoundDrawableTextView;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.viewmodel.clp.CLPViewModel;

public class ViewClpCourseIncludesBindingImpl extends ViewClpCourseIncludesBinding  {

    /**
     * Views that have an id but no binding expression are mapped to slots 8 and 9 of the array
     * that mapBindings returns, and those slots are not handed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds the pending-change bits and starts with every bit set, so the binding reports pending
     * work until the constructor's invalidateAll narrows it to 0x200. Bits 0x1 to 0x80 follow
     * local ids 0 to 7 in onFieldChange, 0x100 marks the view model and 0x200 a full invalidation.
     * It is read and written only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * The root SimpleColumnLayout from slot 0, whose column count follows the is_tablet resource.
     */
    public final SimpleColumnLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.fullLifetimeAccess, 8);
        sViewsWithIds.put(R.id.accessMobileDesktopTV, 9);
    }

    public ViewClpCourseIncludesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A slot array of 10 covers index 0 for the root, 1 to 7 for the row views, and 8 and 9
        // for the id-only views; the null argument means no included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ViewClpCourseIncludesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TopAlignedCompoundDrawableTextView) bindings[4]
            , (TopAlignedCompoundDrawableTextView) bindings[5]
            , (TopAlignedCompoundDrawableTextView) bindings[7]
            , (TopAlignedCompoundDrawableTextView) bindings[6]
            , (TopAlignedCompoundDrawableTextView) bindings[1]
            , (TopAlignedCompoundDrawableTextView) bindings[2]
            , (TopAlignedCompoundDrawableTextView) bindings[3]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views, which
        // leaves the tag free for other uses.
        this.articlesView.setTag(null);
        this.assignmentsView.setTag(null);
        this.certificateView.setTag(null);
        this.codingExercisesView.setTag(null);
        this.videoHoursView.setTag(null);
        this.mboundView0 = (SimpleColumnLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quizzesView.setTag(null);
        this.supplementaryResourcesView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, which is where
        // DataBindingUtil.getBinding looks it up.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind; the views show no bound values until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 alone falls inside every row mask in
                // executeBindings (each includes 0x300) and also triggers the column-count step,
                // so earlier bits would add nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the high bits of the initial -1 value that no step
            // handles.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable exists in this layout; any other id returns false so the
        // caller can tell the variable was not taken.
        if (BR.viewModel == variableId) {
            CLPViewModel viewModel = (CLPViewModel) variable;
            // Registers the new view model under local id 8 and drops the listener on any previous
            // one, so its change notifications reach onFieldChange case 8.
            updateRegistration(8, viewModel);
            this.mViewModel = viewModel;
            synchronized(this) {
                // ORs rather than assigns, so changes that are already pending are not lost.
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local id each observable was registered under in setVariable or
        // executeBindings, and each cast relies on that id staying tied to that type.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasSupplementaryAssets((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelContentLengthMinutes((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelNumQuizzes((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelContentInfo((ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelHasCertificate((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelNumAssignments((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelNumCodingExercises((ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelNumArticles((ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModel((CLPViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasSupplementaryAssets(ObservableBoolean ViewModelHasSupplementaryAssets, int fieldId) {
        // Only fieldId 0, the whole-object change an observable field raises when its value is
        // set, marks the row dirty. Returning true asks the framework to rebind, while false
        // leaves the binding as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentLengthMinutes(ObservableInt ViewModelContentLengthMinutes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumQuizzes(ObservableInt ViewModelNumQuizzes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentInfo(ObservableString ViewModelContentInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasCertificate(ObservableBoolean ViewModelHasCertificate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumAssignments(ObservableInt ViewModelNumAssignments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumCodingExercises(ObservableInt ViewModelNumCodingExercises, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumArticles(ObservableInt ViewModelNumArticles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CLPViewModel ViewModel, int fieldId) {
        // The view model is watched only for whole-object notifications, so a property-specific
        // fieldId returns false and does not mark the binding dirty.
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
        long dirtyFlags;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step means a change that arrives
            // while the views are being updated sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CLPViewModel viewModel = mViewModel;
        // On a full invalidation the is_tablet resource picks one of two extra bits: 0x800 for
        // tablets and 0x400 otherwise.
        long tabletDirtyFlags = dirtyFlags & 0x200L;
        if (tabletDirtyFlags != 0L) {
            boolean isTablet = mboundView0.getResources().getBoolean(R.bool.is_tablet);
            if (tabletDirtyFlags != 0L) {
                dirtyFlags |= isTablet ? 2048L : 1024L;
            }
        }
        boolean viewModelHasSupplementaryAssetsGet;
        boolean viewModelNumQuizzesGetGt0;
        String hoursOnDemandContentInfo;
        boolean viewModelHasCertificateGetValue;
        boolean viewModelNumAssignmentsGetGt0;
        String quantityStringNumCodingExercises;
        boolean viewModelNumCodingExercisesGetGt0;
        boolean viewModelContentLengthMinutesGetGt0;
        String quantityStringNumQuizzes;
        String quantityStringNumArticles;
        boolean viewModelNumArticlesGetGt0;
        String quantityStringNumAssignments;

        // 0x3ff spans the eight field bits, the view-model bit and 0x200. If none is set, every
        // computed value falls back to null or false, and none is applied, because each apply step
        // below checks the same masks.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            // Each row recomputes when its own bit, the view-model bit 0x100 or the invalidation
            // bit 0x200 is set; for this row the combined mask is 0x301.
            if ((dirtyFlags & 0x301L) != 0L) {
                // With a null view model the observable is null, updateRegistration(0, null) drops
                // the old listener, and the row's flag becomes false.
                ObservableBoolean viewModelHasSupplementaryAssets = viewModel != null ? viewModel.getHasSupplementaryAssets() : null;
                updateRegistration(0, viewModelHasSupplementaryAssets);
                viewModelHasSupplementaryAssetsGet = viewModelHasSupplementaryAssets != null && viewModelHasSupplementaryAssets.get();
            } else {
                viewModelHasSupplementaryAssetsGet = false;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                ObservableInt viewModelContentLengthMinutes = viewModel != null ? viewModel.getContentLengthMinutes() : null;
                updateRegistration(1, viewModelContentLengthMinutes);
                // A missing observable counts as 0 minutes, so the flag is false; for example, 95
                // minutes gives true.
                viewModelContentLengthMinutesGetGt0 = (viewModelContentLengthMinutes != null ? viewModelContentLengthMinutes.get() : 0) > 0;
            } else {
                viewModelContentLengthMinutesGetGt0 = false;
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                ObservableInt viewModelNumQuizzes = viewModel != null ? viewModel.getNumQuizzes() : null;
                updateRegistration(2, viewModelNumQuizzes);
                // Example: a numQuizzes change raises bit 0x4, so 0x304 matches and only this row
                // is recomputed and applied. A count of 0 from a null observable still yields a
                // plural string, with a false flag.
                int viewModelNumQuizzesGet = viewModelNumQuizzes != null ? viewModelNumQuizzes.get() : 0;
                quizzesView.getResources().getQuantityString(R.plurals.num_quizzes_clp, viewModelNumQuizzesGet, viewModelNumQuizzesGet);
                // getQuantityString chooses the plural form by the count and then formats that
                // same count into it.
                quantityStringNumQuizzes = quizzesView.getResources()
                        .getQuantityString(R.plurals.num_quizzes_clp, viewModelNumQuizzesGet, viewModelNumQuizzesGet);
                viewModelNumQuizzesGetGt0 = viewModelNumQuizzesGet > 0;
            } else {
                quantityStringNumQuizzes = null;
                viewModelNumQuizzesGetGt0 = false;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                ObservableString viewModelContentInfo = viewModel != null ? viewModel.getContentInfo() : null;
                updateRegistration(3, viewModelContentInfo);
                String contentInfoGetValue = viewModelContentInfo != null ? viewModelContentInfo.get() : null;
                // The hours text wraps whatever contentInfo holds in the hours_on_demand format;
                // contentLengthMinutes is tracked separately and only feeds this row's setGone
                // flag.
                hoursOnDemandContentInfo = videoHoursView.getResources().getString(R.string.hours_on_demand, contentInfoGetValue);
            } else {
                hoursOnDemandContentInfo = null;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                ObservableBoolean viewModelHasCertificate = viewModel != null ? viewModel.getHasCertificate() : null;
                updateRegistration(4, viewModelHasCertificate);
                viewModelHasCertificateGetValue = viewModelHasCertificate != null && viewModelHasCertificate.get();
            } else {
                viewModelHasCertificateGetValue = false;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                ObservableInt viewModelNumAssignments = viewModel != null ? viewModel.getNumAssignments() : null;
                updateRegistration(5, viewModelNumAssignments);
                int viewModelNumAssignmentsGet = viewModelNumAssignments != null ? viewModelNumAssignments.get() : 0;
                viewModelNumAssignmentsGetGt0 = viewModelNumAssignmentsGet > 0;
                assignmentsView.getResources().getQuantityString(R.plurals.num_assignments_clp, viewModelNumAssignmentsGet, viewModelNumAssignmentsGet);
                quantityStringNumAssignments = assignmentsView.getResources()
                        .getQuantityString(R.plurals.num_assignments_clp, viewModelNumAssignmentsGet, viewModelNumAssignmentsGet);
            } else {
                quantityStringNumAssignments = null;
                viewModelNumAssignmentsGetGt0 = false;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                ObservableInt viewModelNumCodingExercises = viewModel != null ? viewModel.getNumCodingExercises() : null;
                updateRegistration(6, viewModelNumCodingExercises);
                int viewModelNumCodingExercisesGet = viewModelNumCodingExercises != null ? viewModelNumCodingExercises.get() : 0;
                codingExercisesView.getResources().getQuantityString(R.plurals.num_coding_exercises_clp, viewModelNumCodingExercisesGet, viewModelNumCodingExercisesGet);
                quantityStringNumCodingExercises = codingExercisesView.getResources()
                        .getQuantityString(R.plurals.num_coding_exercises_clp, viewModelNumCodingExercisesGet, viewModelNumCodingExercisesGet);
                viewModelNumCodingExercisesGetGt0 = viewModelNumCodingExercisesGet > 0;
            } else {
                quantityStringNumCodingExercises = null;
                viewModelNumCodingExercisesGetGt0 = false;
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                ObservableInt viewModelNumArticles = viewModel != null ? viewModel.getNumArticles() : null;
                updateRegistration(7, viewModelNumArticles);
                // As with the other counts, a null view model or observable gives 0, which still
                // produces a plural string and a false flag.
                int viewModelNumArticlesGet = viewModelNumArticles != null ? viewModelNumArticles.get() : 0;
                articlesView.getResources().getQuantityString(R.plurals.num_articles_clp, viewModelNumArticlesGet, viewModelNumArticlesGet);
                quantityStringNumArticles = articlesView.getResources()
                        .getQuantityString(R.plurals.num_articles_clp, viewModelNumArticlesGet, viewModelNumArticlesGet);
                viewModelNumArticlesGetGt0 = viewModelNumArticlesGet > 0;
            } else {
                quantityStringNumArticles = null;
                viewModelNumArticlesGetGt0 = false;
            }
        } else {
            // Reached only when no row bit is set; these defaults keep every local definitely
            // assigned under Java's rules.
            quantityStringNumArticles = null;
            quantityStringNumAssignments = null;
            quantityStringNumCodingExercises = null;
            quantityStringNumQuizzes = null;
            hoursOnDemandContentInfo = null;
            viewModelContentLengthMinutesGetGt0 = false;
            viewModelNumCodingExercisesGetGt0 = false;
            viewModelNumQuizzesGetGt0 = false;
            viewModelNumArticlesGetGt0 = false;
            viewModelHasSupplementaryAssetsGet = false;
            viewModelHasCertificateGetValue = false;
            viewModelNumAssignmentsGetGt0 = false;
        }
        // In the apply phase, each row writes to its views only under the same mask used to
        // compute its values, so a row whose bits are clear keeps its current text and visibility.
        if ((dirtyFlags & 0x380L) != 0L) {
            TextViewBindingAdapter.setText(this.articlesView, quantityStringNumArticles);
            // The count-greater-than-zero flag is the value passed to setGone for this row.
            CommonDataBindingAdaptersKt.setGone(this.articlesView, viewModelNumArticlesGetGt0);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            TextViewBindingAdapter.setText(this.assignmentsView, quantityStringNumAssignments);
            CommonDataBindingAdaptersKt.setGone(this.assignmentsView, viewModelNumAssignmentsGetGt0);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            // The certificate row has no text binding and only receives the hasCertificate flag.
            CommonDataBindingAdaptersKt.setGone(this.certificateView, viewModelHasCertificateGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            TextViewBindingAdapter.setText(this.codingExercisesView, quantityStringNumCodingExercises);
            CommonDataBindingAdaptersKt.setGone(this.codingExercisesView, viewModelNumCodingExercisesGetGt0);
        }
        // The video-hours row has two triggers: 0x308 sets its text from contentInfo, while 0x302
        // passes the content-length flag to setGone.
        if ((dirtyFlags & 0x308L) != 0L) {
            TextViewBindingAdapter.setText(this.videoHoursView, hoursOnDemandContentInfo);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            CommonDataBindingAdaptersKt.setGone(this.videoHoursView, viewModelContentLengthMinutesGetGt0);
        }
        // Runs only on a full invalidation, which the constructor always requests, so the column
        // count is set on the first bind; it reads is_tablet directly.
        if ((dirtyFlags & 0x200L) != 0L) {
            // two columns on tablets, one on phones
            SimpleColumnLayout layout = this.mboundView0;
            layout.setNumColumns(layout.getResources().getBoolean(R.bool.is_tablet) ? 2 : 1);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            TextViewBindingAdapter.setText(this.quizzesView, quantityStringNumQuizzes);
            CommonDataBindingAdaptersKt.setGone(this.quizzesView, viewModelNumQuizzesGetGt0);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            // The supplementary-resources row has no text binding and only receives the
            // hasSupplementaryAssets flag.
            CommonDataBindingAdaptersKt.setGone(this.supplementaryResourcesView, viewModelHasSupplementaryAssetsGet);
        }
    }
}
