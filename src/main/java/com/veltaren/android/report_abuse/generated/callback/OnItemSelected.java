package com.veltaren.android.report_abuse.generated.callback;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

import com.veltaren.android.report_abuse.databinding.FragmentReportAbuseBindingImpl;
import com.veltaren.android.reportabuse.ReportAbuseViewModel;

public final class OnItemSelected implements AdapterViewBindingAdapter.OnItemSelected {

    public interface Listener {
    }
    public final Listener mListener;
    /**
     * The source id is not stored, so one instance behaves the same for every source.
     */
    public OnItemSelected(Listener listener, int sourceId) {
        this.mListener = listener;
    }
    @Override
    public final void onItemSelected(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        // Same cast rule as the click callback: the listener must be the generated binding
        // implementation.
        ReportAbuseViewModel viewModel = ((FragmentReportAbuseBindingImpl) this.mListener).mViewModel;
        if (viewModel != null) {
            // The first selection event is swallowed once.
            if (viewModel.skipNextSelection) {
                // Clearing the flag means only one event is dropped; later selections update both
                // fields.
                viewModel.skipNextSelection = false;
            } else {
                viewModel.selectedPosition.set(position);
                // The position must index into reasons, or this throws
                // ArrayIndexOutOfBoundsException.
                viewModel.selectedReason.set(viewModel.reasons[position]);
            }
        }
    }
}
