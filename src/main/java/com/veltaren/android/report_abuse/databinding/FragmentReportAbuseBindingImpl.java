/*
 * Binds a ReportAbuseViewModel to the report-abuse form. Changes to the model's observable fields
 * reach onFieldChange, which sets a bit in dirtyFlags; setViewModel and invalidateAll also set
 * bits and call requestRebind. executeBindings later takes and clears the bits under the lock,
 * recomputes only the value groups whose masks overlap them, and writes the views. Input flows
 * back the other way: the text watcher, the spinner listener and the two button listeners call the
 * view model through the callback methods at the end.
 */
package com.veltaren.android.report_abuse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.commonui.extensions.ObservableString;
import com.veltaren.android.report_abuse.generated.callback.OnClickListener;
import com.veltaren.android.report_abuse.generated.callback.OnItemSelected;
import com.veltaren.android.reportabuse.ReportAbuseViewModel;
import com.veltaren.android.ufg.R;

import org.apache.commons.lang3.StringUtils;

public class FragmentReportAbuseBindingImpl extends FragmentReportAbuseBinding implements OnItemSelected.Listener, OnClickListener.Listener {
    /**
     * Copies typed text into the view model's comment; it is attached as the description field's
     * text watcher on the first binding pass.
     */
    public final InverseBindingListener descriptionChangedListener;
    /**
     * Every read and write happens inside synchronized(this), and executeBindings swaps the bits
     * to zero in one step, so a bit set during a pass is kept for the next pass.
     */
    public long dirtyFlags;
    public final OnItemSelected issueTypeListener;
    public final OnClickListener mboundView1;
    public final OnClickListener mboundView3;
    /**
     * Views that take a binding slot from 6 to 10 but get no field on the binding.
     */
    public static final SparseIntArray viewIdsWithTags = new SparseIntArray();

    static {
        viewIdsWithTags.put(R.id.report_abuse_description, 6);
        viewIdsWithTags.put(R.id.issue_type_header, 7);
        viewIdsWithTags.put(R.id.spinner_wrapper, 8);
        viewIdsWithTags.put(R.id.spinner_label_wrapper, 9);
        viewIdsWithTags.put(R.id.issue_description_header, 10);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration: 0 view model, 1 comment, 2
        // issue label, 3 sending flag, 4 selected index. Each id sets its own bit, for example id
        // 3 sets 8. Only fieldId 0 marks anything; other property ids return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    public FragmentReportAbuseBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills 11 slots: the root ScrollView and the five form views take slots 0 to
        // 5, and the ids in viewIdsWithTags take slots 6 to 10.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, viewIdsWithTags));
    }

