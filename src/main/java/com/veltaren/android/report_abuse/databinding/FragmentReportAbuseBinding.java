/*
 * Exposes the report-abuse form to code: the cancel and submit buttons, the description field, the
 * issue spinner and its label, plus the bound ReportAbuseViewModel. Subclasses supply setViewModel
 * and keep viewModel current. inflate calls ViewDataBinding.inflateInternal with the default
 * DataBindingComponent, which goes through the registered mapper to produce the concrete subclass
 * for this layout.
 */
package com.veltaren.android.report_abuse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.veltaren.android.ufg.R;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.reportabuse.ReportAbuseViewModel;

public abstract class FragmentReportAbuseBinding extends ViewDataBinding {
    public final MaterialButton cancelButton;
    public final EditText descriptionInput;
    public final Spinner issueSpinner;
    public final TextView spinnerLabel;
    public final MaterialButton submitButton;
    /**
     * Kept protected so subclasses can read it in bindings and callbacks; writes should go through
     * setViewModel so that observation of the model is kept in step.
     */
    protected ReportAbuseViewModel viewModel;

    public ReportAbuseViewModel getViewModel() {
      return viewModel;
    }

    public abstract void setViewModel(ReportAbuseViewModel viewModel);

    public static FragmentReportAbuseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The view is created with fragment_report_abuse, so only a mapper that recognises that
        // layout can return a binding of this type.
        return ViewDataBinding.<FragmentReportAbuseBinding>inflateInternal(inflater, R.layout.fragment_report_abuse, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public FragmentReportAbuseBinding(Object bindingComponent, View view, MaterialButton cancelButton, EditText descriptionInput, Spinner issueSpinner, TextView spinnerLabel, MaterialButton submitButton) {
        // 5 is the number of observable slots this binding can track, matching local field ids 0
        // to 4 in FragmentReportAbuseBindingImpl.onFieldChange.
        super(bindingComponent, view, 5);
        this.cancelButton = cancelButton;
        this.descriptionInput = descriptionInput;
        this.issueSpinner = issueSpinner;
        this.spinnerLabel = spinnerLabel;
        this.submitButton = submitButton;
    }
}
