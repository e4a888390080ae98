/*
 * Binds the discover filter panel: the view model's title and selectionEnabled observables drive
 * titleText and the apply button's enabled state, while the visible flag and two click listeners
 * come from plain setters. Each setter or observable change ORs its bit into dirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits and writes only the views
 * whose masks match. The view model sits in observable slot 0, title in 1 and selectionEnabled in
 * 2, and onFieldChange uses these slots to map callbacks back to bits. recyclerView is located and
 * exposed, but nothing here binds to it.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.commonui.extensions.ObservableString;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.discover.filter.DiscoverFilterViewModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FragmentDiscoverFilterBindingImpl extends FragmentDiscoverFilterBinding {

    /**
     * Views that have no binding expressions but still need to be found, each with its index in
     * the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bits: 1 view model, 2 title, 4 selectionEnabled, 8 apply listener, 16 visible, 32 clear
     * listener, 64 full rebind.
     */
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(com.instabug.all.R.id.divider, 5);
        sViewsWithIds.put(R.id.barrier, 6);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Variables and listeners are copied into locals, so the whole pass works from one
        // snapshot.
        DiscoverFilterViewModel viewModel = this.viewModel;
        ObservableBoolean selectionEnabled = null;
        View.OnClickListener applyClickListener = this.applyClickListener;
        ObservableString title = null;
        boolean visible = this.visible;
        View.OnClickListener clearClickListener = this.clearClickListener;
        String androidxDatabindingViewDataBindingSafeUnboxTitle = null;
        boolean selectionEnabledE1 = false;

        // 71 = 64|4|2|1 guards all view-model reads. Within it, 67 = 64|2|1 re-reads title and 69
        // = 64|4|1 re-reads selectionEnabled. A new view model sets bit 1, so both are re-read and
        // re-registered against that model's observables.
        if ((dirtyFlags & 71) != 0) {
            if ((dirtyFlags & 67) != 0) {
                // read viewModel.title.executeBindings()
                title = (viewModel != null) ? viewModel.getTitle() : null;
                updateRegistration(1, title);
                // A missing view model or title gives null text.
                androidxDatabindingViewDataBindingSafeUnboxTitle = title != null ? title.get() : null;
            }
            if ((dirtyFlags & 69) != 0) {
                // read viewModel.selectionEnabled.executeBindings()
                selectionEnabled = (viewModel != null) ? viewModel.getSelectionEnabled() : null;
                updateRegistration(2, selectionEnabled);
                selectionEnabledE1 = selectionEnabled != null ? selectionEnabled.get() : false;
            }
        }
        // Listener and visibility writes depend only on their own setter bit plus 64: 96 = 64|32,
        // 80 = 64|16, 72 = 64|8. Example: only setVisible(true) runs, so dirtyFlags = 16; only 16
        // & 80 is non-zero, so the clear button and title get setGone and nothing else changes.
        if ((dirtyFlags & 96) != 0) {
            this.clearButton.setOnClickListener(clearClickListener);
        }
        if ((dirtyFlags & 80) != 0) {
                // Both views receive the same visible value, so they always share one state.
                CommonDataBindingAdaptersKt.setGone(this.clearButton, visible);
                CommonDataBindingAdaptersKt.setGone(this.titleText, visible);
        }
        if ((dirtyFlags & 67) != 0) {
            TextViewBindingAdapter.setText(this.titleText, androidxDatabindingViewDataBindingSafeUnboxTitle);
        }
        if ((dirtyFlags & 72) != 0) {
            this.applyButton.setOnClickListener(applyClickListener);
        }
        if ((dirtyFlags & 69) != 0) {
            // With no view model or no selectionEnabled observable, the flag keeps its default of
            // false.
            this.applyButton.setEnabled(selectionEnabledE1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone satisfies every mask, so all views are rewritten.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DiscoverFilterViewModel) object, fieldId);
            case 1:
                return onChangeViewModelTitle((ObservableString) object, fieldId);
            case 2:
                return onChangeViewModelSelectionEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(DiscoverFilterViewModel ViewModel, int fieldId) {
        // Only fieldId 0, the whole-object notification, counts here and in the two handlers
        // below. A notification for a single property returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableString ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectionEnabled(ObservableBoolean ViewModelSelectionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each literal id here is the same value the matching setter passes to
        // notifyPropertyChanged.
        if (182 == variableId) {
            setViewModel((DiscoverFilterViewModel) variable);
        }
        else if (BR.applyClickListener == variableId) {
            setApplyClickListener((View.OnClickListener) variable);
        }
        else if (144 == variableId) {
            // Unboxing requires a non-null Boolean; a null variable throws NullPointerException.
            setVisible((Boolean) variable);
        }
        else if (BR.clearClickListener == variableId) {
            setClearClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(DiscoverFilterViewModel ViewModel) {
        // The model is registered in slot 0 before the field is stored. Bit 1 then makes the next
        // pass re-read title and selectionEnabled from this model.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(182);
        requestRebind();
    }
    @Override
    public final void setApplyClickListener(View.OnClickListener ApplyClickListener) {
        // Listeners are not observed, so a new one takes effect only through the bit and the
        // rebind below.
        this.applyClickListener = ApplyClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.applyClickListener);
        requestRebind();
    }
    @Override
    public final void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(144);
        requestRebind();
    }
    @Override
    public final void setClearClickListener(View.OnClickListener ClearClickListener) {
        this.clearClickListener = ClearClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clearClickListener);
        requestRebind();
    }

    public FragmentDiscoverFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 7 slots. Index 0 is the ConstraintLayout root, 1 titleText, 2
        // applyButton and 3 clearButton; slots 4 to 6 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentDiscoverFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[3]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[4]
            , (MaterialButton) bindings[2]
            );
        // Clearing the binding tags marks these views as handled. The root then holds this binding
        // under R.id.dataBinding.
        this.clearButton.setTag(null);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.applyButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Queues the first full pass with bit 64.
        invalidateAll();
    }
}