    private FragmentReportAbuseBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The cast indices must match the slot each view received from the layout, or these casts
        // fail at runtime.
        super(dataBindingComponent, view, (MaterialButton) bindings[1], (EditText) bindings[4], (Spinner) bindings[3], (TextView) bindings[2], (MaterialButton) bindings[5]);
        this.dirtyFlags = -1L;
        // The tags were needed only to find the views during mapBindings, so they are cleared once
        // each view sits in its slot.
        this.cancelButton.setTag(null);
        this.descriptionInput.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.issueSpinner.setTag(null);
        this.spinnerLabel.setTag(null);
        this.submitButton.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        view.setTag(R.id.dataBinding, this);
        this.descriptionChangedListener = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public final void onChange() {
                boolean hasTarget;
                // Reverse direction of the two-way text binding: reads the field's current text on
                // every change.
                String text = FragmentReportAbuseBindingImpl.this.descriptionInput.getText().toString();
                ReportAbuseViewModel reportAbuseViewModel = FragmentReportAbuseBindingImpl.this.viewModel;
                // With no view model or no comment field yet, the typed text is dropped, not held
                // for later.
                if (reportAbuseViewModel != null) {
                    hasTarget = true;
                } else {
                    hasTarget = false;
                }
                if (hasTarget) {
                    ObservableString observableString = reportAbuseViewModel.getComment();
                    hasTarget = observableString != null;
                    if (hasTarget) {
                        observableString.set(text);
                    }
                }
            }
        };
        // Source ids tell the callbacks which view fired: 1 is cancel and 3 is submit in
        // _internalCallbackOnClick, and 2 is the spinner.
        this.issueTypeListener = new OnItemSelected(this, 2);
        this.mboundView3 = new OnClickListener(this, 3);
        this.mboundView1 = new OnClickListener(this, 1);
        // Ends with every value marked for binding, so the first pass writes all views.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x20 alone; every group mask below includes 0x20, so the next
            // pass recomputes every view and reattaches the listeners.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including the one-time setup bit, counts as pending work.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 182 is accepted and routed to setViewModel; any other id returns false
        // so the caller knows nothing was set.
        if (182 == variableId) {
            setViewModel((ReportAbuseViewModel) value);
            return true;
        }
        return false;
    }

    @Override // com.veltaren.android.report_abuse.databinding.FragmentReportAbuseBinding
    public void setViewModel(ReportAbuseViewModel reportAbuseViewModel) {
        // Moves field-0 observation to the new model, or clears it for null, before storing it, so
        // changes on a replaced model stop marking this binding dirty.
        updateRegistration(0, reportAbuseViewModel);
        this.viewModel = reportAbuseViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Tells observers of this binding that the model changed, then schedules a pass; only bit
        // 0x1 is added, so listeners are not attached again.
        notifyPropertyChanged(182);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // Dirty bits: 0x1 view model, 0x2 comment, 0x4 issue label, 0x8 loading flag,
        // 0x10 issue position, 0x20 one-time listener setup
        long dirty;
        synchronized (this) {
            // Takes and clears the bits in one locked step, so the rest of the pass works on a
            // snapshot.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReportAbuseViewModel viewModel = this.viewModel;
        boolean submitEnabled = false;
        String comment;
        boolean hasComment;
        String issueLabel;
        boolean hasIssueLabel;
        ObservableInt issuePositionField;
        int issuePosition;
        int issueSelected;
        float labelAlpha;
        if ((0x3fL & dirty) != 0L) {
            // Mask 0x3b reads the comment again when the sending flag or selected index changes as
            // well, because the submit state below needs the comment together with both.
            long commentDirty = dirty & 0x3bL;
            if (commentDirty != 0L) {
                ObservableString commentField;
                if (viewModel != null) {
                    commentField = viewModel.getComment();
                } else {
                    commentField = null;
                }
                updateRegistration(1, commentField);
                if (commentField != null) {
                    comment = commentField.get();
                } else {
                    comment = null;
                }
                hasComment = StringUtils.isNotEmpty(comment);
                if (commentDirty != 0L) {
                    if (hasComment) {
                        // Bits 0x2000 and 0x1000 record whether the comment is non-empty, for the
                        // later stages of this pass.
                        dirty |= 0x2000L;
                    } else {
                        dirty |= 0x1000L;
                    }
                }
            } else {
                hasComment = false;
                comment = null;
            }
            long labelDirty = dirty & 0x25L;
            if (labelDirty != 0L) {
                ObservableString labelField;
                if (viewModel != null) {
                    labelField = viewModel.getIssue();
                } else {
                    labelField = null;
                }
                updateRegistration(2, labelField);
                if (labelField != null) {
                    issueLabel = labelField.get();
                } else {
                    issueLabel = null;
                }
                // A null or empty issue label is later shown as the none_selected string.
                hasIssueLabel = StringUtils.isNotEmpty(issueLabel);
                if (labelDirty != 0L) {
                    dirty |= hasIssueLabel ? 32768L : 16384L;
                }
            } else {
                hasIssueLabel = false;
                issueLabel = null;
            }
            // Mask 0x31 covers the view model, the selected index and the setup bit, the inputs of
            // the label's alpha.
            long positionDirty = dirty & 0x31L;
            if (positionDirty != 0L) {
                if (viewModel != null) {
                    issuePositionField = viewModel.getSelectedIssueIndex();
                } else {
                    issuePositionField = null;
                }
                updateRegistration(4, issuePositionField);
                if (issuePositionField != null) {
                    issuePosition = issuePositionField.get();
                } else {
                    // With no index field the position is taken as 0, which counts as selected.
                    issuePosition = 0;
                }
                // -1 means no issue chosen. For example, index 2 gives issueSelected 1 and label
                // alpha 1.0, and index -1 gives 0 and alpha 0.5.
                if (issuePosition != -1) {
                    issueSelected = 1;
                } else {
                    issueSelected = 0;
                }
                if (positionDirty != 0L) {
                    if (issueSelected != 0) {
                        dirty |= 0x80L;
                    } else {
                        dirty |= 0x40L;
                    }
                }
                labelAlpha = issueSelected != 0 ? 1.0F : 0.5F;
            } else {
                labelAlpha = 0.0F;
                issuePosition = 0;
                issueSelected = 0;
                issuePositionField = null;
            }
        } else {
            labelAlpha = 0.0F;
            issuePosition = 0;
            hasIssueLabel = false;
            hasComment = false;
            issueSelected = 0;
            issueLabel = null;
            issuePositionField = null;
            comment = null;
        }
        if ((dirty & 0x2000L) != 0L) {
            // A pass started only by the comment or sending flag skipped the index block and left
            // issuePosition at 0, which would count as selected, so the index is read again
            // whenever a comment is present.
            if (viewModel != null) {
                issuePositionField = viewModel.getSelectedIssueIndex();
            }
            updateRegistration(4, issuePositionField);
            if ((issuePositionField != null ? issuePositionField.get() : issuePosition) != -1) {
                issueSelected = 1;
            } else {
                issueSelected = 0;
            }
            if ((dirty & 0x31L) != 0L) {
                if (issueSelected != 0) {
                    dirty |= 0x80L;
                } else {
                    dirty |= 0x40L;
                }
            }
        }
        if ((dirty & 0x25L) != 0L) {
            if (!hasIssueLabel) {
                // Replaces an empty label with the none_selected text; when the label group is not
                // dirty, the label is left unwritten.
                issueLabel = spinnerLabel.getResources().getString(R.string.none_selected);
            }
        } else {
            issueLabel = null;
        }
        long formDirty = dirty & 0x3bL;
        if (formDirty != 0L) {
            // From here on issueSelected means "issue chosen and comment non-empty"; bit 0x800
            // marks that both are present.
            if (!hasComment) {
                issueSelected = 0;
            }
            if (formDirty != 0L) {
                if (issueSelected != 0) {
                    dirty |= 0x800L;
                } else {
                    dirty |= 0x400L;
                }
            }
        } else {
            issueSelected = 0;
        }
        boolean notLoading;
        if ((dirty & 0x800L) != 0L) {
            ObservableBoolean loadingField;
            // The sending flag is read and observed only when an issue and a comment are both
            // present. Otherwise notLoading stays false, which already keeps submit disabled.
            if (viewModel != null) {
                loadingField = viewModel.getSendingInProgress();
            } else {
                loadingField = null;
            }
            updateRegistration(3, loadingField);
            notLoading = !(loadingField != null ? loadingField.get() : false);
        } else {
            notLoading = false;
        }
        long submitDirty = dirty & 0x3bL;
        float submitAlpha;
        if (submitDirty != 0L) {
            // Example: comment "spam", index 1, not sending gives 0x800, notLoading true, submit
            // enabled with alpha 1.0. Once sending turns true, field 3 sets 0x8, the flag is read
            // again, and submit becomes disabled with alpha 0.5.
            if (issueSelected != 0) {
                submitEnabled = notLoading;
            }
            if (submitDirty != 0L) {
                dirty |= submitEnabled ? 512L : 256L;
            }
            submitAlpha = submitEnabled ? 1.0F : 0.5F;
        } else {
            submitAlpha = 0.0F;
        }
        if ((0x20L & dirty) != 0L) {
            // Only invalidateAll sets 0x20, so these listeners are attached on the first pass and
            // after an invalidateAll, not on every rebind.
            cancelButton.setOnClickListener(mboundView1);
            TextViewBindingAdapter.setTextWatcher(descriptionInput, null, null, null, descriptionChangedListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(issueSpinner, issueTypeListener, null, null);
            submitButton.setOnClickListener(mboundView3);
        }
        if ((0x23L & dirty) != 0L) {
            // Closes the two-way loop: typed text updates the comment, whose change triggers a
            // pass that writes the same text back here. TextViewBindingAdapter.setText skips text
            // that has not changed, so the cursor is not reset.
            TextViewBindingAdapter.setText(descriptionInput, comment);
        }
        // Alpha is applied only when ViewDataBinding.getBuildSdkInt() is at least 11. The enabled state below is
        // applied either way.
        if ((dirty & 0x31L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            // Example: index -1 dims the label to 0.5, and any other index shows it at full 1.0.
            spinnerLabel.setAlpha(labelAlpha);
        }
        if ((dirty & 0x25L) != 0L) {
            TextViewBindingAdapter.setText(spinnerLabel, issueLabel);
        }
        if ((dirty & 0x3bL) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                submitButton.setAlpha(submitAlpha);
            }
            // Submit is disabled unless an issue is chosen, the comment is non-empty and no send
            // is in progress.
            submitButton.setEnabled(submitEnabled);
        }
    }

    @Override // com.veltaren.android.report_abuse.generated.callback.OnItemSelected.Listener
    public final void _internalCallbackOnItemSelected(int sourceId, View view, int position, long id) {
        // Forwards only the spinner position; the source id and row id are ignored, and with no
        // view model the selection is dropped.
        ReportAbuseViewModel reportAbuseViewModel = this.viewModel;
        if (reportAbuseViewModel != null) {
            reportAbuseViewModel.onIssueSelected(position);
        }
    }

    @Override // com.veltaren.android.report_abuse.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ReportAbuseViewModel reportAbuseViewModel;
        // Source 1 is cancel and 3 is submit; any other source, or a missing view model, does
        // nothing.
        if (sourceId == 1) {
            reportAbuseViewModel = this.viewModel;
            if (reportAbuseViewModel == null) {
                return;
            }
            reportAbuseViewModel.onCancel();
        } else if (sourceId != 3) {
            return;
        } else {
            reportAbuseViewModel = this.viewModel;
            if (reportAbuseViewModel == null) {
                return;
            }
            reportAbuseViewModel.submitReport();
        }
    }
}
