/*
 * Binds the download options screen. The primary switch gets the checked-change listener, and an
 * included arrow row shows a fixed subtitle plus the name of the video download quality read from
 * the view model's preferences. Setters and the view-model callback OR bits into dirtyFlags and
 * request a rebind. executeBindings writes the matching views, then runs the included binding in
 * the same pass. The arrow row's root gets nextClickListener, which is built with this class as
 * its listener; onItemClick emits NextFragmentEvent through the view model.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.account.view.AccountSwitchView;
import com.veltaren.android.account.view.DetailedStorageLayout;
import com.veltaren.android.commonui.databinding.LayoutAccountDetailedArrowItemBinding;
import com.veltaren.android.extensions.ModelExtensions;
import com.veltaren.android.extensions.SecurePreferencesExtensionsKt;
import com.veltaren.android.legacy.generated.callback.OnClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.viewmodel.DownloadOptionsViewModel;
import com.veltaren.android.viewmodel.NextFragmentEvent;

public class FragmentDownloadOptionsBindingImpl extends FragmentDownloadOptionsBinding implements OnClickListener.Listener {

    /**
     * 7 binding slots. The one include is declared under view index 0, fills slot 2 and inflates
     * layout_account_detailed_arrow_item.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;

    static {
        String[] includedLayoutNames = {"layout_account_detailed_arrow_item"};
        sIncludes.setIncludes(0, includedLayoutNames, new int[]{2}, new int[]{R.layout.layout_account_detailed_arrow_item});
        // Views found by id rather than by binding tag, each with its slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.download_sdcard_switch, 3);
        sViewsWithIds.put(R.id.ask_before_download_switch, 4);
        sViewsWithIds.put(R.id.phoneDetailedStorageLayout, 5);
        sViewsWithIds.put(R.id.sdCardDetailedStorageLayout, 6);
    }

    /**
     * Bits: 1 view model set or changed, 2 arrowItemBinding changed, 4 checked-change listener, 8
     * full rebind from invalidateAll.
     */
    public long dirtyFlags = -1;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CompoundButton.OnCheckedChangeListener checkedChangeListener = this.checkedChangeListener;
        DownloadOptionsViewModel viewModel = this.viewModel;
        String videoQualityName = null;

        // 9 = 8|1, so the quality name is recomputed on a new view model or a full rebind. With no
        // view model it stays null, and the row title is set to null.
        if ((dirtyFlags & 9) != 0) {
            if(viewModel != null) {
                // read ModelExtensions.getVideoQualityName(SecurePreferencesExtensionsKt.getVideoDownloadQuality(viewModel.getPreferences()), viewModel.context)
                videoQualityName = ModelExtensions.INSTANCE.getVideoQualityName(SecurePreferencesExtensionsKt.getVideoDownloadQuality(viewModel.getPreferences()), getRoot().getContext());
            }
        }
        // 12 = 8|4. Example: only setCheckedChangeListener runs, so dirtyFlags = 4; then 4 & 12 =
        // 4, but 4 & 8 = 0 and 4 & 9 = 0, so only the primary switch listener is replaced.
        if ((dirtyFlags & 12) != 0) {
            this.primarySwitch.setPrimaryOnCheckedChangeListener(checkedChangeListener);
        }
        // The subtitle string and click listener depend on no variable, so they are written only
        // on a full rebind.
        if ((dirtyFlags & 8) != 0) {
            this.arrowItemBinding.setSubtitle(getRoot().getResources().getString(R.string.video_download_quality));
            this.arrowItemBinding.getRoot().setOnClickListener(this.nextClickListener);
        }
        if ((dirtyFlags & 9) != 0) {
            this.arrowItemBinding.setTitle(videoQualityName);
        }

        // Runs the included binding's pending work now, so the title and subtitle just set reach
        // its views in this pass.
        executeBindingsOn(this.arrowItemBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending when the included binding has work, because
        // executeBindings runs that work too.
        if (arrowItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        // The included binding is invalidated as well, so its views are fully rewritten in the
        // next pass.
        arrowItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DownloadOptionsViewModel) object, fieldId);
            case 1:
                return onChangeArrowItemBinding((LayoutAccountDetailedArrowItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DownloadOptionsViewModel ViewModel, int fieldId) {
        // Only the whole-object notification, fieldId 0, marks the model dirty, which makes the
        // next pass re-read the quality name.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArrowItemBinding(LayoutAccountDetailedArrowItemBinding ArrowItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
          if (BR.checkedChangeListener == variableId) {
            setCheckedChangeListener((CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DownloadOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener CheckedChangeListener) {
        this.checkedChangeListener = CheckedChangeListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checkedChangeListener);
        requestRebind();
    }
    @Override
    public final void setViewModel(DownloadOptionsViewModel ViewModel) {
        // Registering in slot 0 means a later notification from this view model reaches
        // onChangeViewModel and recomputes the quality name.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    public FragmentDownloadOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 7 slots. Index 0 is the ConstraintLayout root, 1 the primary switch
        // and 2 the included binding; slots 3 to 6 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AccountSwitchView) bindings[1]
            , (AccountSwitchView) bindings[3]
            , (DetailedStorageLayout) bindings[5]
            , (DetailedStorageLayout) bindings[6]
            , (LayoutAccountDetailedArrowItemBinding) bindings[2]
            );
        this.primarySwitch.setTag(null);
        ConstraintLayout ConstraintLayout0 = (ConstraintLayout) bindings[0];
        ConstraintLayout0.setTag(null);
        // the included layout keeps a reference to this binding as its container
        ViewDataBinding containedBinding = this.arrowItemBinding;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll queues the first pass, which attaches it to the arrow row
        // under bit 8.
        nextClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public final OnClickListener nextClickListener;

    @Override
    public final void onItemClick(View view, int sourceId) {
        // The view model is read at click time, so a click before setViewModel does nothing.
        // sourceId is not checked, since this class creates only one listener, with id 1.
        DownloadOptionsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.emit(NextFragmentEvent.INSTANCE);
        }
    }

}
