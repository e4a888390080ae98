/*
 * Binds a three-slot "also viewed" card: it watches a RecommendedCoursesViewModel's courses,
 * prices, labels and loading observables. From them it pushes one course, one title, the shared
 * price state, card, view model and listener into each of three included item bindings. Each
 * observable change or setter ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock and recomputes only the parts whose masks match,
 * with 0x80 standing for a full refresh. Observable registrations are remade on every matching
 * pass, and the slot bindings are executed at the end of that same pass.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.data.model.Course;
import com.veltaren.android.data.model.PriceState;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.view.clp.card.AlsoViewedClpCard;
import com.veltaren.android.view.clp.content.AlsoViewedCardContentView;
import com.veltaren.android.viewmodel.clp.OnRecommendedCourseViewedListener;
import com.veltaren.android.viewmodel.clp.RecommendedCoursesViewModel;

import java.util.List;

public class ClpAlsoViewedCardContentBindingImpl extends ClpAlsoViewedCardContentBinding  {

    /**
     * Describes the three included item layouts: all three sit inside the view at binding index 1
     * and land at binding indexes 3, 4 and 5, out of six binding slots in total.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        int[] indexes = new int[3];
        String[] layoutNames = new String[3];
        indexes[0] = 3;
        indexes[1] = 4;
        indexes[2] = 5;
        layoutNames[0] = "clp_also_viewed_item_view";
        layoutNames[1] = "clp_also_viewed_item_view";
        layoutNames[2] = "clp_also_viewed_item_view";
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The layout id array must line up entry by entry with layoutNames and indexes; the
        // leading 1 is the binding index of the parent view that holds the includes.
        sIncludes.setIncludes(1, layoutNames, indexes, new int[]{R.layout.clp_also_viewed_item_view, R.layout.clp_also_viewed_item_view, R.layout.clp_also_viewed_item_view});
    }
    // Bits 0x1-0x10: view model and its observables, 0x20: listener, 0x40: card, 0x80: everything.
    public long mDirtyFlags;
    /**
     * The three slot bindings, for list positions 0, 1 and 2 in that order; each is attached as a
     * contained binding in the constructor, so this binding drives them.
     */
    public final ClpAlsoViewedItemViewBinding mboundView0;
    public final ClpAlsoViewedItemViewBinding mboundView1;
    public final ClpAlsoViewedItemViewBinding mboundView2;

    public ClpAlsoViewedCardContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's tagged views into a six-entry array: 0 the content view, 1
        // the LinearLayout holding the slots, 2 the progress bar, and 3 to 5 the included slot
        // bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }
    private ClpAlsoViewedCardContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AlsoViewedCardContentView) bindings[0], (ProgressBar) bindings[2]);
        // Starts from all bits set; invalidateAll at the end narrows this to the full-refresh bit
        // 0x80 and schedules the first binding pass.
        this.mDirtyFlags = -1;
        // Clears the tag on each bound view, the tag through which mapBindings located it.
        this.content.setTag(null);
        this.progressBar.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView0 = (ClpAlsoViewedItemViewBinding) bindings[3];
        // A slot binding may be absent from the array, so it is attached only when present.
        if (this.mboundView0 != null) {
            setContainedBinding(this.mboundView0);
        }
        this.mboundView1 = (ClpAlsoViewedItemViewBinding) bindings[4];
        if (this.mboundView1 != null) {
            setContainedBinding(this.mboundView1);
        }
        this.mboundView2 = (ClpAlsoViewedItemViewBinding) bindings[5];
        if (this.mboundView2 != null) {
            setContainedBinding(this.mboundView2);
        }
        // Tagging the root with this binding lets it be looked up again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any slot also counts, so this returns true while a slot still has
        // unapplied values even when the parent has none.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 128 is bit 0x80, which every mask in executeBindings includes, so the next pass
            // recomputes and pushes everything.
            this.mDirtyFlags = 128;
        }
        // The slots are invalidated as well, so their own views refresh, not only the values the
        // parent hands them.
        this.mboundView0.invalidateAll();
        this.mboundView1.invalidateAll();
        this.mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 courses, 1 prices, 2 labels, 3
        // loading, 4 the view model itself. Returning true asks for a rebind, and unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirstCourses(((ObservableField) object), fieldId);
            case 1 :
                return onChangeViewModelPrices(((ObservableField) object), fieldId);
            case 2 :
                return onChangeViewModelLabels(((ObservableField) object), fieldId);
            case 3 :
                return onChangeViewModelLoading(((ObservableBoolean) object), fieldId);
            case 4 :
                return onChangeViewModel(((RecommendedCoursesViewModel) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFirstCourses(ObservableField<List<Course>> viewModelFirstCourses, int fieldId) {
        // Only fieldId 0, a notice that the whole observable changed, marks the bit; other
        // property ids return false. The handlers below repeat this pattern with bits 0x2, 0x4,
        // 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrices(ObservableField<PriceState> viewModelPrices, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabels(ObservableField<List<String>> viewModelLabels, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(RecommendedCoursesViewModel viewModel, int fieldId) {
        // Bit 0x10 is in every view-model mask of executeBindings, so a whole-view-model change
        // re-reads all four observables.
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 200 selects the listener. An unknown id changes nothing and returns false,
        // and a value of the wrong type fails at the cast.
        if (200 == variableId) {
            setListener(((OnRecommendedCourseViewedListener) variable));
        }
        else if (BR.card == variableId) {
            setCard(((AlsoViewedClpCard) variable));
        }
        else if (BR.viewModel == variableId) {
            setViewModel(((RecommendedCoursesViewModel) variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCard(AlsoViewedClpCard Card) {
        // A new card sets only 0x40, which executeBindings tests only through the 0xc0 mask, so
        // that pass just hands the card to the three slots.
        this.mCard = Card;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.card);
        requestRebind();
    }
    @Override
    public final void setListener(OnRecommendedCourseViewedListener Listener) {
        // Bit 0x20 reaches only the 0xa0 mask, so a new listener is passed to the slots without
        // re-reading any view model data.
        this.mListener = Listener;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(200);
        requestRebind();
    }
    @Override
    public final void setViewModel(RecommendedCoursesViewModel ViewModel) {
        // Registering on slot 4 makes a change notice from the view model arrive as localFieldId 4
        // and set 0x10; a null view model drops the old registration.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets a fresh bit and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnRecommendedCourseViewedListener listener = this.mListener;
        AlsoViewedClpCard card = this.mCard;
        RecommendedCoursesViewModel viewModel = this.mViewModel;
        int courseCount = 0;
        String secondLabel;
        String thirdLabel;
        String firstLabel;
        Course secondCourse;
        Course firstCourse;
        boolean viewModelLoadingGet;
        int secondVisibility;
        Course thirdCourse;
        int thirdVisibility;
        int firstVisibility;
        PriceState viewModelPricesGet;

        // 0x9f combines the four observable bits, the view model bit and the full-refresh bit, so
        // a card or listener change alone skips every view model read.
        if ((dirtyFlags & 0x9fL) != 0) {
            // 0x91 is courses, view model or full refresh.
            long coursesDirtyFlags = dirtyFlags & 0x91L;
            if (coursesDirtyFlags != 0) {
                ObservableField<List<Course>> viewModelFirstCourses;
                if (viewModel != null) {
                    viewModelFirstCourses = viewModel.getCourses();
                } else {
                    viewModelFirstCourses = null;
                }
                // Re-registering on each pass follows the view model's current courses observable;
                // with no view model, slot 0 is unregistered.
                updateRegistration(0, viewModelFirstCourses);
                List<Course> viewModelFirstCoursesGet;
                if (viewModelFirstCourses != null) {
                    viewModelFirstCoursesGet = viewModelFirstCourses.get();
                } else {
                    viewModelFirstCoursesGet = null;
                }
                if (viewModelFirstCoursesGet != null) {
                    // getFromList gives null for an index past the end, so a short list leaves the
                    // later slots without a course. With two courses, courseCount is 2,
                    // firstCourse and secondCourse are set, and thirdCourse is null.
                    secondCourse = ViewDataBinding.getFromList(viewModelFirstCoursesGet, 1);
                    firstCourse = ViewDataBinding.getFromList(viewModelFirstCoursesGet, 0);
                    courseCount = viewModelFirstCoursesGet.size();
                    thirdCourse = ViewDataBinding.getFromList(viewModelFirstCoursesGet, 2);
                } else {
                    thirdCourse = null;
                    secondCourse = null;
                    firstCourse = null;
                }
                // With courseCount 2, hasFirstCourse and hasSecondCourse are true and
                // hasThirdCourse is false, so slots 0 and 1 become VISIBLE and slot 2 GONE. A null
                // list keeps courseCount at 0 and hides all three.
                boolean hasThirdCourse = courseCount > 2;
                boolean hasFirstCourse = courseCount > 0;
                boolean hasSecondCourse = courseCount > 1;
                if (coursesDirtyFlags != 0) {
                    dirtyFlags |= hasThirdCourse ? 512L : 256L;
                }
                if ((dirtyFlags & 0x91L) != 0) {
                    dirtyFlags |= hasFirstCourse ? 8192L : 4096L;
                }
                if ((dirtyFlags & 0x91L) != 0) {
                    dirtyFlags |= hasSecondCourse ? 2048L : 1024L;
                }
                secondVisibility = View.GONE;
                thirdVisibility = hasThirdCourse ? View.VISIBLE : View.GONE;
                firstVisibility = hasFirstCourse ? View.VISIBLE : View.GONE;
                if (hasSecondCourse) {
                    secondVisibility = View.VISIBLE;
                }
            } else {
                // These zeros are never applied, because slot visibilities are only written under
                // the same 0x91 mask.
                secondVisibility = 0;
                thirdCourse = null;
                secondCourse = null;
                firstCourse = null;
                thirdVisibility = 0;
                firstVisibility = 0;
            }
            // 0x92 is prices, view model or full refresh. A price update alone sets 0x2, passes
            // 0x9f, skips the courses block above and re-reads only the price state here.
            if ((dirtyFlags & 0x92L) != 0) {
                ObservableField<PriceState> viewModelPrices;
                if (viewModel != null) {
                    viewModelPrices = viewModel.getPriceState();
                } else {
                    viewModelPrices = null;
                }
                updateRegistration(1, viewModelPrices);
                if (viewModelPrices != null) {
                    viewModelPricesGet = viewModelPrices.get();
                } else {
                    viewModelPricesGet = null;
                }
            } else {
                // This null is never pushed, since setPriceState runs only under the same 0x92
                // mask.
                viewModelPricesGet = null;
            }
            if ((dirtyFlags & 0x94L) != 0) {
                ObservableField<List<String>> viewModelLabels;
                if (viewModel != null) {
                    viewModelLabels = viewModel.getCourseLabels();
                } else {
                    viewModelLabels = null;
                }
                updateRegistration(2, viewModelLabels);
                List<String> viewModelLabelsGet;
                if (viewModelLabels != null) {
                    viewModelLabelsGet = viewModelLabels.get();
                } else {
                    viewModelLabelsGet = null;
                }
                if (viewModelLabelsGet != null) {
                    // Labels map by position to slot titles; a list shorter than three leaves the
                    // remaining titles null.
                    secondLabel = ViewDataBinding.getFromList(viewModelLabelsGet, 1);
                    thirdLabel = ViewDataBinding.getFromList(viewModelLabelsGet, 2);
                    firstLabel = ViewDataBinding.getFromList(viewModelLabelsGet, 0);
                } else {
                    secondLabel = null;
                    thirdLabel = null;
                    firstLabel = null;
                }
            } else {
                secondLabel = null;
                thirdLabel = null;
                firstLabel = null;
            }
            // 0x98 is loading, view model or full refresh; a missing loading observable counts as
            // false.
            if ((dirtyFlags & 0x98L) != 0) {
                ObservableBoolean viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(3, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                } else {
                    viewModelLoadingGet = false;
                }
            } else {
                viewModelLoadingGet = false;
            }
        } else {
            secondLabel = null;
            firstVisibility = 0;
            secondVisibility = 0;
            thirdVisibility = 0;
            viewModelLoadingGet = false;
            firstCourse = null;
            secondCourse = null;
            thirdCourse = null;
            firstLabel = null;
            thirdLabel = null;
            viewModelPricesGet = null;
        }

        if ((dirtyFlags & 0x98L) != 0) {
            // The view model's loading flag drives the progress bar through bindVisibility.
            CommonDataBindingAdaptersKt.bindVisibility(this.progressBar, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // Each slot's root visibility is written together with its course, so a slot hidden
            // for lack of a course also receives a null course.
            this.mboundView0.getRoot().setVisibility(firstVisibility);
            this.mboundView0.setCourse(firstCourse);
            this.mboundView1.getRoot().setVisibility(secondVisibility);
            this.mboundView1.setCourse(secondCourse);
            this.mboundView2.getRoot().setVisibility(thirdVisibility);
            this.mboundView2.setCourse(thirdCourse);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // All three slots share one view model, card, listener and price state; only the
            // course and the title differ by position.
            this.mboundView0.setViewModel(viewModel);
            this.mboundView1.setViewModel(viewModel);
            this.mboundView2.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView0.setCard(card);
            this.mboundView1.setCard(card);
            this.mboundView2.setCard(card);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            this.mboundView0.setTitle(firstLabel);
            this.mboundView1.setTitle(secondLabel);
            this.mboundView2.setTitle(thirdLabel);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.mboundView0.setListener(listener);
            this.mboundView1.setListener(listener);
            this.mboundView2.setListener(listener);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            this.mboundView0.setPriceState(viewModelPricesGet);
            this.mboundView1.setPriceState(viewModelPricesGet);
            this.mboundView2.setPriceState(viewModelPricesGet);
        }
        // Running the slot bindings now applies the values just pushed in this pass, rather than
        // waiting for each slot's own scheduled rebind.
        executeBindingsOn(this.mboundView0);
        executeBindingsOn(this.mboundView1);
        executeBindingsOn(this.mboundView2);
    }

}
