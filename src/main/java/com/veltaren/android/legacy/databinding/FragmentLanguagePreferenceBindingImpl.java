/*
 * Binds the language preference screen, whose only dynamic behaviour is the button's click.
 * setViewModel stores the view model and marks bit 0x1, but executeBindings acts only on bit 0x2
 * from invalidateAll, so a view-model change triggers a pass that touches no view. A button click
 * goes through clickCallback into onItemClick, which reads the current view model and launches the
 * system locale settings from the navigator's activity.
 */
package com.veltaren.android.legacy.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.legacy.generated.callback.OnClickListener;
import com.veltaren.android.student.account.LanguagePreferenceNavigator;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.viewmodel.LanguagePreferenceViewModel;

public class FragmentLanguagePreferenceBindingImpl extends FragmentLanguagePreferenceBinding implements OnClickListener.Listener {

    /**
     * Maps tv_language_description to binding index 2 so mapBindings captures that view even
     * though no expression targets it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_language_description, 2);
    }

    public final Button button;
    public final OnClickListener clickCallback;

    public long dirtyFlags = -1L;

    public FragmentLanguagePreferenceBindingImpl(DataBindingComponent bindingComponent,
                                                 View root) {
        // Three slots are filled: 0 is the root ConstraintLayout, 1 the button and 2 the
        // description text found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentLanguagePreferenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        TextView descriptionView = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.button = (Button) bindings[1];
        this.button.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickCallback = new OnClickListener(this, 1);
        // Sets bit 0x2 so the first pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LanguagePreferenceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LanguagePreferenceViewModel viewModel, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (BR.viewModel == variableId) {
            setViewModel((LanguagePreferenceViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setViewModel(LanguagePreferenceViewModel viewModel) {
        // Registers the new view model in slot 0 so its changes come back through onFieldChange
        // case 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void onItemClick
            (View callbackArg_0, int callbackArg_1)
    {
        boolean viewModelJavaLangObjectNull = false;
        LanguagePreferenceViewModel viewModel = this.viewModel;

        // With no view model set the click is ignored; otherwise the intent is started on the
        // navigator's activity field directly.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Opens the system language settings.
            LanguagePreferenceNavigator navigator = viewModel.getLanguagePreferenceNavigator();
            Intent intent = new Intent("android.settings.LOCALE_SETTINGS");
            navigator.activity.startActivity(intent);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener is attached once per full rebind; bit 0x1 from a view-model change is
        // cleared here without any view work.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(clickCallback);
        }
    }
}
