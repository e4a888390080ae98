/*
 * Shows either the fragment container or the result list, depending on whether the search
 * fragment's query text is empty. setFragment stores the fragment and sets a dirty bit.
 * executeBindings then reads the fragment's ObservableField query, registers a listener on it in
 * slot 0, and toggles the visibility of both views. Later edits to the query come back through
 * onFieldChange, set bit 0x1 and trigger another rebind. Bits: 0x1 query changed, 0x2 view model
 * changed, 0x4 fragment set, 0x8 full invalidate.
 */
package com.veltaren.android.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.student.occupationdata.professions.ProfessionsViewModel;
import com.veltaren.android.student.occupationdata.professions.search.SearchProfessionFragment;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FragmentSearchProfessionBindingImpl extends FragmentSearchProfessionBinding {

    /**
     * Only the offline bar is found by id, at slot 3; the list (slot 1) and the container (slot 2)
     * are bound views, found through their layout tags.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offline_notification_bar, 3);
    }

    public FragmentSearchProfessionBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(
                bindingComponent, view, 4, null, sViewsWithIds));
    }

    private FragmentSearchProfessionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (FragmentContainerView) bindings[2]
              , (RecyclerView) bindings[1]
        );
        this.fragmentContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than fragment and viewModel returns false.
        if (BR.fragment == variableId) {
            setFragment((SearchProfessionFragment) variable);
        } else if (BR.viewModel == variableId) {
            // the view model is accepted but not bound to any view
            setViewModel((ProfessionsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setFragment(SearchProfessionFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // Bit 0x4 is in the 0xd mask, so a new fragment causes the query to be re-read and its
            // listener re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        requestRebind();
    }

    @Override
    public final void unbindFragment() {
    }

    @Override
    public final void setViewModel(ProfessionsViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is covered by the 0xd mask, so the first rebind sets visibility even before a
            // fragment is set.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 must stay the slot e1 passes the search query in, through updateRegistration(0,
                // ...).
                return onChangeFragmentSearchQuery((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((ProfessionsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFragmentSearchQuery(ObservableField<String> FragmentSearchQuery, int fieldId) {
        // fieldId 0 means the whole field changed, which is what ObservableField.set reports;
        // returning true makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ProfessionsViewModel viewModel, int fieldId) {
        // Sets 0x2, which the 0xd mask in executeBindings leaves out, so a view model change alone
        // alters no view.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so changes that arrive during the
            // rebind set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchProfessionFragment fragment = this.mFragment;
        boolean searchQueryEmpty = false;
        boolean searchQueryNotEmpty = false;

        // 0xd combines query change, fragment set and full invalidate.
        if ((dirtyFlags & 0xdL) != 0) {
            String fragmentSearchQueryGet = null;
            ObservableField<String> fragmentSearchQuery = null;

            if (fragment != null) {
                // read fragment.searchQuery
                fragmentSearchQuery = fragment.getSearchQuery();
            }
            // Re-registers slot 0 on the current query, or drops the old listener when the query
            // is null, so only the current fragment's query can trigger rebinds.
            updateRegistration(0, fragmentSearchQuery);

            if (fragmentSearchQuery != null) {
                // read fragment.searchQuery.get()
                fragmentSearchQueryGet = fragmentSearchQuery.get();
            }

            // A null fragment or null text counts as length 0. Example: the query "ab" gives
            // length 2, so the container is hidden and the list shown; clearing the query gives 0
            // and the reverse.
            int length = fragmentSearchQueryGet != null ? fragmentSearchQueryGet.length() : 0;
            searchQueryEmpty = length == 0;
            searchQueryNotEmpty = length > 0;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // the container is shown while the query is empty, the list once something is typed
            CommonDataBindingAdaptersKt.setVisible(this.fragmentContainer, searchQueryEmpty);
            CommonDataBindingAdaptersKt.setVisible(this.recyclerView, searchQueryNotEmpty);
        }
    }
}
