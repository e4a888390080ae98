package com.veltaren.android.report_abuse.generated.callback;

import com.veltaren.android.commonui.helper.IntentHelper;
import com.veltaren.android.report_abuse.databinding.FragmentReportAbuseBinding;
import com.veltaren.android.report_abuse.databinding.FragmentReportAbuseBindingImpl;
import com.veltaren.android.reportabuse.ReportAbuseViewModel;
import com.veltaren.android.reportabuse.core.BaseNavigator;

public final class OnClickListener implements android.view.View.OnClickListener {

    public interface Listener {
    }
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public final void onClick(android.view.View view) {
        // The cast assumes the listener is always the generated binding implementation; any other
        // Listener throws ClassCastException here.
        FragmentReportAbuseBinding binding = (FragmentReportAbuseBindingImpl) this.mListener;
        int sourceId = this.mSourceId;
        // Source 1 opens the help page, source 3 submits the report.
        if (sourceId == 1) {
            ReportAbuseViewModel viewModel = binding.mViewModel;
            // The view model can still be unset when the view is clicked, so a click then does
            // nothing. Source ids other than 1 and 3 are also ignored.
            if (viewModel != null) {
                BaseNavigator navigator = viewModel.navigator;
                IntentHelper.openUrl(navigator.context, "https://support.example/hc/");
            }
        } else if (sourceId == 3) {
            ReportAbuseViewModel viewModel = binding.mViewModel;
            if (viewModel != null) {
                viewModel.submit();
            }
        }
    }
}
